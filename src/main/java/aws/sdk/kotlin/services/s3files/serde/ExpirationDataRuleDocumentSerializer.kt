/*
 * Writes an ExpirationDataRule as a JSON object with one integer field, daysAfterLastAccess,
 * declared by a field descriptor and emitted inside serializeStruct.
 */
package aws.sdk.kotlin.services.s3files.serde

import aws.sdk.kotlin.services.s3files.model.ExpirationDataRule
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.serializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

fun serializeExpirationDataRuleDocument(serializer: Serializer, input: ExpirationDataRule) {
    // This JSON name matches the one in deserializeExpirationDataRuleDocument, so a rule written
    // here reads back into the same builder field.
    val DAYSAFTERLASTACCESS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("daysAfterLastAccess"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(DAYSAFTERLASTACCESS_DESCRIPTOR)
    }

    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        field(DAYSAFTERLASTACCESS_DESCRIPTOR, input.daysAfterLastAccess)
    }
}
