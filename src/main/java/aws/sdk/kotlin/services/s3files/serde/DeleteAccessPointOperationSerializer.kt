/*
 * Builds the DELETE /access-points/{accessPointId} request.
 */
package aws.sdk.kotlin.services.s3files.serde

import aws.sdk.kotlin.services.s3files.model.DeleteAccessPointRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

/**
 * Builds a body-less DELETE on /access-points/{accessPointId}. No Content-Type is set because
 * nothing is written to the body.
 */
class DeleteAccessPointOperationSerializer : HttpSerializer.NonStreaming<DeleteAccessPointRequest> {
    override fun serialize(context: ExecutionContext, input: DeleteAccessPointRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE

        // require throws IllegalArgumentException before any path segment is added, so a null id
        // never produces a partial URL.
        require(input.accessPointId != null) { "accessPointId is bound to the URI and must not be null" }
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("access-points"))
            // The id uses SmithyLabel encoding, unlike the literal segment, which uses Path
            // encoding.
            add(PercentEncoding.SmithyLabel.encode(input.accessPointId))
        }
        return builder
    }
}
