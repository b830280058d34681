/*
 * Writes a PosixUser as a JSON object with uid, gid and the secondary group ids.
 */
package aws.sdk.kotlin.services.s3files.serde

import aws.sdk.kotlin.services.s3files.model.PosixUser
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

/**
 * Writes into the caller's serializer, so the output can sit as a nested struct or as a list
 * element.
 */
fun serializePosixUserDocument(serializer: Serializer, input: PosixUser) {
    val GID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("gid"))
    val SECONDARYGIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("secondaryGids"))
    val UID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("uid"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(GID_DESCRIPTOR)
        field(SECONDARYGIDS_DESCRIPTOR)
        field(UID_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // gid and uid go straight to field without a null check, unlike secondaryGids below.
        field(GID_DESCRIPTOR, input.gid)
        // The secondaryGids key is written only when the list is non-null. An empty list gives an
        // empty array, and elements keep their order, e.g. [1001,1002].
        input.secondaryGids?.let { gids ->
            listField(SECONDARYGIDS_DESCRIPTOR) {
                for (el0 in gids) serializeLong(el0)
            }
        }
        field(UID_DESCRIPTOR, input.uid)
    }
}
