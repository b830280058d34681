// Stand-in for the client runtime's auth scheme identifier.
package aws.smithy.kotlin.runtime.auth

data class AuthSchemeId(val id: String) {
    companion object {
        val AwsSigV4 = AuthSchemeId("aws.auth#sigv4")
    }
}
