/*
 * Reads one JSON object into an ExpirationDataRule. Only the daysAfterLastAccess integer is kept,
 * and any other key is skipped. Values are set on a builder as the struct iterator reaches them,
 * and the builder is then corrected and built.
 */
package aws.sdk.kotlin.services.s3files.serde

import aws.sdk.kotlin.services.s3files.model.ExpirationDataRule
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun deserializeExpirationDataRuleDocument(deserializer: Deserializer): ExpirationDataRule {
    val builder = ExpirationDataRule.Builder()
    val DAYSAFTERLASTACCESS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("daysAfterLastAccess"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DAYSAFTERLASTACCESS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        while (true) {
            // findNextFieldIndex returns the index of the matched descriptor, null once the object
            // ends, or some other value for an unknown key, which skipValue then consumes.
            when (findNextFieldIndex()) {
                DAYSAFTERLASTACCESS_DESCRIPTOR.index -> builder.daysAfterLastAccess = deserializeInt()
                null -> break
                else -> skipValue()
            }
        }
    }

    builder.correctErrors()
    return builder.build()
}
