/*
 * Request to create a file system over an S3 bucket.
 */
package aws.sdk.kotlin.services.s3files.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CreateFileSystemRequest private constructor(builder: Builder) {
    /** The ARN of the bucket that backs the file system. */
    public val bucket: kotlin.String? = builder.bucket

    /** Idempotency token; filled in by the client when left null. */
    public val clientToken: kotlin.String? = builder.clientToken

    /** The KMS key used to encrypt the file system. */
    public val kmsKeyId: kotlin.String? = builder.kmsKeyId

    /** The key prefix in the bucket that the file system exposes. */
    public val prefix: kotlin.String? = builder.prefix

    /** The IAM role the service assumes to reach the bucket. */
    public val roleArn: kotlin.String? = builder.roleArn

    /** The tags to put on the file system. */
    public val tags: List<Tag>? = builder.tags

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CreateFileSystemRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("CreateFileSystemRequest(")
        append("bucket=$bucket,")
        append("clientToken=$clientToken,")
        append("kmsKeyId=$kmsKeyId,")
        append("prefix=$prefix,")
        append("roleArn=$roleArn,")
        append("tags=$tags")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = bucket?.hashCode() ?: 0
        result = 31 * result + (clientToken?.hashCode() ?: 0)
        result = 31 * result + (kmsKeyId?.hashCode() ?: 0)
        result = 31 * result + (prefix?.hashCode() ?: 0)
        result = 31 * result + (roleArn?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as CreateFileSystemRequest

        if (bucket != other.bucket) return false
        if (clientToken != other.clientToken) return false
        if (kmsKeyId != other.kmsKeyId) return false
        if (prefix != other.prefix) return false
        if (roleArn != other.roleArn) return false
        if (tags != other.tags) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): CreateFileSystemRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /** The ARN of the bucket that backs the file system. */
        public var bucket: kotlin.String? = null

        /** Idempotency token; filled in by the client when left null. */
        public var clientToken: kotlin.String? = null

        /** The KMS key used to encrypt the file system. */
        public var kmsKeyId: kotlin.String? = null

        /** The key prefix in the bucket that the file system exposes. */
        public var prefix: kotlin.String? = null

        /** The IAM role the service assumes to reach the bucket. */
        public var roleArn: kotlin.String? = null

        /** The tags to put on the file system. */
        public var tags: List<Tag>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: CreateFileSystemRequest) : this() {
            this.bucket = x.bucket
            this.clientToken = x.clientToken
            this.kmsKeyId = x.kmsKeyId
            this.prefix = x.prefix
            this.roleArn = x.roleArn
            this.tags = x.tags
        }

        @PublishedApi
        internal fun build(): CreateFileSystemRequest = CreateFileSystemRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
