/*
 * Turns the HTTP response for ListFileSystems into a ListFileSystemsResponse, or throws the service error it carries.
 */
package aws.sdk.kotlin.services.s3files.serde

import aws.sdk.kotlin.services.s3files.model.ListFileSystemsDescription
import aws.sdk.kotlin.services.s3files.model.ListFileSystemsResponse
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
 * Converts a ListFileSystems HTTP call into a ListFileSystemsResponse holding one page of file
 * systems.
 */
class ListFileSystemsOperationDeserializer : HttpDeserializer.NonStreaming<ListFileSystemsResponse> {

    /**
     * Any non-success status is passed, along with the context and the payload, to
     * throwS3FilesError; only success statuses parse the body.
     */
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListFileSystemsResponse =
        if (!call.response.status.isSuccess()) throwS3FilesError(context, call, payload)
        else {
            val builder = ListFileSystemsResponse.Builder()
            // When the payload is null, parsing is skipped and fileSystems and nextToken stay
            // unset.
            payload?.let { deserializeListFileSystemsOperationBody(builder, it) }
            // correctErrors always runs on the success path before build, whether or not a body
            // was parsed.
            builder.correctErrors()
            builder.build()
        }
}

/**
 * Fills the caller's builder from the top-level JSON object; the function itself returns nothing.
 */
private fun deserializeListFileSystemsOperationBody(builder: ListFileSystemsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val FILESYSTEMS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("fileSystems"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FILESYSTEMS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                FILESYSTEMS_DESCRIPTOR.index -> builder.fileSystems =
                    deserializer.deserializeList(FILESYSTEMS_DESCRIPTOR) {
                        val col0 = mutableListOf<ListFileSystemsDescription>()
                        // hasNextElement is checked before each element. An empty array ends
                        // immediately and yields an empty list.
                        while (hasNextElement()) {
                            // A JSON null in the array throws DeserializationException and fails
                            // the whole page instead of being skipped.
                            val el0 = if (nextHasValue()) deserializeListFileSystemsDescriptionDocument(deserializer) else throw DeserializationException("Invalid server response, missing required field from 'fileSystems'.")
                            col0.add(el0)
                        }
                        col0
                    }
                // nextToken keeps its raw string. When it is absent it stays unset.
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                // null ends the object. Keys other than fileSystems and nextToken fall to
                // skipValue.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
