// Stand-in for the client runtime's restJson1 error reader: the error code from the X-Amzn-ErrorType
// header or the body's code/__type member, and the body's message.
package aws.smithy.kotlin.runtime.awsprotocol.json

import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
import aws.smithy.kotlin.runtime.http.Headers
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject

object RestJsonErrorDeserializer {
    fun deserialize(headers: Headers, payload: ByteArray?): ErrorDetails {
        val body = payload?.takeIf { it.isNotEmpty() }?.let { Json.parseToJsonElement(it.decodeToString()).jsonObject }
        fun member(vararg names: String) = names.firstNotNullOfOrNull { (body?.get(it) as? JsonPrimitive)?.contentOrNull }
        // A code may come as "aws.namespace#Code:extra"; only "Code" is kept.
        val code = (headers["X-Amzn-ErrorType"] ?: member("code", "__type"))?.substringBefore(':')?.substringAfterLast('#')
        return ErrorDetails(code, member("message", "Message"), headers["X-Amzn-RequestId"])
    }
}
