/*
 * Request to delete the resource policy attached to a file system.
 */
package aws.sdk.kotlin.services.s3files.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The request cannot be changed after it is built. New instances come only from the companion
 * invoke or from copy, because both Builder constructors are internal.
 */
public class DeleteFileSystemPolicyRequest private constructor(builder: Builder) {
    /** The ID of the file system whose policy is deleted. */
    public val fileSystemId: kotlin.String? = builder.fileSystemId

    public companion object {
        /**
         * A new Builder is configured by the block and then built. No check runs, so fileSystemId
         * may still be null.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DeleteFileSystemPolicyRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("DeleteFileSystemPolicyRequest(")
        append("fileSystemId=$fileSystemId")
        append(")")
    }

    /**
     * The hash equals fileSystemId's hash, falling back to 0 for null. This matches equals, which
     * compares only that field.
     */
    override fun hashCode(): kotlin.Int {
        var result = fileSystemId?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // A subclass instance is never equal to this one, because the classes must match exactly.
        if (other == null || this::class != other::class) return false

        other as DeleteFileSystemPolicyRequest

        if (fileSystemId != other.fileSystemId) return false

        return true
    }

    /**
     * The builder is copied from this request before the block runs. Values the block does not set
     * keep their current ones, and this instance is not modified.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DeleteFileSystemPolicyRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /** The ID of the file system whose policy is deleted. */
        public var fileSystemId: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DeleteFileSystemPolicyRequest) : this() {
            this.fileSystemId = x.fileSystemId
        }

        @PublishedApi
        internal fun build(): DeleteFileSystemPolicyRequest = DeleteFileSystemPolicyRequest(this)

        // This builder has no corrections to apply, so the same instance is returned.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
