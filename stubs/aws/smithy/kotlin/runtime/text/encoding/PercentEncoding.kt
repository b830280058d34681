// Stand-in for the client runtime's percent encoders (RFC 3986) for path segments, path labels and query values.
package aws.smithy.kotlin.runtime.text.encoding

class PercentEncoding private constructor(private val allowed: String) {
    fun encode(value: String): String = buildString {
        for (byte in value.encodeToByteArray()) {
            val char = (byte.toInt() and 0xff).toChar()
            if (char in allowed) append(char) else append("%%%02X".format(byte.toInt() and 0xff))
        }
    }

    companion object {
        private const val UNRESERVED = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789-._~"
        val Path = PercentEncoding("$UNRESERVED!$&'()*,;=:@")
        val SmithyLabel = PercentEncoding(UNRESERVED)
        val Query = PercentEncoding(UNRESERVED)
    }
}
