/*
 * Reads one access point entry of a ListAccessPoints reply; other keys are skipped.
 */
package aws.sdk.kotlin.services.s3files.serde

import aws.sdk.kotlin.services.s3files.model.LifeCycleState
import aws.sdk.kotlin.services.s3files.model.ListAccessPointsDescription
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads the object at the deserializer's current position and returns it built. The list readers
 * in ListAccessPointsOperationDeserializer pass their own deserializer, so each call consumes one
 * list element.
 */
fun deserializeListAccessPointsDescriptionDocument(deserializer: Deserializer): ListAccessPointsDescription {
    val builder = ListAccessPointsDescription.Builder()
    val ACCESSPOINTARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("accessPointArn"))
    val ACCESSPOINTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("accessPointId"))
    val FILESYSTEMID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("fileSystemId"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val OWNERID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ownerId"))
    // posixUser and rootDirectory are nested objects. They are declared as Struct kinds and are
    // read by their own document functions rather than as strings.
    val POSIXUSER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("posixUser"))
    val ROOTDIRECTORY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("rootDirectory"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("status"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACCESSPOINTARN_DESCRIPTOR)
        field(ACCESSPOINTID_DESCRIPTOR)
        field(FILESYSTEMID_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(OWNERID_DESCRIPTOR)
        field(POSIXUSER_DESCRIPTOR)
        field(ROOTDIRECTORY_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
    }

    // The loop runs until findNextFieldIndex returns null. Missing keys leave their builder
    // properties unset, and repeated keys keep the last value.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ACCESSPOINTARN_DESCRIPTOR.index -> builder.accessPointArn = deserializeString()
                ACCESSPOINTID_DESCRIPTOR.index -> builder.accessPointId = deserializeString()
                FILESYSTEMID_DESCRIPTOR.index -> builder.fileSystemId = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                OWNERID_DESCRIPTOR.index -> builder.ownerId = deserializeString()
                // The nested reader gets the same deserializer and reads the whole posixUser
                // object before this loop asks for the next key.
                POSIXUSER_DESCRIPTOR.index -> builder.posixUser = deserializePosixUserDocument(deserializer)
                // rootDirectory works the same way as posixUser: deserializeRootDirectoryDocument
                // consumes the nested object and returns the built value.
                ROOTDIRECTORY_DESCRIPTOR.index -> builder.rootDirectory = deserializeRootDirectoryDocument(deserializer)
                // The status string is converted by LifeCycleState.fromValue, so that function
                // decides how each value maps.
                STATUS_DESCRIPTOR.index -> builder.status = LifeCycleState.fromValue(deserializeString())
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // correctErrors runs once per entry after all of its keys are read, and build then creates the
    // description that the caller adds to its list.
    builder.correctErrors()
    return builder.build()
}
