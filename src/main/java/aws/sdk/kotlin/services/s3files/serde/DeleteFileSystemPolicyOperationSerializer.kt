/*
 * Builds the DELETE /file-systems/{fileSystemId}/policy request.
 */
package aws.sdk.kotlin.services.s3files.serde

import aws.sdk.kotlin.services.s3files.model.DeleteFileSystemPolicyRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

/**
 * Builds a body-less DELETE on /file-systems/{fileSystemId}/policy. The id is the only input value
 * used.
 */
class DeleteFileSystemPolicyOperationSerializer : HttpSerializer.NonStreaming<DeleteFileSystemPolicyRequest> {
    override fun serialize(context: ExecutionContext, input: DeleteFileSystemPolicyRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.DELETE

        // The id check happens before any segment is added, so a null id throws
        // IllegalArgumentException instead of yielding a partial path.
        require(input.fileSystemId != null) { "fileSystemId is bound to the URI and must not be null" }
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("file-systems"))
            add(PercentEncoding.SmithyLabel.encode(input.fileSystemId))
            // The literal segment follows the encoded id; for example, an id of fs-1 gives
            // /file-systems/fs-1/policy.
            add(PercentEncoding.Path.encode("policy"))
        }
        return builder
    }
}
