/*
 * Builds the DELETE /resource-tags/{resourceArn} request.
 */
package aws.sdk.kotlin.services.s3files.serde

import aws.sdk.kotlin.services.s3files.model.UntagResourceRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

/**
 * Builds the DELETE request that removes tags from one resource. The ARN becomes a single
 * percent-encoded path segment after resource-tags, and each key to remove becomes its own tagKeys
 * query parameter.
 */
class UntagResourceOperationSerializer : HttpSerializer.NonStreaming<UntagResourceRequest> {
    override fun serialize(context: ExecutionContext, input: UntagResourceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE

        // This check runs before the path is built, so a null ARN throws IllegalArgumentException
        // and no request is returned.
        require(input.resourceArn != null) { "resourceArn is bound to the URI and must not be null" }
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("resource-tags"))
            // The label is encoded as one segment, so the '/' and ':' inside an access point ARN
            // stay within it and do not split the path.
            add(PercentEncoding.SmithyLabel.encode(input.resourceArn))
        }
        // Keys repeat the same parameter name, so [team, tier] gives tagKeys=team&tagKeys=tier. A
        // null list adds no parameter.
        input.tagKeys?.forEach { builder.url.parameters.add("tagKeys", it) }
        return builder
    }
}
