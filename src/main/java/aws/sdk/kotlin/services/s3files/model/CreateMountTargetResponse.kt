/*
 * Holds the result of creating a mount target as an immutable value, built by filling a nested
 * mutable Builder in a lambda passed to the companion invoke or to copy. build() hands the Builder
 * to the private constructor, which reads each field once and throws IllegalArgumentException if
 * mountTargetId, ownerId or subnetId is still null; the other nine fields may stay null. Internal
 * code can call correctErrors before build() to put empty strings into those three fields so
 * construction does not fail on them. equals, hashCode and toString all cover the same twelve
 * fields in declaration order.
 */
package aws.sdk.kotlin.services.s3files.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Each property is read from the builder once, so changing a builder after build() never alters an
 * instance already made; the three required properties are checked in declaration order, so with
 * all three missing the error message names mountTargetId.
 */
public class CreateMountTargetResponse private constructor(builder: Builder) {
    /**
     * The ID of the Availability Zone in which the mount target is created.
     */
    public val availabilityZoneId: kotlin.String? = builder.availabilityZoneId

    /**
     * The ID of the file system for which the mount target is created.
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
     * The ID of the elastic network interface (ENI) of the mount target.
     */
    public val networkInterfaceId: kotlin.String? = builder.networkInterfaceId

    /**
     * The ID of the AWS account that owns the mount target.
     */
    public val ownerId: kotlin.String = requireNotNull(builder.ownerId) { "A non-null value must be provided for ownerId" }

    /**
     * The security groups associated with the mount target.
     */
    public val securityGroups: List<kotlin.String>? = builder.securityGroups

    /**
     * The status of the mount target.
     */
    public val status: aws.sdk.kotlin.services.s3files.model.LifeCycleState? = builder.status

    /**
     * A message explaining the current status of the mount target.
     */
    public val statusMessage: kotlin.String? = builder.statusMessage

    /**
     * The ID of the subnet in which the mount target is created.
     */
    public val subnetId: kotlin.String = requireNotNull(builder.subnetId) { "A non-null value must be provided for subnetId" }

    /**
     * The ID of the VPC that the mount target is associated with.
     */
    public val vpcId: kotlin.String? = builder.vpcId

    public companion object {
        /**
         * Lets callers write CreateMountTargetResponse { mountTargetId = ...; ownerId = ...;
         * subnetId = ... }: a fresh empty builder runs the block and then build(), so leaving any
         * of those three unset throws IllegalArgumentException.
         */
        public operator fun invoke(block: CreateMountTargetResponse.Builder.() -> kotlin.Unit): CreateMountTargetResponse = CreateMountTargetResponse.Builder().apply(block).build()
    }

    /**
     * Lists all twelve properties in declaration order, separated by commas without spaces; unset
     * optional ones print as null, for example availabilityZoneId=null.
     */
    override fun toString(): kotlin.String = buildString() {
        append("CreateMountTargetResponse(")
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
     * Folds each property in declaration order with multiplier 31, counting a null as 0, so
     * instances that are equal by equals get equal hashes; a null availabilityZoneId starts result
     * at 0 and a null fileSystemId keeps it at 31 * 0 + 0 = 0, and Int overflow simply wraps.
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
        // Comparing exact runtime classes means an object of any other class is never equal, even
        // with matching values, and it guarantees the cast below cannot fail.
        if (other == null || this::class != other::class) return false

        other as CreateMountTargetResponse

        // Each property is compared with ==, so securityGroups lists match by element content and
        // order, and two nulls count as equal.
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
     * Seeds a builder with this instance's values, applies the block and builds again; with the
     * default empty block it returns an equal but separate instance, and a block that sets a
     * required property to null makes build() throw.
     */
    public inline fun copy(block: CreateMountTargetResponse.Builder.() -> kotlin.Unit = {}): CreateMountTargetResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The ID of the Availability Zone in which the mount target is created.
         */
        public var availabilityZoneId: kotlin.String? = null

        /**
         * The ID of the file system for which the mount target is created.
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
         * The ID of the elastic network interface (ENI) of the mount target.
         */
        public var networkInterfaceId: kotlin.String? = null

        /**
         * The ID of the AWS account that owns the mount target.
         */
        public var ownerId: kotlin.String? = null

        /**
         * The security groups associated with the mount target.
         */
        public var securityGroups: List<kotlin.String>? = null

        /**
         * The status of the mount target.
         */
        public var status: aws.sdk.kotlin.services.s3files.model.LifeCycleState? = null

        /**
         * A message explaining the current status of the mount target.
         */
        public var statusMessage: kotlin.String? = null

        /**
         * The ID of the subnet in which the mount target is created.
         */
        public var subnetId: kotlin.String? = null

        /**
         * The ID of the VPC that the mount target is associated with.
         */
        public var vpcId: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.s3files.model.CreateMountTargetResponse) : this() {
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

        // Hands this builder to the private constructor, where the null checks on mountTargetId,
        // ownerId and subnetId run; the builder itself is not validated before that.
        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.s3files.model.CreateMountTargetResponse = CreateMountTargetResponse(this)

        // Fills required members left unset with empty defaults so that build() succeeds
        internal fun correctErrors() = apply {
            // Only null members are replaced, so a value already set, even an empty string, is
            // kept, and the optional members are left null.
            if (mountTargetId == null) mountTargetId = ""
            if (ownerId == null) ownerId = ""
            if (subnetId == null) subnetId = ""
        }
    }
}
