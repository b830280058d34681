/*
 * Builds the POST /access-points request with a JSON body.
 */
package aws.sdk.kotlin.services.s3files.serde

import aws.sdk.kotlin.services.s3files.model.CreateAccessPointRequest
import aws.smithy.kotlin.runtime.client.SdkClientOption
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
 * Produces the HTTP request for CreateAccessPoint from a CreateAccessPointRequest: a POST to the
 * single path segment access-points, with the request members written as a JSON object body.
 * serialize fixes the method and path, then delegates the body to a private writer. It passes
 * along the ExecutionContext because the client token may come from an idempotency token provider
 * in that context.
 */
class CreateAccessPointOperationSerializer : HttpSerializer.NonStreaming<CreateAccessPointRequest> {
    override fun serialize(context: ExecutionContext, input: CreateAccessPointRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST

        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("access-points"))
        }

        val serializer = JsonSerializer()
        serializeCreateAccessPointOperationBody(context, serializer, input)
        // The body is taken only after the struct is complete, because the serializer accumulates
        // output until toByteArray is called.
        builder.body = serializer.toByteArray()
        builder.headers["Content-Type"] = "application/json"
        return builder
    }
}

private fun serializeCreateAccessPointOperationBody(context: ExecutionContext, serializer: Serializer, input: CreateAccessPointRequest) {
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientToken"))
    val FILESYSTEMID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("fileSystemId"))
    val POSIXUSER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("posixUser"))
    val ROOTDIRECTORY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("rootDirectory"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("tags"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLIENTTOKEN_DESCRIPTOR)
        field(FILESYSTEMID_DESCRIPTOR)
        field(POSIXUSER_DESCRIPTOR)
        field(ROOTDIRECTORY_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // An explicit clientToken takes precedence. When it is absent, a token is generated from
        // the context's IdempotencyTokenProvider, and if no provider is registered the value
        // passed is null.
        field(CLIENTTOKEN_DESCRIPTOR, input.clientToken ?: context.getOrNull(SdkClientOption.IdempotencyTokenProvider)?.generateToken())
        field(FILESYSTEMID_DESCRIPTOR, input.fileSystemId)
        // Absent nested objects are skipped entirely. Present ones are written as nested JSON
        // objects by the shared document writers.
        input.posixUser?.let { structField(POSIXUSER_DESCRIPTOR) { serializePosixUserDocument(serializer, it) } }
        input.rootDirectory?.let { structField(ROOTDIRECTORY_DESCRIPTOR) { serializeRootDirectoryDocument(serializer, it) } }
        // Tags are written in list order; a null list omits the key, while an empty list is still
        // passed to listField.
        input.tags?.let { list ->
            listField(TAGS_DESCRIPTOR) { for (el0 in list) serializeTagDocument(serializer, el0) }
        }
    }
}
