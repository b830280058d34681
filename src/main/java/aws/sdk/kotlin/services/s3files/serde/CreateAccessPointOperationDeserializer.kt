/*
 * Turns the HTTP response for CreateAccessPoint into a CreateAccessPointResponse, or throws the service error it carries.
 */
package aws.sdk.kotlin.services.s3files.serde

import aws.sdk.kotlin.services.s3files.model.CreateAccessPointResponse
import aws.sdk.kotlin.services.s3files.model.LifeCycleState
import aws.sdk.kotlin.services.s3files.model.Tag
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
 * Converts a CreateAccessPoint HTTP reply into a response model. deserialize checks the status
 * first and hands any non-success reply to throwS3FilesError. On success it fills a
 * CreateAccessPointResponse.Builder from the JSON body, runs correctErrors, and then builds. The
 * body reader matches each JSON key to a field descriptor and stores scalar values directly. It
 * hands nested objects and list elements to the shared PosixUser, RootDirectory and Tag document
 * readers, and converts the status string through LifeCycleState.fromValue.
 */
class CreateAccessPointOperationDeserializer : HttpDeserializer.NonStreaming<CreateAccessPointResponse> {

    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): CreateAccessPointResponse =
        if (!call.response.status.isSuccess()) throwS3FilesError(context, call, payload)
        else {
            val builder = CreateAccessPointResponse.Builder()
            // A null payload skips parsing entirely, so the response is built from an empty
            // builder after correctErrors.
            payload?.let { deserializeCreateAccessPointOperationBody(builder, it) }
            // correctErrors runs after parsing and before build, so anything it changes on the
            // builder is in place when build reads it.
            builder.correctErrors()
            builder.build()
        }
}

private fun deserializeCreateAccessPointOperationBody(builder: CreateAccessPointResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ACCESSPOINTARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("accessPointArn"))
    val ACCESSPOINTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("accessPointId"))
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientToken"))
    val FILESYSTEMID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("fileSystemId"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val OWNERID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ownerId"))
    val POSIXUSER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("posixUser"))
    val ROOTDIRECTORY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("rootDirectory"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("status"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("tags"))
    // The object descriptor gives each registered field the index that the when below matches on,
    // so a field must be registered here for its branch to be chosen.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACCESSPOINTARN_DESCRIPTOR)
        field(ACCESSPOINTID_DESCRIPTOR)
        field(CLIENTTOKEN_DESCRIPTOR)
        field(FILESYSTEMID_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(OWNERID_DESCRIPTOR)
        field(POSIXUSER_DESCRIPTOR)
        field(ROOTDIRECTORY_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ACCESSPOINTARN_DESCRIPTOR.index -> builder.accessPointArn = deserializeString()
                ACCESSPOINTID_DESCRIPTOR.index -> builder.accessPointId = deserializeString()
                CLIENTTOKEN_DESCRIPTOR.index -> builder.clientToken = deserializeString()
                FILESYSTEMID_DESCRIPTOR.index -> builder.fileSystemId = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                OWNERID_DESCRIPTOR.index -> builder.ownerId = deserializeString()
                // The nested reader receives the same deserializer, so it consumes the posixUser
                // object in place and the loop resumes at the next key.
                POSIXUSER_DESCRIPTOR.index -> builder.posixUser = deserializePosixUserDocument(deserializer)
                ROOTDIRECTORY_DESCRIPTOR.index -> builder.rootDirectory = deserializeRootDirectoryDocument(deserializer)
                STATUS_DESCRIPTOR.index -> builder.status = LifeCycleState.fromValue(deserializeString())
                TAGS_DESCRIPTOR.index -> builder.tags =
                    deserializer.deserializeList(TAGS_DESCRIPTOR) {
                        val col0 = mutableListOf<Tag>()
                        while (hasNextElement()) {
                            // A JSON null inside the tags array is rejected with
                            // DeserializationException instead of being stored as a null element.
                            val el0 = if (nextHasValue()) deserializeTagDocument(deserializer) else throw DeserializationException("Invalid server response, missing required field from 'tags'.")
                            col0.add(el0)
                        }
                        col0
                    }
                // findNextFieldIndex yields null at the end of the object, which ends the loop;
                // keys with no matching descriptor fall to skipValue and are ignored.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
