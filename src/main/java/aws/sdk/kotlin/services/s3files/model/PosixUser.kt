/*
 * The POSIX user and groups that an access point acts as.
 */
package aws.sdk.kotlin.services.s3files.model

import aws.smithy.kotlin.runtime.SdkDsl

public class PosixUser private constructor(builder: Builder) {
    /** The POSIX group ID. */
    public val gid: kotlin.Long = requireNotNull(builder.gid) { "A non-null value must be provided for gid" }

    /** Further POSIX group IDs. */
    public val secondaryGids: List<kotlin.Long>? = builder.secondaryGids

    /** The POSIX user ID. */
    public val uid: kotlin.Long = requireNotNull(builder.uid) { "A non-null value must be provided for uid" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): PosixUser = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("PosixUser(")
        append("gid=$gid,")
        append("secondaryGids=$secondaryGids,")
        append("uid=$uid")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = gid.hashCode()
        result = 31 * result + (secondaryGids?.hashCode() ?: 0)
        result = 31 * result + (uid.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as PosixUser

        if (gid != other.gid) return false
        if (secondaryGids != other.secondaryGids) return false
        if (uid != other.uid) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): PosixUser = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /** The POSIX group ID. */
        public var gid: kotlin.Long? = null

        /** Further POSIX group IDs. */
        public var secondaryGids: List<kotlin.Long>? = null

        /** The POSIX user ID. */
        public var uid: kotlin.Long? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: PosixUser) : this() {
            this.gid = x.gid
            this.secondaryGids = x.secondaryGids
            this.uid = x.uid
        }

        @PublishedApi
        internal fun build(): PosixUser = PosixUser(this)

        // Fills required members left unset with empty defaults so that build() succeeds
        internal fun correctErrors(): Builder {
            if (gid == null) gid = 0L
            if (uid == null) uid = 0L
            return this
        }
    }
}
