/*
 * Builds a body-less GET request whose path is
 * file-systems/{fileSystemId}/synchronization-configuration.
 */
package aws.sdk.kotlin.services.s3files.serde

import aws.sdk.kotlin.services.s3files.model.GetSynchronizationConfigurationRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class GetSynchronizationConfigurationOperationSerializer : HttpSerializer.NonStreaming<GetSynchronizationConfigurationRequest> {
    override fun serialize(
        context: ExecutionContext,
        input: GetSynchronizationConfigurationRequest
    ): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET
        
        // Fails with IllegalArgumentException before any path segment is added, and lets
        // fileSystemId be used as non-null below.
        require(input.fileSystemId != null) { "fileSystemId is bound to the URI and must not be null" }
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("file-systems"))
            // The ID goes through the label encoder, not the plain path encoder, and forms exactly
            // one path segment.
            add(PercentEncoding.SmithyLabel.encode(input.fileSystemId))
            add(PercentEncoding.Path.encode("synchronization-configuration"))
        }
        return builder
    }
}
