/*
 * Builds the DELETE /mount-targets/{mountTargetId} request.
 */
package aws.sdk.kotlin.services.s3files.serde

import aws.sdk.kotlin.services.s3files.model.DeleteMountTargetRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

/**
 * Builds a body-less DELETE on /mount-targets/{mountTargetId}. No headers are set.
 */
class DeleteMountTargetOperationSerializer : HttpSerializer.NonStreaming<DeleteMountTargetRequest> {
    override fun serialize(context: ExecutionContext, input: DeleteMountTargetRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE

        // A null mountTargetId throws IllegalArgumentException before the URL is built.
        require(input.mountTargetId != null) { "mountTargetId is bound to the URI and must not be null" }
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("mount-targets"))
            // The id uses SmithyLabel encoding, while the fixed segment before it uses Path
            // encoding.
            add(PercentEncoding.SmithyLabel.encode(input.mountTargetId))
        }
        return builder
    }
}
