/*
 * Immutable response describing one mount target through twelve fields, three of which
 * (mountTargetId, ownerId, subnetId) are required. The private constructor reads every Builder
 * field, passing the required ones through requireNotNull, so build throws
 * IllegalArgumentException while any of them is still null. Instances are made by the companion
 * invoke or by copy, both of which fill a Builder and then call build; correctErrors may be run on
 * the builder beforehand so that build cannot fail. equals, hashCode and toString each cover all
 * twelve fields in the same order.
 */
package aws.sdk.kotlin.services.s3files.model

import aws.smithy.kotlin.runtime.SdkDsl

class GetMountTargetResponse private constructor(builder: Builder) {
    /**
     * The availability zone ID of the mount target.
     */
    val availabilityZoneId: kotlin.String? = builder.availabilityZoneId
    /**
     * The ID of the file system that the mount target provides access to.
     */
    val fileSystemId: kotlin.String? = builder.fileSystemId
    /**
     * The IPv4 address of the mount target.
     */
    val ipv4Address: kotlin.String? = builder.ipv4Address
    /**
     * The IPv6 address of the mount target.
     */
    val ipv6Address: kotlin.String? = builder.ipv6Address
    /**
     * The ID of the mount target.
     */
    val mountTargetId: kotlin.String = requireNotNull(builder.mountTargetId) { "A non-null value must be provided for mountTargetId" }
    /**
     * The network interface ID of the mount target.
     */
    val networkInterfaceId: kotlin.String? = builder.networkInterfaceId
    /**
     * The account that owns the mount target resource.
     */
    val ownerId: kotlin.String = requireNotNull(builder.ownerId) { "A non-null value must be provided for ownerId" }
    /**
     * The IDs of the security groups of the mount target.
     */
    val securityGroups: List<kotlin.String>? = builder.securityGroups
    /**
     * The current status of the mount target.
     */
    val status: aws.sdk.kotlin.services.s3files.model.LifeCycleState? = builder.status
    /**
     * The current status message of the mount target.
     */
    val statusMessage: kotlin.String? = builder.statusMessage
    /**
     * The ID of the subnet that contains the mount target.
     */
    val subnetId: kotlin.String = requireNotNull(builder.subnetId) { "A non-null value must be provided for subnetId" }
    /**
     * The VPC ID that the mount target belongs to.
     */
    val vpcId: kotlin.String? = builder.vpcId

    companion object {
        /**
         * Starts from an empty Builder, so the block must set mountTargetId, ownerId and subnetId
         * or the build call throws.
         */
        inline operator fun invoke(block: Builder.() -> kotlin.Unit): GetMountTargetResponse = Builder().apply(block).build()
    }

    /**
     * Every field is printed, including null ones as "null"; for example, a response with only the
     * required fields set begins
     * "GetMountTargetResponse(availabilityZoneId=null,fileSystemId=null,...".
     */
    override fun toString(): kotlin.String = buildString {
        append("GetMountTargetResponse(")
        append("availabilityZoneId=${availabilityZoneId}")
        append(",fileSystemId=${fileSystemId}")
        append(",ipv4Address=${ipv4Address}")
        append(",ipv6Address=${ipv6Address}")
        append(",mountTargetId=${mountTargetId}")
        append(",networkInterfaceId=${networkInterfaceId}")
        append(",ownerId=${ownerId}")
        append(",securityGroups=$securityGroups")
        append(",status=${status}")
        append(",statusMessage=${statusMessage}")
        append(",subnetId=${subnetId}")
        append(",vpcId=${vpcId}")
        append(")")
    }

    /**
     * Folds the fields with the usual multiply-by-31 scheme, where each null optional field adds 0
     * and Int overflow simply wraps. With just two fields a=1 and b=2, the result is 31*1+2 = 33;
     * here the same step repeats eleven times.
     */
    override fun hashCode(): kotlin.Int {
        var result = availabilityZoneId?.hashCode() ?: 0
        result = 31 * result + (fileSystemId?.hashCode() ?: 0)
        result = 31 * result + (ipv4Address?.hashCode() ?: 0)
        result = 31 * result + (ipv6Address?.hashCode() ?: 0)
        result = 31 * result + (mountTargetId.hashCode())
        result = 31 * result + (networkInterfaceId?.hashCode() ?: 0)
        result = 31 * result + (ownerId.hashCode())
        result = 31 * result + (securityGroups?.hashCode() ?: 0)
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (statusMessage?.hashCode() ?: 0)
        result = 31 * result + (subnetId.hashCode())
        result = 31 * result + (vpcId?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Checks the exact runtime class before the cast below, so the cast cannot fail.
        if (other == null || this::class != other::class) return false

        other as GetMountTargetResponse

        // Stops at the first differing field; the comparison order does not change the result.
        if (availabilityZoneId != other.availabilityZoneId) return false
        if (fileSystemId != other.fileSystemId) return false
        if (ipv4Address != other.ipv4Address) return false
        if (ipv6Address != other.ipv6Address) return false
        if (mountTargetId != other.mountTargetId) return false
        if (networkInterfaceId != other.networkInterfaceId) return false
        if (ownerId != other.ownerId) return false
        if (securityGroups != other.securityGroups) return false
        if (status != other.status) return false
        if (statusMessage != other.statusMessage) return false
        if (subnetId != other.subnetId) return false
        if (vpcId != other.vpcId) return false

        return true
    }

    /**
     * The new builder begins with this response's values, so the required fields are already set
     * unless the block sets one of them back to null, which makes build throw.
     */
    inline fun copy(block: Builder.() -> kotlin.Unit = {}): GetMountTargetResponse =
        Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        // Every builder field is nullable so that a partly filled builder can exist; the non-null
        // rule is checked only when build runs.
        var availabilityZoneId: kotlin.String? = null
        var fileSystemId: kotlin.String? = null
        var ipv4Address: kotlin.String? = null
        var ipv6Address: kotlin.String? = null
        var mountTargetId: kotlin.String? = null
        var networkInterfaceId: kotlin.String? = null
        var ownerId: kotlin.String? = null
        var securityGroups: List<kotlin.String>? = null
        var status: aws.sdk.kotlin.services.s3files.model.LifeCycleState? = null
        var statusMessage: kotlin.String? = null
        var subnetId: kotlin.String? = null
        var vpcId: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: GetMountTargetResponse) : this() {
            this.availabilityZoneId = x.availabilityZoneId
            this.fileSystemId = x.fileSystemId
            this.ipv4Address = x.ipv4Address
            this.ipv6Address = x.ipv6Address
            this.mountTargetId = x.mountTargetId
            this.networkInterfaceId = x.networkInterfaceId
            this.ownerId = x.ownerId
            this.securityGroups = x.securityGroups
            this.status = x.status
            this.statusMessage = x.statusMessage
            this.subnetId = x.subnetId
            this.vpcId = x.vpcId
        }

        @PublishedApi
        internal fun build(): GetMountTargetResponse = GetMountTargetResponse(this)

        // Fills required members with empty defaults so that build() succeeds
        internal fun correctErrors(): Builder {
            // Only fields that are still null get replaced, so values already set are kept, and
            // the nine optional fields stay as they are.
            if (mountTargetId == null) mountTargetId = ""
            if (ownerId == null) ownerId = ""
            if (subnetId == null) subnetId = ""
            return this
        }
    }
}
