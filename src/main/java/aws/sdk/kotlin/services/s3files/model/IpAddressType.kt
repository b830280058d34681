/*
 * Maps the IP address type strings exchanged with the service to a closed set of singleton
 * objects, and keeps any unrecognised string in SdkUnknown so it survives a round trip. fromValue
 * converts inbound strings, and value converts a member back.
 */
package aws.sdk.kotlin.services.s3files.model

/**
 * The IP address type: IPV4_ONLY (IPv4 only), IPV6_ONLY (IPv6 only), or DUAL_STACK (both).
 */
public sealed class IpAddressType {
    public abstract val value: String

    public object DualStack : IpAddressType() {
        override val value: String = "DUAL_STACK"
        override fun toString(): String = "DualStack"
    }
    public object Ipv4Only : IpAddressType() {
        override val value: String = "IPV4_ONLY"
        override fun toString(): String = "Ipv4Only"
    }
    public object Ipv6Only : IpAddressType() {
        override val value: String = "IPV6_ONLY"
        override fun toString(): String = "Ipv6Only"
    }

    public data class SdkUnknown(override val value: String) : IpAddressType() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Matching is exact and case-sensitive, so "dual_stack" yields SdkUnknown("dual_stack")
         * rather than DualStack.
         */
        public fun fromValue(value: String): IpAddressType = when (value) {
            "DUAL_STACK" -> DualStack
            "IPV4_ONLY" -> Ipv4Only
            "IPV6_ONLY" -> Ipv6Only
            else -> SdkUnknown(value)
        }

        /**
         * Lists only the three known members and never includes SdkUnknown.
         */
        public fun values(): List<IpAddressType> = values

        private val values: List<IpAddressType> by lazy {
            listOf(
                DualStack,
                Ipv4Only,
                Ipv6Only
            )
        }
    }
}
