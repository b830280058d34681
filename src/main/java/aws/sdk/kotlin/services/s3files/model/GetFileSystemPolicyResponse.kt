/*
 * Holds the result of a file-system policy lookup as an immutable value in which both strings,
 * fileSystemId and policy, must be present. Instances come only through the Builder: the companion
 * invoke or copy fills a Builder inside a lambda, and build hands it to the private constructor,
 * which checks each field. correctErrors can run before build to replace missing values with empty
 * strings so that the check passes.
 */
package aws.sdk.kotlin.services.s3files.model

import aws.smithy.kotlin.runtime.SdkDsl

class GetFileSystemPolicyResponse private constructor(builder: Builder) {
    /**
     * requireNotNull throws IllegalArgumentException with this message when the builder left the
     * field null, so build fails instead of yielding a partial object.
     */
    val fileSystemId: String = requireNotNull(builder.fileSystemId) { "A non-null value must be provided for fileSystemId" }
    val policy: String = requireNotNull(builder.policy) { "A non-null value must be provided for policy" }

    companion object {
        operator fun invoke(block: Builder.() -> Unit): GetFileSystemPolicyResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetFileSystemPolicyResponse(")
        append("fileSystemId=$fileSystemId,")
        append("policy=$policy")
        append(")")
    }

    override fun hashCode(): Int {
        var result = fileSystemId.hashCode()
        // Example: fileSystemId "a" (hash 97) and policy "b" (hash 98) give 31*97+98 = 3105.
        result = 31 * result + (policy.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetFileSystemPolicyResponse

        if (fileSystemId != other.fileSystemId) return false
        if (policy != other.policy) return false

        return true
    }

    inline fun copy(block: Builder.() -> Unit = {}): GetFileSystemPolicyResponse = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        var fileSystemId: String? = null

        var policy: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: GetFileSystemPolicyResponse) : this() {
            this.fileSystemId = x.fileSystemId
            this.policy = x.policy
        }

        @PublishedApi
        internal fun build(): GetFileSystemPolicyResponse = GetFileSystemPolicyResponse(this)

        internal fun correctErrors(): Builder {
            if (fileSystemId == null) fileSystemId = ""
            if (policy == null) policy = ""
            return this
        }
    }
}
