/*
 * Builds the GET /file-systems/{fileSystemId} request.
 */
package aws.sdk.kotlin.services.s3files.serde

import aws.sdk.kotlin.services.s3files.model.GetFileSystemRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

/**
 * Builds the request from the input alone; the execution context is not read, and no body or query
 * parameters are set.
 */
class GetFileSystemOperationSerializer : HttpSerializer.NonStreaming<GetFileSystemRequest> {
    override fun serialize(context: ExecutionContext, input: GetFileSystemRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET

        // require throws IllegalArgumentException before any path is built when the id is missing.
        // The check also smart-casts fileSystemId to non-null for the encode call below.
        require(input.fileSystemId != null) { "fileSystemId is bound to the URI and must not be null" }
        // Segments are added in order, so an id of fs-123 yields /file-systems/fs-123. The literal
        // is path-encoded, while the id from input is encoded with the label rules.
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("file-systems"))
            add(PercentEncoding.SmithyLabel.encode(input.fileSystemId))
        }
        return builder
    }
}
