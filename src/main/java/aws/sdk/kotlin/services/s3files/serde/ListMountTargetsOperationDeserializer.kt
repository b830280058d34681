/*
 * Turns the HTTP response for ListMountTargets into a ListMountTargetsResponse, or throws the service error it carries.
 */
package aws.sdk.kotlin.services.s3files.serde

import aws.sdk.kotlin.services.s3files.model.ListMountTargetsDescription
import aws.sdk.kotlin.services.s3files.model.ListMountTargetsResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Produces a ListMountTargetsResponse holding one page of mount targets and the token for the next
 * page.
 */
class ListMountTargetsOperationDeserializer : HttpDeserializer.NonStreaming<ListMountTargetsResponse> {

    /**
     * A non-success status is handed, along with the context and the payload, to
     * throwS3FilesError; only success statuses reach the body parser.
     */
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListMountTargetsResponse =
        if (!call.response.status.isSuccess()) throwS3FilesError(context, call, payload)
        else {
            val builder = ListMountTargetsResponse.Builder()
            // A null payload skips parsing, leaving mountTargets and nextToken unset before
            // correctErrors and build.
            payload?.let { deserializeListMountTargetsOperationBody(builder, it) }
            builder.correctErrors()
            builder.build()
        }
}

/**
 * Parses the top-level object and writes into the caller's builder, which the caller then
 * finishes.
 */
private fun deserializeListMountTargetsOperationBody(builder: ListMountTargetsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val MOUNTTARGETS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("mountTargets"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MOUNTTARGETS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                MOUNTTARGETS_DESCRIPTOR.index -> builder.mountTargets =
                    deserializer.deserializeList(MOUNTTARGETS_DESCRIPTOR) {
                        val col0 = mutableListOf<ListMountTargetsDescription>()
                        // An empty array yields an empty list, which is distinct from an absent
                        // mountTargets key, which stays unset.
                        while (hasNextElement()) {
                            // A JSON null element throws DeserializationException for the whole
                            // response. For example, [{...}, null] fails on the second element.
                            val el0 = if (nextHasValue()) deserializeListMountTargetsDescriptionDocument(deserializer) else throw DeserializationException("Invalid server response, missing required field from 'mountTargets'.")
                            col0.add(el0)
                        }
                        col0
                    }
                // nextToken is stored as the raw string. It stays unset when the reply omits it.
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                // null means the object has ended. Unknown top-level keys are skipped by
                // skipValue.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
