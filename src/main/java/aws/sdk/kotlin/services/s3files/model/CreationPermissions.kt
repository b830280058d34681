/*
 * Holds the owner group ID, owner user ID and permission string for a root directory as an
 * immutable value, made by filling a nested mutable Builder in a lambda given to the companion
 * invoke or to copy. build() passes the Builder to the private constructor, which reads each field
 * once and throws IllegalArgumentException if any of the three is still null. Internal code can
 * call correctErrors first to put 0L or an empty string into missing fields so build() succeeds.
 * equals, hashCode and toString cover the three fields in declaration order.
 */
package aws.sdk.kotlin.services.s3files.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Describes the effective permissions that were applied to the root directory during Amazon S3 file system creation.
 * These permissions reflect the owner and permissions set on the root directory when the file system was created.
 */
public class CreationPermissions private constructor(builder: Builder) {
    /**
     * The Portable Operating System Interface (POSIX) group ID applied to the root directory during Amazon S3 file system
     * creation.
     */
    public val ownerGid: kotlin.Long = requireNotNull(builder.ownerGid) { "A non-null value must be provided for ownerGid" }

    /**
     * The Portable Operating System Interface (POSIX) user ID applied to the root directory during Amazon S3 file system
     * creation.
     */
    public val ownerUid: kotlin.Long = requireNotNull(builder.ownerUid) { "A non-null value must be provided for ownerUid" }

    /**
     * The POSIX permissions applied to the root directory.
     */
    public val permissions: kotlin.String = requireNotNull(builder.permissions) { "A non-null value must be provided for permissions" }

    public companion object {
        public operator fun invoke(block: CreationPermissions.Builder.() -> kotlin.Unit): CreationPermissions = CreationPermissions.Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString() {
        append("CreationPermissions(")
        append("ownerGid=$ownerGid,")
        append("ownerUid=$ownerUid,")
        append("permissions=$permissions")
        append(")")
    }

    /**
     * Starts from ownerGid's Long hash and mixes in ownerUid and permissions with multiplier 31;
     * for ownerGid = 1 and ownerUid = 2 the partial result is 31 * 1 + 2 = 33, then 31 * 33 = 1023
     * plus the hash of permissions.
     */
    override fun hashCode(): kotlin.Int {
        var result = ownerGid.hashCode()
        result = 31 * result + (ownerUid.hashCode())
        result = 31 * result + (permissions.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CreationPermissions

        // Longs compare by value and permissions by string content, so two instances built
        // separately from the same three values are equal.
        if (ownerGid != other.ownerGid) return false
        if (ownerUid != other.ownerUid) return false
        if (permissions != other.permissions) return false

        return true
    }

    /**
     * Rebuilds from a builder seeded with this instance's values; since all three fields are
     * required, a block that sets any of them to null makes build() throw
     * IllegalArgumentException.
     */
    public inline fun copy(block: CreationPermissions.Builder.() -> kotlin.Unit = {}): CreationPermissions = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The Portable Operating System Interface (POSIX) group ID applied to the root directory during Amazon S3 file system
         * creation.
         */
        public var ownerGid: kotlin.Long? = null

        /**
         * The Portable Operating System Interface (POSIX) user ID applied to the root directory during Amazon S3 file system
         * creation.
         */
        public var ownerUid: kotlin.Long? = null

        /**
         * The POSIX permissions applied to the root directory.
         */
        public var permissions: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.s3files.model.CreationPermissions) : this() {
            this.ownerGid = x.ownerGid
            this.ownerUid = x.ownerUid
            this.permissions = x.permissions
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.s3files.model.CreationPermissions = CreationPermissions(this)

        // Fills required members left unset with zero or empty defaults so that build() succeeds
        internal fun correctErrors() = apply {
            // Only nulls are replaced, so an ID already set, including 0L, is kept unchanged.
            if (ownerGid == null) ownerGid = 0L
            if (ownerUid == null) ownerUid = 0L
            if (permissions == null) permissions = ""
        }
    }
}
