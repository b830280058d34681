/*
 * Writes a RootDirectory as a JSON object with its path and nested creation permissions.
 */
package aws.sdk.kotlin.services.s3files.serde

import aws.sdk.kotlin.services.s3files.model.RootDirectory
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes into the caller's serializer, so the object can be nested in a parent request body.
 */
fun serializeRootDirectoryDocument(serializer: Serializer, input: RootDirectory) {
    val CREATIONPERMISSIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("creationPermissions"))
    val PATH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("path"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CREATIONPERMISSIONS_DESCRIPTOR)
        field(PATH_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // The creationPermissions key is written only when it is non-null. Its contents come from
        // serializeCreationPermissionsDocument inside structField. path is passed to field without
        // a null check.
        input.creationPermissions?.let { structField(CREATIONPERMISSIONS_DESCRIPTOR) { serializeCreationPermissionsDocument(serializer, it) } }
        field(PATH_DESCRIPTOR, input.path)
    }
}
