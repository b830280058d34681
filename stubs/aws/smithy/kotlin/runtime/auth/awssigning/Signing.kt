// Stand-in for the client runtime's SigV4 signer. Signing services are not rebuilt here: it only
// stamps the date and the credential scope on the request and computes no signature.
package aws.smithy.kotlin.runtime.auth.awssigning

import aws.smithy.kotlin.runtime.auth.awscredentials.Credentials
import aws.smithy.kotlin.runtime.auth.awscredentials.CredentialsProvider
import aws.smithy.kotlin.runtime.collections.AttributeKey
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

object AwsSigningAttributes {
    val SigningRegion = AttributeKey<String>("SigningRegion")
    val SigningService = AttributeKey<String>("SigningService")
    val CredentialsProvider = AttributeKey<CredentialsProvider>("CredentialsProvider")
}

interface AwsSigner {
    fun sign(request: HttpRequestBuilder, credentials: Credentials, region: String, service: String)
}

object DefaultAwsSigner : AwsSigner {
    override fun sign(request: HttpRequestBuilder, credentials: Credentials, region: String, service: String) {
        val now = ZonedDateTime.now(ZoneOffset.UTC)
        request.headers["X-Amz-Date"] = now.format(DateTimeFormatter.ofPattern("yyyyMMdd'T'HHmmss'Z'"))
        val scope = "${now.format(DateTimeFormatter.ofPattern("yyyyMMdd"))}/$region/$service/aws4_request"
        request.headers["Authorization"] = "AWS4-HMAC-SHA256 Credential=${credentials.accessKeyId}/$scope"
    }
}
