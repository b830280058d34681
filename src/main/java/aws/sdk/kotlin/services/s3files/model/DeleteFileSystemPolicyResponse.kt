/*
 * Empty result of deleting a file system policy; it has no fields.
 */
package aws.sdk.kotlin.services.s3files.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DeleteFileSystemPolicyResponse private constructor(builder: Builder) {

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DeleteFileSystemPolicyResponse = Builder().apply(block).build()
    }
    override fun toString(): kotlin.String = buildString {
        append("DeleteFileSystemPolicyResponse(")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // The hash comes from the class alone, so all instances share one hash, consistent with
        // equals returning true for any two of them.
        var result = this::class.hashCode()
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DeleteFileSystemPolicyResponse

        return true
    }

    @SdkDsl
    public class Builder {

        public constructor()
        @PublishedApi
        internal constructor(x: DeleteFileSystemPolicyResponse) : this() {
        }

        @PublishedApi
        internal fun build(): DeleteFileSystemPolicyResponse = DeleteFileSystemPolicyResponse(this)

        /**
         * Applies no changes, since there are no fields to default.
         */
        internal fun correctErrors(): Builder = apply {  }
    }
}
