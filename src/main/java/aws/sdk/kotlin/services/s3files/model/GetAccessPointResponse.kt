/*
 * Description of one access point.
 */
package aws.sdk.kotlin.services.s3files.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetAccessPointResponse private constructor(builder: Builder) {
    /** The ARN of the access point. */
    public val accessPointArn: kotlin.String? = builder.accessPointArn

    /** The ID of the access point. */
    public val accessPointId: kotlin.String? = builder.accessPointId

    /** The idempotency token the access point was created with. */
    public val clientToken: kotlin.String? = builder.clientToken

    /** The ID of the file system the access point belongs to. */
    public val fileSystemId: kotlin.String? = builder.fileSystemId

    /** The name of the access point. */
    public val name: kotlin.String? = builder.name

    /** The account that owns the access point. */
    public val ownerId: kotlin.String? = builder.ownerId

    /** The POSIX identity used for all file operations through the access point. */
    public val posixUser: PosixUser? = builder.posixUser

    /** The directory exposed as the root of the access point. */
    public val rootDirectory: RootDirectory? = builder.rootDirectory

    /** The lifecycle state of the access point. */
    public val status: LifeCycleState? = builder.status

    /** The tags on the access point. */
    public val tags: List<Tag>? = builder.tags

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): GetAccessPointResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("GetAccessPointResponse(")
        append("accessPointArn=$accessPointArn,")
        append("accessPointId=$accessPointId,")
        append("clientToken=$clientToken,")
        append("fileSystemId=$fileSystemId,")
        append("name=$name,")
        append("ownerId=$ownerId,")
        append("posixUser=$posixUser,")
        append("rootDirectory=$rootDirectory,")
        append("status=$status,")
        append("tags=$tags")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = accessPointArn?.hashCode() ?: 0
        result = 31 * result + (accessPointId?.hashCode() ?: 0)
        result = 31 * result + (clientToken?.hashCode() ?: 0)
        result = 31 * result + (fileSystemId?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (ownerId?.hashCode() ?: 0)
        result = 31 * result + (posixUser?.hashCode() ?: 0)
        result = 31 * result + (rootDirectory?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetAccessPointResponse

        if (accessPointArn != other.accessPointArn) return false
        if (accessPointId != other.accessPointId) return false
        if (clientToken != other.clientToken) return false
        if (fileSystemId != other.fileSystemId) return false
        if (name != other.name) return false
        if (ownerId != other.ownerId) return false
        if (posixUser != other.posixUser) return false
        if (rootDirectory != other.rootDirectory) return false
        if (status != other.status) return false
        if (tags != other.tags) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): GetAccessPointResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /** The ARN of the access point. */
        public var accessPointArn: kotlin.String? = null

        /** The ID of the access point. */
        public var accessPointId: kotlin.String? = null

        /** The idempotency token the access point was created with. */
        public var clientToken: kotlin.String? = null

        /** The ID of the file system the access point belongs to. */
        public var fileSystemId: kotlin.String? = null

        /** The name of the access point. */
        public var name: kotlin.String? = null

        /** The account that owns the access point. */
        public var ownerId: kotlin.String? = null

        /** The POSIX identity used for all file operations through the access point. */
        public var posixUser: PosixUser? = null

        /** The directory exposed as the root of the access point. */
        public var rootDirectory: RootDirectory? = null

        /** The lifecycle state of the access point. */
        public var status: LifeCycleState? = null

        /** The tags on the access point. */
        public var tags: List<Tag>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: GetAccessPointResponse) : this() {
            this.accessPointArn = x.accessPointArn
            this.accessPointId = x.accessPointId
            this.clientToken = x.clientToken
            this.fileSystemId = x.fileSystemId
            this.name = x.name
            this.ownerId = x.ownerId
            this.posixUser = x.posixUser
            this.rootDirectory = x.rootDirectory
            this.status = x.status
            this.tags = x.tags
        }

        @PublishedApi
        internal fun build(): GetAccessPointResponse = GetAccessPointResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
