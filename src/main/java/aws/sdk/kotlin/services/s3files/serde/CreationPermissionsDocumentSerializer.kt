/*
 * Writes CreationPermissions as a JSON object with the owner ids and the permission string.
 */
package aws.sdk.kotlin.services.s3files.serde

import aws.sdk.kotlin.services.s3files.model.CreationPermissions
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes CreationPermissions as one JSON object into a caller-supplied serializer, so it can be
 * nested inside an enclosing struct. The three fields use the same JSON names that
 * deserializeCreationPermissionsDocument reads.
 */
fun serializeCreationPermissionsDocument(serializer: Serializer, input: CreationPermissions) {
    val OWNERGID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("ownerGid"))
    val OWNERUID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("ownerUid"))
    val PERMISSIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("permissions"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(OWNERGID_DESCRIPTOR)
        field(OWNERUID_DESCRIPTOR)
        field(PERMISSIONS_DESCRIPTOR)
    }

    // The fields are written in descriptor order. The gid and uid are Long values, and permissions
    // is a string.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(OWNERGID_DESCRIPTOR, input.ownerGid)
        field(OWNERUID_DESCRIPTOR, input.ownerUid)
        field(PERMISSIONS_DESCRIPTOR, input.permissions)
    }
}
