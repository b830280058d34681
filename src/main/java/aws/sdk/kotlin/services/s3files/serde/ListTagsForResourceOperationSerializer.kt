/*
 * Builds the GET /resource-tags/{resourceArn} request.
 */
package aws.sdk.kotlin.services.s3files.serde

import aws.sdk.kotlin.services.s3files.model.ListTagsForResourceRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class ListTagsForResourceOperationSerializer : HttpSerializer.NonStreaming<ListTagsForResourceRequest> {
    override fun serialize(context: ExecutionContext, input: ListTagsForResourceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET

        // The require throws IllegalArgumentException before any path is built. It also
        // smart-casts resourceArn to non-null for the encode call below.
        require(input.resourceArn != null) { "resourceArn is bound to the URI and must not be null" }
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("resource-tags"))
            // The ARN uses SmithyLabel encoding as a single label segment, not the Path encoding
            // used for the literal segment.
            add(PercentEncoding.SmithyLabel.encode(input.resourceArn))
        }
        // Both paging values are optional query parameters and are left out when they are null.
        input.maxResults?.let { builder.url.parameters.add("maxResults", "$it") }
        input.nextToken?.let { builder.url.parameters.add("nextToken", it) }
        return builder
    }
}
