/*
 * Reads one JSON object into a RootDirectory, handing the nested creation permissions to their
 * document deserializer; other keys are skipped.
 */
package aws.sdk.kotlin.services.s3files.serde

import aws.sdk.kotlin.services.s3files.model.RootDirectory
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Consumes one object from the caller's deserializer and returns the built RootDirectory.
 */
fun deserializeRootDirectoryDocument(deserializer: Deserializer): RootDirectory {
    val builder = RootDirectory.Builder()
    val CREATIONPERMISSIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("creationPermissions"))
    val PATH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("path"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CREATIONPERMISSIONS_DESCRIPTOR)
        field(PATH_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // The nested object is passed to deserializeCreationPermissionsDocument on the
                // same deserializer. That call consumes the whole nested object before the loop
                // looks for the next key.
                CREATIONPERMISSIONS_DESCRIPTOR.index -> builder.creationPermissions = deserializeCreationPermissionsDocument(deserializer)
                PATH_DESCRIPTOR.index -> builder.path = deserializeString()
                // Reaching the end of the object stops the loop; unknown keys are skipped.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // correctErrors runs before build even if either key was absent.
    builder.correctErrors()
    return builder.build()
}
