/*
 * Reads one JSON object into CreationPermissions; other keys are skipped.
 */
package aws.sdk.kotlin.services.s3files.serde

import aws.sdk.kotlin.services.s3files.model.CreationPermissions
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads one JSON object from a deserializer the caller has already positioned. It fills a
 * CreationPermissions builder and returns the built value. Keys not listed in OBJ_DESCRIPTOR are
 * skipped.
 */
fun deserializeCreationPermissionsDocument(deserializer: Deserializer): CreationPermissions {
    val builder = CreationPermissions.Builder()
    val OWNERGID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("ownerGid"))
    val OWNERUID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("ownerUid"))
    val PERMISSIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("permissions"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(OWNERGID_DESCRIPTOR)
        field(OWNERUID_DESCRIPTOR)
        field(PERMISSIONS_DESCRIPTOR)
    }

    // The loop runs until findNextFieldIndex returns null at the end of the object. Any other
    // unmatched index is consumed with skipValue so the next key can be read.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Both owner ids are read as Long values, matching the SerialKind.Long
                // descriptors.
                OWNERGID_DESCRIPTOR.index -> builder.ownerGid = deserializeLong()
                OWNERUID_DESCRIPTOR.index -> builder.ownerUid = deserializeLong()
                PERMISSIONS_DESCRIPTOR.index -> builder.permissions = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // correctErrors runs before build, so its changes are in place when the value is built.
    builder.correctErrors()
    return builder.build()
}
