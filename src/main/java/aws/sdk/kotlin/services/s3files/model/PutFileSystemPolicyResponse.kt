/*
 * Response holding the file system ID and the policy that was set.
 */
package aws.sdk.kotlin.services.s3files.model

import aws.smithy.kotlin.runtime.SdkDsl

public class PutFileSystemPolicyResponse private constructor(builder: Builder) {
    /** The ID of the file system whose policy was set. */
    public val fileSystemId: kotlin.String? = builder.fileSystemId

    /** The policy document, as a JSON string. */
    public val policy: kotlin.String? = builder.policy

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): PutFileSystemPolicyResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("PutFileSystemPolicyResponse(")
        append("fileSystemId=$fileSystemId,")
        append("policy=$policy")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = fileSystemId?.hashCode() ?: 0
        result = 31 * result + (policy?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as PutFileSystemPolicyResponse

        if (fileSystemId != other.fileSystemId) return false
        if (policy != other.policy) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): PutFileSystemPolicyResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /** The ID of the file system whose policy was set. */
        public var fileSystemId: kotlin.String? = null

        /** The policy document, as a JSON string. */
        public var policy: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: PutFileSystemPolicyResponse) : this() {
            this.fileSystemId = x.fileSystemId
            this.policy = x.policy
        }

        @PublishedApi
        internal fun build(): PutFileSystemPolicyResponse = PutFileSystemPolicyResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
