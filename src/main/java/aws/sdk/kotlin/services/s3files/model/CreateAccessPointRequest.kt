/*
 * Request to create an access point on a file system.
 */
package aws.sdk.kotlin.services.s3files.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CreateAccessPointRequest private constructor(builder: Builder) {
    /** Idempotency token; filled in by the client when left null. */
    public val clientToken: kotlin.String? = builder.clientToken

    /** The ID of the file system for the access point. */
    public val fileSystemId: kotlin.String? = builder.fileSystemId

    /** The POSIX identity used for all file operations through the access point. */
    public val posixUser: PosixUser? = builder.posixUser

    /** The directory exposed as the root of the access point. */
    public val rootDirectory: RootDirectory? = builder.rootDirectory

    /** The tags to put on the access point. */
    public val tags: List<Tag>? = builder.tags

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CreateAccessPointRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("CreateAccessPointRequest(")
        append("clientToken=$clientToken,")
        append("fileSystemId=$fileSystemId,")
        append("posixUser=$posixUser,")
        append("rootDirectory=$rootDirectory,")
        append("tags=$tags")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = clientToken?.hashCode() ?: 0
        result = 31 * result + (fileSystemId?.hashCode() ?: 0)
        result = 31 * result + (posixUser?.hashCode() ?: 0)
        result = 31 * result + (rootDirectory?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CreateAccessPointRequest

        if (clientToken != other.clientToken) return false
        if (fileSystemId != other.fileSystemId) return false
        if (posixUser != other.posixUser) return false
        if (rootDirectory != other.rootDirectory) return false
        if (tags != other.tags) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): CreateAccessPointRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /** Idempotency token; filled in by the client when left null. */
        public var clientToken: kotlin.String? = null

        /** The ID of the file system for the access point. */
        public var fileSystemId: kotlin.String? = null

        /** The POSIX identity used for all file operations through the access point. */
        public var posixUser: PosixUser? = null

        /** The directory exposed as the root of the access point. */
        public var rootDirectory: RootDirectory? = null

        /** The tags to put on the access point. */
        public var tags: List<Tag>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: CreateAccessPointRequest) : this() {
            this.clientToken = x.clientToken
            this.fileSystemId = x.fileSystemId
            this.posixUser = x.posixUser
            this.rootDirectory = x.rootDirectory
            this.tags = x.tags
        }

        @PublishedApi
        internal fun build(): CreateAccessPointRequest = CreateAccessPointRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
