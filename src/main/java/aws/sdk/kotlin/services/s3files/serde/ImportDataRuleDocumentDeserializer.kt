/*
 * Reads one import-data rule JSON object from a deserializer it shares with its caller and returns
 * a built ImportDataRule. The prefix, the size limit and the trigger are taken by key, and any
 * other key is skipped.
 */
package aws.sdk.kotlin.services.s3files.serde

import aws.sdk.kotlin.services.s3files.model.ImportDataRule
import aws.sdk.kotlin.services.s3files.model.ImportTrigger
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeImportDataRuleDocument(deserializer: Deserializer): ImportDataRule {
    val builder = ImportDataRule.Builder()
    val PREFIX_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("prefix"))
    val SIZE_LESS_THAN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("sizeLessThan"))
    val TRIGGER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("trigger"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PREFIX_DESCRIPTOR)
        field(SIZE_LESS_THAN_DESCRIPTOR)
        field(TRIGGER_DESCRIPTOR)
    }

    // The deserializer belongs to the caller, so reading stops at this object's closing brace and
    // the caller's list loop goes on with the next element.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        while (true) {
            when (findNextFieldIndex()) {
                PREFIX_DESCRIPTOR.index -> builder.prefix = deserializeString()
                SIZE_LESS_THAN_DESCRIPTOR.index -> builder.sizeLessThan = deserializeLong()
                // The trigger arrives as a string and is mapped to ImportTrigger by fromValue.
                TRIGGER_DESCRIPTOR.index -> builder.trigger = ImportTrigger.fromValue(deserializeString())
                null -> break // end of struct
                else -> skipValue()
            }
        }
    }
    // Called after all fields are read, so it sees the final values before build runs.
    builder.correctErrors()
    return builder.build()
}
