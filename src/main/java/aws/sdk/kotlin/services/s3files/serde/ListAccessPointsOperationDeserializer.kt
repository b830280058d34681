/*
 * Turns the HTTP response for ListAccessPoints into a ListAccessPointsResponse, or throws the service error it carries.
 */
package aws.sdk.kotlin.services.s3files.serde

import aws.sdk.kotlin.services.s3files.model.ListAccessPointsDescription
import aws.sdk.kotlin.services.s3files.model.ListAccessPointsResponse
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
 * Produces a ListAccessPointsResponse holding one page of access points and the token for the next
 * page.
 */
class ListAccessPointsOperationDeserializer : HttpDeserializer.NonStreaming<ListAccessPointsResponse> {

    /**
     * A non-success status goes to throwS3FilesError with the context, the call and the payload;
     * only success statuses parse the body.
     */
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): ListAccessPointsResponse =
        if (!call.response.status.isSuccess()) throwS3FilesError(context, call, payload)
        else {
            val builder = ListAccessPointsResponse.Builder()
            // A null payload skips parsing, so accessPoints and nextToken both stay unset before
            // correctErrors and build run.
            payload?.let { deserializeListAccessPointsOperationBody(builder, it) }
            builder.correctErrors()
            builder.build()
        }
}

/**
 * Parses the top-level object and writes the results straight into the caller's builder.
 */
private fun deserializeListAccessPointsOperationBody(builder: ListAccessPointsResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // accessPoints is a list kind whose elements are whole objects. nextToken is a plain string.
    val ACCESSPOINTS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("accessPoints"))
    val NEXTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("nextToken"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACCESSPOINTS_DESCRIPTOR)
        field(NEXTTOKEN_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ACCESSPOINTS_DESCRIPTOR.index -> builder.accessPoints =
                    deserializer.deserializeList(ACCESSPOINTS_DESCRIPTOR) {
                        val col0 = mutableListOf<ListAccessPointsDescription>()
                        // An empty array gives an empty list, which is different from an absent
                        // key, which leaves accessPoints unset.
                        while (hasNextElement()) {
                            // nextHasValue is false for a JSON null element, and that aborts the
                            // whole response with DeserializationException rather than skipping
                            // the element.
                            val el0 = if (nextHasValue()) deserializeListAccessPointsDescriptionDocument(deserializer) else throw DeserializationException("Invalid server response, missing required field from 'accessPoints'.")
                            col0.add(el0)
                        }
                        col0
                    }
                // nextToken is copied as-is. When the key is absent it stays unset, which the
                // caller can treat as the last page.
                NEXTTOKEN_DESCRIPTOR.index -> builder.nextToken = deserializeString()
                // null ends the loop at the end of the object. Any other unknown key is skipped by
                // skipValue.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
