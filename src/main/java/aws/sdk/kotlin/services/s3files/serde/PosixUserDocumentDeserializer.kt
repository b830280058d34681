/*
 * Reads one JSON object into a PosixUser; other keys are skipped.
 */
package aws.sdk.kotlin.services.s3files.serde

import aws.sdk.kotlin.services.s3files.model.PosixUser
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Reads from the caller's deserializer at its current position. Inside a parent object or list it
 * consumes exactly one object and leaves the stream just after it.
 */
fun deserializePosixUserDocument(deserializer: Deserializer): PosixUser {
    val builder = PosixUser.Builder()
    // gid and uid are read as Long. The order of the field() calls below sets the indices that the
    // when matches on.
    val GID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("gid"))
    val SECONDARYGIDS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("secondaryGids"))
    val UID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("uid"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(GID_DESCRIPTOR)
        field(SECONDARYGIDS_DESCRIPTOR)
        field(UID_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                GID_DESCRIPTOR.index -> builder.gid = deserializeLong()
                // secondaryGids must be a JSON array of numbers, read in order: [1001, 1002]
                // becomes listOf(1001L, 1002L). A null element throws DeserializationException,
                // and an empty array gives an empty list.
                SECONDARYGIDS_DESCRIPTOR.index -> builder.secondaryGids =
                    deserializer.deserializeList(SECONDARYGIDS_DESCRIPTOR) {
                        val col0 = mutableListOf<Long>()
                        while (hasNextElement()) {
                            val el0 = if (nextHasValue()) deserializeLong() else throw DeserializationException("Invalid server response, missing required field from 'secondaryGids'.")
                            col0.add(el0)
                        }
                        col0
                    }
                UID_DESCRIPTOR.index -> builder.uid = deserializeLong()
                // null from findNextFieldIndex marks the end of the object. Keys that are not
                // listed go to skipValue.
                null -> break@loop
                else -> skipValue()
            }
        }
    }

    // correctErrors runs before build even when keys were missing from the object.
    builder.correctErrors()
    return builder.build()
}
