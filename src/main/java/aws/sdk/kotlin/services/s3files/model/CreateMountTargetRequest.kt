/*
 * Carries the inputs for creating a mount target as an immutable object with six nullable
 * properties copied from a Builder. Instances come from the companion invoke, which runs a block
 * on a fresh Builder, or from copy, which starts from an existing instance's values. Both end in
 * build, which passes the Builder to the private constructor. equals and hashCode cover the same
 * six properties, so equal requests hash alike.
 */
package aws.sdk.kotlin.services.s3files.model

import aws.smithy.kotlin.runtime.SdkDsl

public class CreateMountTargetRequest private constructor(builder: Builder) {
    public val fileSystemId: kotlin.String? = builder.fileSystemId

    public val ipAddressType: IpAddressType? = builder.ipAddressType

    public val ipv4Address: kotlin.String? = builder.ipv4Address

    public val ipv6Address: kotlin.String? = builder.ipv6Address

    public val securityGroups: List<kotlin.String>? = builder.securityGroups

    public val subnetId: kotlin.String? = builder.subnetId

    public companion object {
        /**
         * Because this is public inline code, the Builder constructor and build must be
         * PublishedApi to be reachable from callers' inlined bodies.
         */
        public inline operator fun invoke(block: Builder.() -> kotlin.Unit): CreateMountTargetRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("CreateMountTargetRequest(")
        append("fileSystemId=$fileSystemId,")
        append("ipAddressType=$ipAddressType,")
        append("ipv4Address=$ipv4Address,")
        append("ipv6Address=$ipv6Address,")
        append("securityGroups=$securityGroups,")
        append("subnetId=$subnetId")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Uses the same 31-multiplier fold as the other model, with 0 for null. When only subnetId
        // is set, the result is subnetId.hashCode(), because every earlier step leaves it 0.
        var result = fileSystemId?.hashCode() ?: 0
        result = 31 * result + (ipAddressType?.hashCode() ?: 0)
        result = 31 * result + (ipv4Address?.hashCode() ?: 0)
        result = 31 * result + (ipv6Address?.hashCode() ?: 0)
        result = 31 * result + (securityGroups?.hashCode() ?: 0)
        result = 31 * result + (subnetId?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Only an instance of exactly this class can be equal, which makes the cast below safe to
        // perform.
        if (other == null || this::class != other::class) return false

        other as CreateMountTargetRequest

        if (fileSystemId != other.fileSystemId) return false
        if (ipAddressType != other.ipAddressType) return false
        if (ipv4Address != other.ipv4Address) return false
        if (ipv6Address != other.ipv6Address) return false
        // The securityGroups lists compare by their elements, so two separate lists holding the
        // same strings in the same order count as equal.
        if (securityGroups != other.securityGroups) return false
        if (subnetId != other.subnetId) return false

        return true
    }

    /**
     * Values set in the block replace those copied from this instance. All other values carry over
     * unchanged.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): CreateMountTargetRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var fileSystemId: kotlin.String? = null

        public var ipAddressType: IpAddressType? = null

        public var ipv4Address: kotlin.String? = null

        public var ipv6Address: kotlin.String? = null

        public var securityGroups: List<kotlin.String>? = null

        public var subnetId: kotlin.String? = null

        /**
         * Constructs a new [CreateMountTargetRequest] instance.
         */
        @PublishedApi
        internal fun build(): CreateMountTargetRequest = CreateMountTargetRequest(this)

        // Assigns all six properties from x. This keeps a copy equal to its source until the
        // copy's block changes something.
        @PublishedApi
        internal constructor(x: CreateMountTargetRequest) : this() {
            this.fileSystemId = x.fileSystemId
            this.ipAddressType = x.ipAddressType
            this.ipv4Address = x.ipv4Address
            this.ipv6Address = x.ipv6Address
            this.securityGroups = x.securityGroups
            this.subnetId = x.subnetId
        }

        // Returns this Builder unchanged, without adjusting any property.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
