/*
 * Describes one file system as nine immutable fields. Seven are required: bucket, creation time,
 * ARN, ID, owner, role ARN and status. Name and status message are optional. The private
 * constructor checks each required Builder field with requireNotNull in declaration order, so
 * build throws IllegalArgumentException naming the first missing field. Builders come from the
 * companion invoke or from copy, and correctErrors can fill the required gaps with defaults first
 * so that build succeeds. toString, hashCode and equals each cover all nine fields in the same
 * order.
 */
package aws.sdk.kotlin.services.s3files.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.time.Instant

/**
 * This object provides a summary of the configuration and status for a file system.
 */
public class ListFileSystemsDescription private constructor(builder: Builder) {
    /**
     * The Amazon S3 bucket that's used as the underlying object store for the file system.
     */
    public val bucket: kotlin.String = requireNotNull(builder.bucket) { "A non-null value must be provided for bucket" }

    /**
     * A timestamp indicating when the file system was created.
     */
    public val creationTime: aws.smithy.kotlin.runtime.time.Instant = requireNotNull(builder.creationTime) { "A non-null value must be provided for creationTime" }

    /**
     * The unique ARN of the file system.
     */
    public val fileSystemArn: kotlin.String = requireNotNull(builder.fileSystemArn) { "A non-null value must be provided for fileSystemArn" }

    /**
     * The unique identifier for the file system.
     */
    public val fileSystemId: kotlin.String = requireNotNull(builder.fileSystemId) { "A non-null value must be provided for fileSystemId" }

    /**
     * The optional name of the file system.
     */
    public val name: kotlin.String? = builder.name

    /**
     * The unique identifier for the owner of the file system.
     */
    public val ownerId: kotlin.String = requireNotNull(builder.ownerId) { "A non-null value must be provided for ownerId" }

    /**
     * The ARN of the role associated with the file system.
     */
    public val roleArn: kotlin.String = requireNotNull(builder.roleArn) { "A non-null value must be provided for roleArn" }

    /**
     * The current lifecycle state of the file system
     */
    public val status: aws.sdk.kotlin.services.s3files.model.LifeCycleState = requireNotNull(builder.status) { "A non-null value must be provided for status" }

    /**
     * A human-readable message describing the file system's status.
     */
    public val statusMessage: kotlin.String? = builder.statusMessage

    override fun toString(): kotlin.String = buildString {
        append("ListFileSystemsDescription(")
        append("bucket=$bucket,")
        append("creationTime=$creationTime,")
        append("fileSystemArn=$fileSystemArn,")
        append("fileSystemId=$fileSystemId,")
        append("name=$name,")
        append("ownerId=$ownerId,")
        append("roleArn=$roleArn,")
        append("status=$status,")
        append("statusMessage=$statusMessage")
        append(")")
    }

    /**
     * Each step multiplies the running value by 31 and adds the next field's hash, so field order
     * matters. The optional name and statusMessage add 0 when null.
     */
    override fun hashCode(): kotlin.Int {
        var result = bucket.hashCode()
        result = 31 * result + (creationTime.hashCode())
        result = 31 * result + (fileSystemArn.hashCode())
        result = 31 * result + (fileSystemId.hashCode())
        result = 31 * result + (name.hashCode())
        result = 31 * result + (ownerId.hashCode())
        result = 31 * result + (roleArn.hashCode())
        result = 31 * result + (status.hashCode())
        result = 31 * result + (statusMessage.hashCode())
        return result
    }

    /**
     * Returns false at the first differing field, checked in declaration order. A null name or
     * statusMessage matches only another null.
     */
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ListFileSystemsDescription

        if (bucket != other.bucket) return false
        if (creationTime != other.creationTime) return false
        if (fileSystemArn != other.fileSystemArn) return false
        if (fileSystemId != other.fileSystemId) return false
        if (name != other.name) return false
        if (ownerId != other.ownerId) return false
        if (roleArn != other.roleArn) return false
        if (status != other.status) return false
        if (statusMessage != other.statusMessage) return false

        return true
    }

    /**
     * The block runs on a builder that already holds all nine values, so any field it leaves alone
     * keeps this description's value. Setting a required field to null makes build throw.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): ListFileSystemsDescription = Builder(this).apply(block).build()

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListFileSystemsDescription = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var bucket: kotlin.String? = null

        public var creationTime: aws.smithy.kotlin.runtime.time.Instant? = null

        public var fileSystemArn: kotlin.String? = null

        public var fileSystemId: kotlin.String? = null

        public var name: kotlin.String? = null

        public var ownerId: kotlin.String? = null

        public var roleArn: kotlin.String? = null

        public var status: aws.sdk.kotlin.services.s3files.model.LifeCycleState? = null

        public var statusMessage: kotlin.String? = null

        /**
         * Starts with every field null, so the block given to invoke must set all seven required
         * fields or build will throw.
         */
        @PublishedApi
        internal constructor()

        /**
         * Used by copy. The source has already passed the constructor checks, so the seeded
         * builder passes them too unless the caller clears a field.
         */
        @PublishedApi
        internal constructor(x: ListFileSystemsDescription) : this() {
            this.bucket = x.bucket
            this.creationTime = x.creationTime
            this.fileSystemArn = x.fileSystemArn
            this.fileSystemId = x.fileSystemId
            this.name = x.name
            this.ownerId = x.ownerId
            this.roleArn = x.roleArn
            this.status = x.status
            this.statusMessage = x.statusMessage
        }

        @PublishedApi
        internal fun build(): ListFileSystemsDescription = ListFileSystemsDescription(this)

        /**
         * Fills only the required fields that are null. Strings become empty, creationTime becomes
         * the instant at zero epoch seconds, and status becomes SdkUnknown with the text "no value
         * provided". Fields already set, and the optional name and statusMessage, stay untouched,
         * so a later build cannot fail its non-null checks. For example, a builder with only
         * fileSystemId set yields a description with that ID, empty bucket, ARN, owner and role
         * strings, and the zero-epoch creation time.
         */
        internal fun correctErrors(): Builder {
            if (bucket == null) this.bucket = ""
            if (creationTime == null) this.creationTime = aws.smithy.kotlin.runtime.time.Instant.fromEpochSeconds(0)
            if (fileSystemArn == null) this.fileSystemArn = ""
            if (fileSystemId == null) this.fileSystemId = ""
            if (ownerId == null) this.ownerId = ""
            if (roleArn == null) this.roleArn = ""
            if (status == null) this.status = aws.sdk.kotlin.services.s3files.model.LifeCycleState.SdkUnknown("no value provided")
            return this
        }
    }
}
