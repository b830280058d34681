/*
 * Carries the details returned for one file system: bucket, ARNs, key and role, owner, lifecycle
 * status and message, creation time and tags. Every field but prefix may be null, and prefix
 * defaults to an empty string, so build never rejects a Builder. Values reach the immutable object
 * only through the Builder, which the companion invoke fills from scratch and copy fills from an
 * existing instance. equals, hashCode and toString each walk all thirteen fields in the same
 * order.
 */
package aws.sdk.kotlin.services.s3files.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

class GetFileSystemResponse private constructor(builder: Builder) {
    val bucket: String? = builder.bucket

    val clientToken: String? = builder.clientToken

    val creationTime: Instant? = builder.creationTime

    val fileSystemArn: String? = builder.fileSystemArn

    val fileSystemId: String? = builder.fileSystemId

    val kmsKeyId: String? = builder.kmsKeyId

    val name: String? = builder.name

    val ownerId: String? = builder.ownerId

    /**
     * Unlike the other fields, this is non-null: the builder starts it at "" and its type rejects
     * null, so the constructor needs no check.
     */
    val prefix: String = builder.prefix

    val roleArn: String? = builder.roleArn

    val status: LifeCycleState? = builder.status

    val statusMessage: String? = builder.statusMessage

    /**
     * equals compares this element by element, because Kotlin == on a List calls List.equals.
     */
    val tags: List<Tag>? = builder.tags

    companion object {
        /**
         * Starts from an empty Builder, so any field the block does not set stays null, and prefix
         * keeps its builder default.
         */
        operator fun invoke(block: Builder.() -> Unit): GetFileSystemResponse = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetFileSystemResponse(")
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

    override fun hashCode(): Int {
        // Null fields contribute 0 through Kotlin's nullable hashCode, and the 31 multiplier folds
        // the fields in the same order that equals checks them, so equal objects hash alike.
        var result = bucket.hashCode()
        result = 31 * result + (clientToken.hashCode())
        result = 31 * result + (creationTime.hashCode())
        result = 31 * result + (fileSystemArn.hashCode())
        result = 31 * result + (fileSystemId.hashCode())
        result = 31 * result + (kmsKeyId.hashCode())
        result = 31 * result + (name.hashCode())
        result = 31 * result + (ownerId.hashCode())
        result = 31 * result + (prefix.hashCode())
        result = 31 * result + (roleArn.hashCode())
        result = 31 * result + (status.hashCode())
        result = 31 * result + (statusMessage.hashCode())
        result = 31 * result + (tags.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact runtime classes means only another GetFileSystemResponse can match.
        if (other == null || this::class != other::class) return false

        other as GetFileSystemResponse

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
     * Seeds a Builder with every current field, lets the block override some of them, then builds
     * a new instance; the original stays unchanged because its fields are vals.
     */
    inline fun copy(block: Builder.() -> Unit = {}): GetFileSystemResponse = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        var bucket: String? = null

        var clientToken: String? = null

        var creationTime: Instant? = null

        var fileSystemArn: String? = null

        var fileSystemId: String? = null

        var kmsKeyId: String? = null

        var name: String? = null

        var ownerId: String? = null

        // Defaulting here lets the non-null prefix property take the value directly, with no null
        // check at build time.
        var prefix: String = ""

        var roleArn: String? = null

        var status: LifeCycleState? = null

        var statusMessage: String? = null

        var tags: List<Tag>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: GetFileSystemResponse) : this() {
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

        @PublishedApi
        internal fun build(): GetFileSystemResponse = GetFileSystemResponse(this)

        // There is nothing to repair: each field is either nullable or, for prefix, already
        // defaulted, so the builder is returned unchanged and build cannot fail.
        internal fun correctErrors(): Builder = apply {
        }
    }
}
