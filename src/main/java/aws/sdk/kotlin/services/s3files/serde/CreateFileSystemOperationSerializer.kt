/*
 * Builds the POST /file-systems request with a JSON body.
 */
package aws.sdk.kotlin.services.s3files.serde

import aws.sdk.kotlin.services.s3files.model.CreateFileSystemRequest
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
 * Serializes a CreateFileSystemRequest into a POST on the fixed file-systems path. The private
 * helper below writes the JSON body. No input field goes into the URL or the headers, so the only
 * header set is Content-Type.
 */
class CreateFileSystemOperationSerializer : HttpSerializer.NonStreaming<CreateFileSystemRequest> {
    override fun serialize(context: ExecutionContext, input: CreateFileSystemRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST

        // encodedSegments takes strings that are already encoded, so the literal segment goes
        // through PercentEncoding.Path first; the resulting path is /file-systems.
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("file-systems"))
        }

        val serializer = JsonSerializer()
        serializeCreateFileSystemOperationBody(context, serializer, input)
        // The helper writes the whole object before toByteArray is read, so the body is captured
        // only after every field has been written.
        builder.body = serializer.toByteArray()
        builder.headers["Content-Type"] = "application/json"
        return builder
    }
}

/**
 * The descriptors are rebuilt on each call. Their order in OBJ_DESCRIPTOR sets the field indices,
 * and the struct block below writes fields through the same descriptor instances.
 */
private fun serializeCreateFileSystemOperationBody(context: ExecutionContext, serializer: Serializer, input: CreateFileSystemRequest) {
    val BUCKET_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("bucket"))
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientToken"))
    val KMSKEYID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("kmsKeyId"))
    val PREFIX_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("prefix"))
    val ROLEARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("roleArn"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("tags"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(BUCKET_DESCRIPTOR)
        field(CLIENTTOKEN_DESCRIPTOR)
        field(KMSKEYID_DESCRIPTOR)
        field(PREFIX_DESCRIPTOR)
        field(ROLEARN_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(BUCKET_DESCRIPTOR, input.bucket)
        // A clientToken set by the caller wins. Without one, a token comes from the
        // IdempotencyTokenProvider in the context, if one is registered, so each serialize call on
        // a token-less request generates a fresh value. If no provider is registered, null is
        // passed on.
        field(CLIENTTOKEN_DESCRIPTOR, input.clientToken ?: context.getOrNull(SdkClientOption.IdempotencyTokenProvider)?.generateToken())
        field(KMSKEYID_DESCRIPTOR, input.kmsKeyId)
        field(PREFIX_DESCRIPTOR, input.prefix)
        field(ROLEARN_DESCRIPTOR, input.roleArn)
        // Tags are written only when the list is non-null. An empty list still yields an empty
        // array. Each element is written by serializeTagDocument into the same serializer, so
        // nested tag objects land inside this body.
        input.tags?.let { list ->
            listField(TAGS_DESCRIPTOR) { for (el0 in list) serializeTagDocument(serializer, el0) }
        }
    }
}
