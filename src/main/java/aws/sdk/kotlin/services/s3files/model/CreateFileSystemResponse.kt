/*
 * Holds a create-file-system result as an immutable object whose thirteen properties are each read
 * once from a Builder when the private constructor runs. Instances come from the companion invoke,
 * which runs a configuration block on a fresh Builder, or from copy, which seeds a Builder with an
 * existing instance's values. Both paths end in build, which hands the Builder to the constructor.
 * equals, hashCode and toString walk the same thirteen properties in the same order, so equal
 * instances also hash alike. Only prefix is non-nullable.
 */
package aws.sdk.kotlin.services.s3files.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

public class CreateFileSystemResponse private constructor(builder: Builder) {
    public val bucket: kotlin.String? = builder.bucket

    public val clientToken: kotlin.String? = builder.clientToken

    public val creationTime: Instant? = builder.creationTime

    public val fileSystemArn: kotlin.String? = builder.fileSystemArn

    public val fileSystemId: kotlin.String? = builder.fileSystemId

    public val kmsKeyId: kotlin.String? = builder.kmsKeyId

    public val name: kotlin.String? = builder.name

    public val ownerId: kotlin.String? = builder.ownerId

    /**
     * Non-null because the Builder starts it at an empty string rather than null, so hashCode and
     * equals use it without a null branch.
     */
    public val prefix: kotlin.String = builder.prefix

    public val roleArn: kotlin.String? = builder.roleArn

    public val status: LifeCycleState? = builder.status

    public val statusMessage: kotlin.String? = builder.statusMessage

    public val tags: List<Tag>? = builder.tags

    public companion object {
        /**
         * Because this function is public and inline, its body is compiled into callers, which is
         * why the Builder constructor and build are marked PublishedApi rather than left plainly
         * internal.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): CreateFileSystemResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("CreateFileSystemResponse(")
        append("bucket=$bucket,")
        append("clientToken=$clientToken,")
        append("creationTime=$creationTime,")
        append("fileSystemArn=$fileSystemArn,")
        append("fileSystemId=$fileSystemId,")
        append("kmsKeyId=$kmsKeyId,")
        append("name=$name,")
        append("ownerId=$ownerId,")
        append("prefix=$prefix,")
        append("roleArn=$roleArn,")
        append("status=$status,")
        append("statusMessage=$statusMessage,")
        append("tags=$tags")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Folds each property with a multiplier of 31, and a null property contributes 0. For
        // example, if every property except prefix is null, result stays 0 until the prefix step,
        // which yields prefix.hashCode(). The four later steps then give prefix.hashCode() × 31^4.
        var result = bucket?.hashCode() ?: 0
        result = 31 * result + (clientToken?.hashCode() ?: 0)
        result = 31 * result + (creationTime?.hashCode() ?: 0)
        result = 31 * result + (fileSystemArn?.hashCode() ?: 0)
        result = 31 * result + (fileSystemId?.hashCode() ?: 0)
        result = 31 * result + (kmsKeyId?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (ownerId?.hashCode() ?: 0)
        result = 31 * result + (prefix.hashCode())
        result = 31 * result + (roleArn?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (statusMessage?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // The exact class check means only another CreateFileSystemResponse can be equal. The cast
        // below is then guaranteed to succeed.
        if (other == null || this::class != other::class) return false

        other as CreateFileSystemResponse

        // Each property is compared with ==, so a null equals only null, and tags lists compare
        // element by element.
        if (bucket != other.bucket) return false
        if (clientToken != other.clientToken) return false
        if (creationTime != other.creationTime) return false
        if (fileSystemArn != other.fileSystemArn) return false
        if (fileSystemId != other.fileSystemId) return false
        if (kmsKeyId != other.kmsKeyId) return false
        if (name != other.name) return false
        if (ownerId != other.ownerId) return false
        if (prefix != other.prefix) return false
        if (roleArn != other.roleArn) return false
        if (status != other.status) return false
        if (statusMessage != other.statusMessage) return false
        if (tags != other.tags) return false

        return true
    }

    /**
     * With the default empty block, this returns a new instance equal to this one. Properties set
     * inside the block override the values copied in.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): CreateFileSystemResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var bucket: kotlin.String? = null

        public var clientToken: kotlin.String? = null

        public var creationTime: Instant? = null

        public var fileSystemArn: kotlin.String? = null

        public var fileSystemId: kotlin.String? = null

        public var kmsKeyId: kotlin.String? = null

        public var name: kotlin.String? = null

        public var ownerId: kotlin.String? = null

        // The empty-string default lets build succeed even when prefix is never assigned.
        public var prefix: kotlin.String = ""

        public var roleArn: kotlin.String? = null

        public var status: LifeCycleState? = null

        public var statusMessage: kotlin.String? = null

        public var tags: List<Tag>? = null

        /**
         * Constructs a new [CreateFileSystemResponse] instance.
         */
        @PublishedApi
        internal fun build(): CreateFileSystemResponse = CreateFileSystemResponse(this)

        // Copies every property from x in the same order the properties are declared. copy relies
        // on this so that only the fields its block changes differ from the source.
        @PublishedApi
        internal constructor(x: CreateFileSystemResponse) : this() {
            this.bucket = x.bucket
            this.clientToken = x.clientToken
            this.creationTime = x.creationTime
            this.fileSystemArn = x.fileSystemArn
            this.fileSystemId = x.fileSystemId
            this.kmsKeyId = x.kmsKeyId
            this.name = x.name
            this.ownerId = x.ownerId
            this.prefix = x.prefix
            this.roleArn = x.roleArn
            this.status = x.status
            this.statusMessage = x.statusMessage
            this.tags = x.tags
        }

        // Returns this same Builder without changing any property.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
