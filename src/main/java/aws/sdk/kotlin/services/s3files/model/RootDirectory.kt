/*
 * The directory that an access point exposes as its root.
 */
package aws.sdk.kotlin.services.s3files.model

import aws.smithy.kotlin.runtime.SdkDsl

public class RootDirectory private constructor(builder: Builder) {
    /** Owner and permissions to create the directory with when it does not exist. */
    public val creationPermissions: CreationPermissions? = builder.creationPermissions

    /** The path of the directory in the file system. */
    public val path: kotlin.String? = builder.path

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): RootDirectory = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("RootDirectory(")
        append("creationPermissions=$creationPermissions,")
        append("path=$path")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = creationPermissions?.hashCode() ?: 0
        result = 31 * result + (path?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as RootDirectory

        if (creationPermissions != other.creationPermissions) return false
        if (path != other.path) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): RootDirectory = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /** Owner and permissions to create the directory with when it does not exist. */
        public var creationPermissions: CreationPermissions? = null

        /** The path of the directory in the file system. */
        public var path: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: RootDirectory) : this() {
            this.creationPermissions = x.creationPermissions
            this.path = x.path
        }

        @PublishedApi
        internal fun build(): RootDirectory = RootDirectory(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
