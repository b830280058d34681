/*
 * Builds the GET /mount-targets request.
 */
package aws.sdk.kotlin.services.s3files.serde

import aws.sdk.kotlin.services.s3files.model.ListMountTargetsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

/**
 * Stateless, so one instance can serve any number of calls; each call starts from a fresh request
 * builder.
 */
class ListMountTargetsOperationSerializer : HttpSerializer.NonStreaming<ListMountTargetsRequest> {
    override fun serialize(context: ExecutionContext, input: ListMountTargetsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET

        // Segments are passed in already encoded, so even the literal segment goes through
        // PercentEncoding.Path before being added.
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("mount-targets"))
        }
        // Each filter or paging value becomes a query parameter only when it is non-null, so unset
        // fields leave no key. maxResults is turned into text by the string template: 50 becomes
        // "50".
        input.accessPointId?.let { builder.url.parameters.add("accessPointId", it) }
        input.fileSystemId?.let { builder.url.parameters.add("fileSystemId", it) }
        input.maxResults?.let { builder.url.parameters.add("maxResults", "$it") }
        input.nextToken?.let { builder.url.parameters.add("nextToken", it) }
        return builder
    }
}
