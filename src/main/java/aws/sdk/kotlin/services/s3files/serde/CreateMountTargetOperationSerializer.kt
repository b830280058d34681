/*
 * Builds the POST /mount-targets request with a JSON body.
 */
package aws.sdk.kotlin.services.s3files.serde

import aws.sdk.kotlin.services.s3files.model.CreateMountTargetRequest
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
 * Serializes a CreateMountTargetRequest into a POST on /mount-targets with a JSON body. Every
 * input field goes into the body, and the URL carries only the literal segment.
 */
class CreateMountTargetOperationSerializer : HttpSerializer.NonStreaming<CreateMountTargetRequest> {
    override fun serialize(context: ExecutionContext, input: CreateMountTargetRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST

        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("mount-targets"))
        }

        val serializer = JsonSerializer()
        // The context is passed on with the input, matching the shape of the other body helpers.
        serializeCreateMountTargetOperationBody(context, serializer, input)
        // The bytes are taken only after the helper has finished writing the struct.
        builder.body = serializer.toByteArray()
        builder.headers["Content-Type"] = "application/json"
        return builder
    }
}

/**
 * Writes the request as one JSON object. The descriptors are recreated per call, and their order
 * in OBJ_DESCRIPTOR fixes the field indices.
 */
private fun serializeCreateMountTargetOperationBody(context: ExecutionContext, serializer: Serializer, input: CreateMountTargetRequest) {
    val FILESYSTEMID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("fileSystemId"))
    val IPADDRESSTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ipAddressType"))
    val IPV4ADDRESS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ipv4Address"))
    val IPV6ADDRESS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ipv6Address"))
    val SECURITYGROUPS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("securityGroups"))
    val SUBNETID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("subnetId"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FILESYSTEMID_DESCRIPTOR)
        field(IPADDRESSTYPE_DESCRIPTOR)
        field(IPV4ADDRESS_DESCRIPTOR)
        field(IPV6ADDRESS_DESCRIPTOR)
        field(SECURITYGROUPS_DESCRIPTOR)
        field(SUBNETID_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(FILESYSTEMID_DESCRIPTOR, input.fileSystemId)
        // The enum is written as its value string. When ipAddressType is absent, null is passed
        // on.
        field(IPADDRESSTYPE_DESCRIPTOR, input.ipAddressType?.value)
        field(IPV4ADDRESS_DESCRIPTOR, input.ipv4Address)
        field(IPV6ADDRESS_DESCRIPTOR, input.ipv6Address)
        // The list is written only when non-null, and an empty list produces an empty array.
        // Elements are written as plain strings in list order.
        input.securityGroups?.let { list ->
            listField(SECURITYGROUPS_DESCRIPTOR) { for (el0 in list) serializeString(el0) }
        }
        // subnetId is written after the list, following the descriptor order.
        field(SUBNETID_DESCRIPTOR, input.subnetId)
    }
}
