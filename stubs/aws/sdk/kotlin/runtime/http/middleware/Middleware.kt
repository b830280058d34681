// Stand-in for the client runtime's request middleware. UserAgent sets the User-Agent header; the
// retry header and recursion detection steps pass the request through unchanged.
package aws.sdk.kotlin.runtime.http.middleware

import aws.sdk.kotlin.runtime.http.AwsUserAgentMetadata
import aws.smithy.kotlin.runtime.http.operation.ModifyRequestMiddleware
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder

class UserAgent(private val metadata: AwsUserAgentMetadata) : ModifyRequestMiddleware {
    override fun modifyRequest(request: HttpRequestBuilder) {
        request.headers["User-Agent"] = metadata.userAgent
    }
}

class AwsRetryHeaderMiddleware : ModifyRequestMiddleware {
    override fun modifyRequest(request: HttpRequestBuilder) {}
}

class RecursionDetection : ModifyRequestMiddleware {
    override fun modifyRequest(request: HttpRequestBuilder) {}
}
