/*
 * Writes an ImportDataRule as a JSON object with prefix, trigger and sizeLessThan keys, in the
 * JSON form the matching deserializer reads back.
 */
package aws.sdk.kotlin.services.s3files.serde

import aws.sdk.kotlin.services.s3files.model.ImportDataRule
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeImportDataRuleDocument(serializer: Serializer, input: ImportDataRule) {
    val PREFIX_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("prefix"))
    val SIZE_LESS_THAN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Long, JsonSerialName("sizeLessThan"))
    val TRIGGER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("trigger"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(PREFIX_DESCRIPTOR)
        field(SIZE_LESS_THAN_DESCRIPTOR)
        field(TRIGGER_DESCRIPTOR)
    }
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(PREFIX_DESCRIPTOR, input.prefix)
        // The trigger is written as its string value. It comes before sizeLessThan here, unlike
        // the descriptor order, which does no harm because the reader matches keys by name.
        field(TRIGGER_DESCRIPTOR, input.trigger.value)
        field(SIZE_LESS_THAN_DESCRIPTOR, input.sizeLessThan)
    }
}
