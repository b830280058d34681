/*
 * Holds one immutable mount target entry, created only through the nested Builder. The companion
 * invoke and copy both run a configuration block on a Builder and call build(), which hands the
 * builder to the private constructor. The constructor reads each builder field once.
 * mountTargetId, ownerId and subnetId must be non-null or requireNotNull throws
 * IllegalArgumentException, while the other eight fields may stay null. equals, hashCode and
 * toString all cover the same eleven fields in the same order.
 */
package aws.sdk.kotlin.services.s3files.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListMountTargetsDescription private constructor(builder: Builder) {
    public val availabilityZoneId: kotlin.String? = builder.availabilityZoneId

    public val fileSystemId: kotlin.String? = builder.fileSystemId

    public val ipv4Address: kotlin.String? = builder.ipv4Address

    public val ipv6Address: kotlin.String? = builder.ipv6Address

    /**
     * Required field: if the builder left it null, construction stops here with
     * IllegalArgumentException carrying the message below. ownerId and subnetId follow the same
     * rule.
     */
    public val mountTargetId: kotlin.String = requireNotNull(builder.mountTargetId) { "A non-null value must be provided for mountTargetId" }

    public val networkInterfaceId: kotlin.String? = builder.networkInterfaceId

    public val ownerId: kotlin.String = requireNotNull(builder.ownerId) { "A non-null value must be provided for ownerId" }

    public val status: aws.sdk.kotlin.services.s3files.model.LifeCycleState? = builder.status

    public val statusMessage: kotlin.String? = builder.statusMessage

    public val subnetId: kotlin.String = requireNotNull(builder.subnetId) { "A non-null value must be provided for subnetId" }

    public val vpcId: kotlin.String? = builder.vpcId

    public companion object {
        /**
         * Lets callers write ListMountTargetsDescription { ... }. A fresh, all-null Builder is
         * configured by the block and then built, so leaving any of the three required ids unset
         * makes this call throw.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.s3files.model.ListMountTargetsDescription = Builder().apply(block).build()
    }

    /**
     * Every field is printed in declaration order, separated by commas with no spaces, and unset
     * optional fields appear as the text null.
     */
    override fun toString(): kotlin.String = buildString {
        append("ListMountTargetsDescription(")
        append("availabilityZoneId=${ availabilityZoneId }")
        append(",fileSystemId=${ fileSystemId }")
        append(",ipv4Address=${ ipv4Address }")
        append(",ipv6Address=${ ipv6Address }")
        append(",mountTargetId=${ mountTargetId }")
        append(",networkInterfaceId=${ networkInterfaceId }")
        append(",ownerId=${ ownerId }")
        append(",status=${ status }")
        append(",statusMessage=${ statusMessage }")
        append(",subnetId=${ subnetId }")
        append(",vpcId=${ vpcId }")
        append(")")
    }

    /**
     * Folds the fields in declaration order with multiplier 31; a null optional field contributes
     * 0. Example: if only the three required fields are set, result stays 0 through ipv6Address,
     * then becomes mountTargetId.hashCode() at the fifth step.
     */
    override fun hashCode(): kotlin.Int {
        var result = availabilityZoneId?.hashCode() ?: 0
        result = 31 * result + (fileSystemId?.hashCode() ?: 0)
        result = 31 * result + (ipv4Address?.hashCode() ?: 0)
        result = 31 * result + (ipv6Address?.hashCode() ?: 0)
        result = 31 * result + (mountTargetId.hashCode())
        result = 31 * result + (networkInterfaceId?.hashCode() ?: 0)
        result = 31 * result + (ownerId.hashCode())
        result = 31 * result + (status?.hashCode() ?: 0)
        result = 31 * result + (statusMessage?.hashCode() ?: 0)
        result = 31 * result + (subnetId.hashCode())
        result = 31 * result + (vpcId?.hashCode() ?: 0)
        return result
    }

    /**
     * Identity short-circuits first. Otherwise the other object must be this class and all eleven
     * fields must be equal by ==, the same fields hashCode uses, so equal instances hash alike.
     */
    override fun equals(other: kotlin.Any?): kotlin.Boolean = this === other ||
        (other is aws.sdk.kotlin.services.s3files.model.ListMountTargetsDescription &&
        this.availabilityZoneId == other.availabilityZoneId &&
        this.fileSystemId == other.fileSystemId &&
        this.ipv4Address == other.ipv4Address &&
        this.ipv6Address == other.ipv6Address &&
        this.mountTargetId == other.mountTargetId &&
        this.networkInterfaceId == other.networkInterfaceId &&
        this.ownerId == other.ownerId &&
        this.status == other.status &&
        this.statusMessage == other.statusMessage &&
        this.subnetId == other.subnetId &&
        this.vpcId == other.vpcId)

    /**
     * Seeds a Builder with this instance's values, applies the block and builds a new instance,
     * leaving this one unchanged. The default empty block yields an equal copy, and setting a
     * required field to null in the block makes build() throw.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.s3files.model.ListMountTargetsDescription = Builder(this).apply(block).build()

    /**
     * Mutable staging area for the constructor. Every field starts null, so a builder from the
     * no-argument constructor needs the three required ids assigned before build().
     */
    @SdkDsl
    public class Builder {
        public var availabilityZoneId: kotlin.String? = null
        public var fileSystemId: kotlin.String? = null
        public var ipv4Address: kotlin.String? = null
        public var ipv6Address: kotlin.String? = null
        public var mountTargetId: kotlin.String? = null
        public var networkInterfaceId: kotlin.String? = null
        public var ownerId: kotlin.String? = null
        public var status: aws.sdk.kotlin.services.s3files.model.LifeCycleState? = null
        public var statusMessage: kotlin.String? = null
        public var subnetId: kotlin.String? = null
        public var vpcId: kotlin.String? = null

        // @PublishedApi lets the public inline companion invoke and copy reach this internal
        // constructor.
        @PublishedApi
        internal constructor()

        // Copies all eleven values from an existing instance; copy uses this to start from the
        // current values.
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.s3files.model.ListMountTargetsDescription) : this() {
            this.availabilityZoneId = x.availabilityZoneId
            this.fileSystemId = x.fileSystemId
            this.ipv4Address = x.ipv4Address
            this.ipv6Address = x.ipv6Address
            this.mountTargetId = x.mountTargetId
            this.networkInterfaceId = x.networkInterfaceId
            this.ownerId = x.ownerId
            this.status = x.status
            this.statusMessage = x.statusMessage
            this.subnetId = x.subnetId
            this.vpcId = x.vpcId
        }

        // All validation happens in the class constructor. The builder is only read, so it can be
        // built again after further changes.
        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.s3files.model.ListMountTargetsDescription = ListMountTargetsDescription(this)

        // Replaces a missing mountTargetId, ownerId or subnetId with an empty string and leaves
        // set values and optional fields as they are, so a following build() passes the non-null
        // checks. Returns this builder for chaining.
        internal fun correctErrors(): Builder {
            if (mountTargetId == null) mountTargetId = ""
            if (ownerId == null) ownerId = ""
            if (subnetId == null) subnetId = ""
            return this
        }
    }
}
