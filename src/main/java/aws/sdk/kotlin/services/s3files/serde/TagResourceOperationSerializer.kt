/*
 * Builds the POST /resource-tags/{resourceArn} request with a JSON body.
 */
package aws.sdk.kotlin.services.s3files.serde

import aws.sdk.kotlin.services.s3files.model.TagResourceRequest
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

/**
 * Builds a POST whose path holds the ARN and whose body holds the tags.
 */
class TagResourceOperationSerializer : HttpSerializer.NonStreaming<TagResourceRequest> {
    override fun serialize(context: ExecutionContext, input: TagResourceRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST

        // A missing ARN throws IllegalArgumentException before anything is built. The smart cast
        // allows the encode call below.
        require(input.resourceArn != null) { "resourceArn is bound to the URI and must not be null" }
        // Two segments are added: the literal resource-tags, path-encoded, then the ARN,
        // label-encoded as one segment.
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("resource-tags"))
            add(PercentEncoding.SmithyLabel.encode(input.resourceArn))
        }

        // The body is serialized in full before being taken as bytes. The JSON content type is set
        // alongside it.
        val serializer = JsonSerializer()
        serializeTagResourceOperationBody(context, serializer, input)
        builder.body = serializer.toByteArray()
        builder.headers["Content-Type"] = "application/json"
        return builder
    }
}

/**
 * Only tags go in the body; the ARN is in the path.
 */
private fun serializeTagResourceOperationBody(context: ExecutionContext, serializer: Serializer, input: TagResourceRequest) {
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("tags"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(TAGS_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The tags key is written only when the list is non-null. An empty list becomes an empty
        // array. Each tag is written by serializeTagDocument on the same serializer, in list
        // order.
        input.tags?.let { list ->
            listField(TAGS_DESCRIPTOR) { for (el0 in list) serializeTagDocument(serializer, el0) }
        }
    }
}
