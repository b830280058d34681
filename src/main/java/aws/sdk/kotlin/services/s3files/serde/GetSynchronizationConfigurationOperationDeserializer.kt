/*
 * Turns the HTTP response for a synchronization-configuration lookup into either a thrown
 * exception or fields on a response builder. On the error path, the restJson1 error code is read
 * from the headers and payload and sent to a matching exception deserializer. Codes with no match
 * get a generic S3FilesException, and every thrown exception gets error metadata from the wrapped
 * response. On the success path, the JSON object is walked once, filling the expiration rules, the
 * import rules and the latest version number on the caller's builder, and each list element is
 * handed to a per-rule document deserializer.
 */
package aws.sdk.kotlin.services.s3files.serde

import aws.sdk.kotlin.services.s3files.model.ExpirationDataRule
import aws.sdk.kotlin.services.s3files.model.GetSynchronizationConfigurationResponse
import aws.sdk.kotlin.services.s3files.model.ImportDataRule
import aws.sdk.kotlin.services.s3files.model.S3FilesException
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class GetSynchronizationConfigurationOperationDeserializer : HttpDeserializer.NonStreaming<GetSynchronizationConfigurationResponse> {

    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetSynchronizationConfigurationResponse =
        if (!call.response.status.isSuccess()) throwGetSynchronizationConfigurationError(context, call, payload ?: ByteArray(0))
        else {
            val builder = GetSynchronizationConfigurationResponse.Builder()
            payload?.let { deserializeGetSynchronizationConfigurationOperationBody(builder, it) }
            builder.correctErrors()
            builder.build()
        }
}

/**
 * Declared to return Nothing because every path through it ends in a throw, so callers can use it
 * as an expression that never completes.
 */
private fun throwGetSynchronizationConfigurationError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray
): Nothing {
    // Rebuilds the response, and then the call, around the already-read payload bytes, so the
    // per-code deserializers and setAseErrorMetadata work from a response that carries this body.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the error envelope itself cannot be parsed, a generic exception is thrown with the parse
    // failure as its cause and null error details for the metadata.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw S3FilesException("Failed to parse response as 'restJson1' error", ex).also { setAseErrorMetadata(it, wrappedCall.response, null) }
    }
    // A code with no branch falls out of the when. For example, "AccessDeniedException" has no
    // branch, so the generic S3FilesException below is thrown with the parsed message.
    when (errorDetails.code) {
        "InternalServerException" -> throw InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload).also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
        "ResourceNotFoundException" -> throw ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload).also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
        "ThrottlingException" -> throw ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload).also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
        "ValidationException" -> throw ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload).also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
    }
    throw S3FilesException(errorDetails.message).also { setAseErrorMetadata(it, wrappedResponse, errorDetails) }
}

/**
 * Fills the caller's builder in place and returns nothing, so the caller still has to build the
 * response; payload must be the whole JSON body.
 */
private fun deserializeGetSynchronizationConfigurationOperationBody(
    builder: GetSynchronizationConfigurationResponse.Builder,
    payload: ByteArray
) {
    val deserializer = JsonDeserializer(payload)
    val EXPIRATION_DATA_RULES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("expirationDataRules"))
    val IMPORT_DATA_RULES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("importDataRules"))
    val LATEST_VERSION_NUMBER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, JsonSerialName("latestVersionNumber"))
    // Each field descriptor is matched by the index it gets from being registered in this object
    // descriptor, and findNextFieldIndex returns that index for the matching JSON key.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(EXPIRATION_DATA_RULES_DESCRIPTOR)
        field(IMPORT_DATA_RULES_DESCRIPTOR)
        field(LATEST_VERSION_NUMBER_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // The loop ends only when findNextFieldIndex returns null at the end of the object; keys
        // not described above go to skipValue.
        while (true) {
            when (findNextFieldIndex()) {
                EXPIRATION_DATA_RULES_DESCRIPTOR.index -> builder.expirationDataRules =
                    deserializer.deserializeList(EXPIRATION_DATA_RULES_DESCRIPTOR) {
                        val col0 = mutableListOf<ExpirationDataRule>()
                        while (hasNextElement()) {
                            // A JSON null inside the array aborts the whole response with
                            // DeserializationException rather than being dropped, so [{...}, null]
                            // fails.
                            val el0 = if (nextHasValue()) deserializeExpirationDataRuleDocument(deserializer) else throw DeserializationException("Invalid server response, missing required field from 'expirationDataRules'.")
                            col0.add(el0)
                        }
                        col0
                    }
                IMPORT_DATA_RULES_DESCRIPTOR.index -> builder.importDataRules =
                    deserializer.deserializeList(IMPORT_DATA_RULES_DESCRIPTOR) {
                        val col0 = mutableListOf<ImportDataRule>()
                        while (hasNextElement()) {
                            // Same rule as for expiration rules: a null element throws instead of
                            // being skipped.
                            val el0 = if (nextHasValue()) deserializeImportDataRuleDocument(deserializer) else throw DeserializationException("Invalid server response, missing required field from 'importDataRules'.")
                            col0.add(el0)
                        }
                        col0
                    }
                // The version number is read as a 32-bit Int.
                LATEST_VERSION_NUMBER_DESCRIPTOR.index -> builder.latestVersionNumber = deserializeInt()
                null -> break // end of struct
                else -> skipValue()
            }
        }
    }
}
