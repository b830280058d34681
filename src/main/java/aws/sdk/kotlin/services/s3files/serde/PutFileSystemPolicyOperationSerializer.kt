/*
 * Builds the PUT /file-systems/{fileSystemId}/policy request with a JSON body.
 */
package aws.sdk.kotlin.services.s3files.serde

import aws.sdk.kotlin.services.s3files.model.PutFileSystemPolicyRequest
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

class PutFileSystemPolicyOperationSerializer : HttpSerializer.NonStreaming<PutFileSystemPolicyRequest> {
    override fun serialize(context: ExecutionContext, input: PutFileSystemPolicyRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT

        // The require fails with IllegalArgumentException before the path is built. It also
        // smart-casts fileSystemId for the encode call.
        require(input.fileSystemId != null) { "fileSystemId is bound to the URI and must not be null" }
        // The segments are added in order, giving file-systems/{id}/policy. Only the id is
        // label-encoded; the literal segments use Path encoding.
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("file-systems"))
            add(PercentEncoding.SmithyLabel.encode(input.fileSystemId))
            add(PercentEncoding.Path.encode("policy"))
        }

        // The body object is fully written before toByteArray captures it. Content-Type is set
        // here because the serializer does not set headers.
        val serializer = JsonSerializer()
        serializePutFileSystemPolicyOperationBody(context, serializer, input)
        builder.body = serializer.toByteArray()
        builder.headers["Content-Type"] = "application/json"
        return builder
    }
}

/**
 * Only policy goes into the body. fileSystemId travels in the path and is not repeated here.
 */
private fun serializePutFileSystemPolicyOperationBody(context: ExecutionContext, serializer: Serializer, input: PutFileSystemPolicyRequest) {
    val POLICY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("policy"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(POLICY_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The policy text is written as one JSON string value, so any JSON inside it is escaped
        // rather than nested as an object.
        field(POLICY_DESCRIPTOR, input.policy)
    }
}
