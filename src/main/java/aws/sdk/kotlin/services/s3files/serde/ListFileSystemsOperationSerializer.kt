/*
 * Builds the GET /file-systems request.
 */
package aws.sdk.kotlin.services.s3files.serde

import aws.sdk.kotlin.services.s3files.model.ListFileSystemsRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

/**
 * Builds GET /file-systems from the optional filter and paging fields of the request.
 */
class ListFileSystemsOperationSerializer : HttpSerializer.NonStreaming<ListFileSystemsRequest> {
    override fun serialize(context: ExecutionContext, input: ListFileSystemsRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.GET

        // The path is the single literal segment file-systems; no part of it comes from the input.
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("file-systems"))
        }
        // Each query parameter is added only when its field is set. With bucket null and
        // maxResults 10, only maxResults=10 is sent.
        input.bucket?.let { builder.url.parameters.add("bucket", it) }
        // The string template turns the number into text, so 10 becomes "10".
        input.maxResults?.let { builder.url.parameters.add("maxResults", "$it") }
        input.nextToken?.let { builder.url.parameters.add("nextToken", it) }
        return builder
    }
}
