/*
 * Holds the result of an update to a mount target as an immutable value, built only through the
 * nested Builder. A caller fills a Builder inside a block passed to the companion invoke or to
 * copy, and build hands the Builder to the private constructor, which reads each field once. Of
 * the twelve properties, mountTargetId, ownerId and subnetId must be non-null at build time. All
 * other properties may stay null. toString, hashCode and equals all cover the same twelve
 * properties, so two responses with equal fields compare equal and hash alike.
 */
package aws.sdk.kotlin.services.s3files.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The constructor is private, so a Builder is the only way to make an instance; a missing
 * mountTargetId, ownerId or subnetId makes requireNotNull throw IllegalArgumentException during
 * construction.
 */
public class UpdateMountTargetResponse private constructor(builder: Builder) {
    /**
     * The unique ID of the availability zone in which the mount target is located.
     */
    public val availabilityZoneId: kotlin.String? = builder.availabilityZoneId

    /**
     * The ID of the file system that the mount target belongs to.
     */
    public val fileSystemId: kotlin.String? = builder.fileSystemId

    /**
     * The IPv4 address of the mount target.
     */
    public val ipv4Address: kotlin.String? = builder.ipv4Address

    /**
     * The IPv6 address of the mount target.
     */
    public val ipv6Address: kotlin.String? = builder.ipv6Address

    /**
     * The ID of the mount target.
     */
    public val mountTargetId: kotlin.String = requireNotNull(builder.mountTargetId) { "A non-null value must be provided for mountTargetId" }

    /**
     * The ID of the mount target's elastic network interface.
     */
    public val networkInterfaceId: kotlin.String? = builder.networkInterfaceId

    /**
     * The Amazon Web Services account ID that owns the mount target.
     */
    public val ownerId: kotlin.String = requireNotNull(builder.ownerId) { "A non-null value must be provided for ownerId" }

    /**
     * The VPC security groups applied to the mount target's network interface.
     */
    public val securityGroups: List<kotlin.String>? = builder.securityGroups

    /**
     * The current status of the mount target.
     */
    public val status: aws.sdk.kotlin.services.s3files.model.LifeCycleState? = builder.status

    /**
     * A status message providing additional information about the mount target's state.
     */
    public val statusMessage: kotlin.String? = builder.statusMessage

    /**
     * The ID of the subnet in which the mount target is located.
     */
    public val subnetId: kotlin.String = requireNotNull(builder.subnetId) { "A non-null value must be provided for subnetId" }

    /**
     * The ID of the Virtual Private Cloud (VPC) that the mount target's network interface belongs to.
     */
    public val vpcId: kotlin.String? = builder.vpcId

    /**
     * Every field is printed with its name, in declaration order, with null fields shown as the
     * text null.
     */
    override fun toString(): kotlin.String = buildString {
        append("UpdateMountTargetResponse(")
        append("availabilityZoneId=$availabilityZoneId,")
        append("fileSystemId=$fileSystemId,")
        append("ipv4Address=$ipv4Address,")
        append("ipv6Address=$ipv6Address,")
        append("mountTargetId=$mountTargetId,")
        append("networkInterfaceId=$networkInterfaceId,")
        append("ownerId=$ownerId,")
        append("securityGroups=$securityGroups,")
        append("status=$status,")
        append("statusMessage=$statusMessage,")
        append("subnetId=$subnetId,")
        append("vpcId=$vpcId")
        append(")")
    }

    /**
     * Folds each field's hash into the running result by multiplying by 31 and adding, with 0 for
     * a null field; the three required fields skip the null check. For example, if the first four
     * fields are null the result is still 0 when mountTargetId is reached, so the result at that
     * step is just mountTargetId's hash.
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

    /**
     * Compares the same twelve fields that hashCode uses, so objects that are equal here also hash
     * alike; securityGroups is compared by List equality, element by element in order.
     */
    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Requires the exact same runtime class, not just an instance of this type.
        if (other == null || this::class != other::class) return false

        other as UpdateMountTargetResponse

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
     * Starts a Builder from this object's current values, lets the block change some of them, and
     * builds a new instance; an empty block gives an equal copy.
     */
    public fun copy(block: Builder.() -> kotlin.Unit = {}): UpdateMountTargetResponse = Builder(this).apply(block).build()

    public companion object {
        // Lets callers write UpdateMountTargetResponse { ... } to fill a fresh Builder and build
        // in one expression.
        public operator fun invoke(block: Builder.() -> kotlin.Unit): UpdateMountTargetResponse = Builder().apply(block).build()
    }
    /**
     * Every field starts as null and can be set in any order; checks run only when build is
     * called.
     */
    @SdkDsl
    public class Builder {
        /**
         * The unique ID of the availability zone in which the mount target is located.
         */
        public var availabilityZoneId: kotlin.String? = null

        /**
         * The ID of the file system that the mount target belongs to.
         */
        public var fileSystemId: kotlin.String? = null

        /**
         * The IPv4 address of the mount target.
         */
        public var ipv4Address: kotlin.String? = null

        /**
         * The IPv6 address of the mount target.
         */
        public var ipv6Address: kotlin.String? = null

        /**
         * The ID of the mount target.
         */
        public var mountTargetId: kotlin.String? = null

        /**
         * The ID of the mount target's elastic network interface.
         */
        public var networkInterfaceId: kotlin.String? = null

        /**
         * The Amazon Web Services account ID that owns the mount target.
         */
        public var ownerId: kotlin.String? = null

        /**
         * The VPC security groups applied to the mount target's network interface.
         */
        public var securityGroups: List<kotlin.String>? = null

        /**
         * The current status of the mount target.
         */
        public var status: aws.sdk.kotlin.services.s3files.model.LifeCycleState? = null

        /**
         * A status message providing additional information about the mount target's state.
         */
        public var statusMessage: kotlin.String? = null

        /**
         * The ID of the subnet in which the mount target is located.
         */
        public var subnetId: kotlin.String? = null

        /**
         * The ID of the Virtual Private Cloud (VPC) that the mount target's network interface belongs to.
         */
        public var vpcId: kotlin.String? = null

        /**
         * Creates an empty Builder for the companion invoke.
         */
        @PublishedApi
        internal constructor()

        /**
         * Loads every field from an existing response so that copy changes only what its block
         * sets.
         */
        @PublishedApi
        internal constructor(x: UpdateMountTargetResponse) : this() {
            this.availabilityZoneId = x.availabilityZoneId
            this.fileSystemId = x.fileSystemId
            this.ipv4Address = x.ipv4Address
            this.ipv6Address = x.ipv6Address
            this.mountTargetId = x.mountTargetId
            this.networkInterfaceId = x.networkInterfaceId
            this.ownerId = x.ownerId
            // The same list reference is assigned here, so the copy and the source hold one list
            // instance.
            this.securityGroups = x.securityGroups
            this.status = x.status
            this.statusMessage = x.statusMessage
            this.subnetId = x.subnetId
            this.vpcId = x.vpcId
        }

        /**
         * Throws if any of the three required fields is still null at this point.
         */
        @PublishedApi
        internal fun build(): UpdateMountTargetResponse = UpdateMountTargetResponse(this)

        // Fills required members that are missing with empty defaults
        internal fun correctErrors(): Builder {
            // Only fields that are still null are replaced, and values already set are kept; an
            // empty string passes the non-null check in the constructor, so build succeeds after
            // this call.
            if (mountTargetId == null) mountTargetId = ""
            if (ownerId == null) ownerId = ""
            if (subnetId == null) subnetId = ""
            return this
        }
    }
}
