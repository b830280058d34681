/*
 * Builds the PUT /mount-targets/{mountTargetId} request with a JSON body.
 */
package aws.sdk.kotlin.services.s3files.serde

import aws.sdk.kotlin.services.s3files.model.UpdateMountTargetRequest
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
 * Builds the PUT request for UpdateMountTarget. The mount target id goes into the path as one
 * encoded segment after mount-targets, and securityGroups is the only member written to the JSON
 * body. serialize owns the request builder, passes a fresh JsonSerializer to the body writer, and
 * then copies that serializer's bytes into the request.
 */
class UpdateMountTargetOperationSerializer : HttpSerializer.NonStreaming<UpdateMountTargetRequest> {
    override fun serialize(context: ExecutionContext, input: UpdateMountTargetRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.PUT

        // This check runs before the path is built, so a null id throws IllegalArgumentException
        // on the client side and no request is returned.
        require(input.mountTargetId != null) { "mountTargetId is bound to the URI and must not be null" }
        builder.url.path.encodedSegments {
            add(PercentEncoding.Path.encode("mount-targets"))
            add(PercentEncoding.SmithyLabel.encode(input.mountTargetId))
        }

        val serializer = JsonSerializer()
        serializeUpdateMountTargetOperationBody(context, serializer, input)
        // A body is always attached. When securityGroups is null it is the empty object {}.
        builder.body = serializer.toByteArray()
        builder.headers["Content-Type"] = "application/json"
        return builder
    }
}

private fun serializeUpdateMountTargetOperationBody(context: ExecutionContext, serializer: Serializer, input: UpdateMountTargetRequest) {
    val SECURITYGROUPS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("securityGroups"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(SECURITYGROUPS_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // A null list leaves the key out, while an empty list writes "securityGroups":[]. For
        // example, [sg-2, sg-3] gives {"securityGroups":["sg-2","sg-3"]}, in list order.
        input.securityGroups?.let { list ->
            listField(SECURITYGROUPS_DESCRIPTOR) { for (el0 in list) serializeString(el0) }
        }
    }
}
