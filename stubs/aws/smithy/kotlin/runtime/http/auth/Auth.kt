// Stand-in for the client runtime's HTTP auth schemes and the provider that picks one per call.
package aws.smithy.kotlin.runtime.http.auth

import aws.smithy.kotlin.runtime.auth.AuthSchemeId
import aws.smithy.kotlin.runtime.auth.awscredentials.Credentials
import aws.smithy.kotlin.runtime.auth.awssigning.AwsSigner
import aws.smithy.kotlin.runtime.auth.awssigning.AwsSigningAttributes
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.identity.Identity
import aws.smithy.kotlin.runtime.operation.ExecutionContext

interface AuthScheme {
    val schemeId: AuthSchemeId
    fun sign(request: HttpRequestBuilder, identity: Identity, context: ExecutionContext)
}

class SigV4AuthScheme(private val signer: AwsSigner, private val serviceName: String) : AuthScheme {
    override val schemeId: AuthSchemeId = AuthSchemeId.AwsSigV4

    override fun sign(request: HttpRequestBuilder, identity: Identity, context: ExecutionContext) {
        val region = checkNotNull(context.getOrNull(AwsSigningAttributes.SigningRegion)) { "A region must be set to sign requests" }
        signer.sign(request, identity as Credentials, region, context.getOrNull(AwsSigningAttributes.SigningService) ?: serviceName)
    }
}

/** Lists the auth schemes an operation call may use, in order of preference. */
fun interface AuthSchemeProvider {
    suspend fun resolveAuthScheme(context: ExecutionContext): List<AuthSchemeId>
}
