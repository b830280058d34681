/*
 * Turns an HTTP response for GetAccessPoint into a GetAccessPointResponse, or throws. A
 * non-success status goes straight to throwGetAccessPointError. Otherwise a builder is filled from
 * the JSON body by deserializeGetAccessPointOperationBody, then corrected and built.
 */
package aws.sdk.kotlin.services.s3files.serde

import aws.sdk.kotlin.services.s3files.model.GetAccessPointResponse
import aws.sdk.kotlin.services.s3files.model.LifeCycleState
import aws.sdk.kotlin.services.s3files.model.S3FilesException
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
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

class GetAccessPointOperationDeserializer : HttpDeserializer.NonStreaming<GetAccessPointResponse> {

    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetAccessPointResponse =
        if (!call.response.status.isSuccess()) throwGetAccessPointError(context, call, payload)
        else {
            val builder = GetAccessPointResponse.Builder()
            // A null payload skips body parsing entirely, so the builder reaches correctErrors
            // without any field set from the body.
            payload?.let { deserializeGetAccessPointOperationBody(builder, it) }
            builder.correctErrors()
            builder.build()
        }
}

/*
 * Handles both outcomes of a GetAccessPoint call. On failure, throwGetAccessPointError reads the
 * restJson1 error code from the headers and body and picks a modeled exception deserializer by
 * that code. It then attaches error metadata and throws. Unknown codes and unparsable error bodies
 * become a plain S3FilesException. On success, deserializeGetAccessPointOperationBody walks the
 * JSON object field by field into a GetAccessPointResponse builder. It hands nested structures and
 * tag list elements to per-shape document deserializers.
 */
internal fun throwGetAccessPointError(
    context: ExecutionContext,
    call: HttpCall,
    payload: ByteArray?,
): Nothing {
    // withPayload wraps the response with payload as its body, and the call is copied around it,
    // so each per-code deserializer below gets a call whose response carries those bytes.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the headers and payload can't be read as a restJson1 error, a generic S3FilesException
    // wraps the cause. Its metadata gets null error details because no code was parsed.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        throw S3FilesException("Failed to parse response as 'restJson1' error", ex).also {
            it.setAseErrorMetadata(wrappedCall.response, null)
        }
    }

    // Codes are matched as exact strings. Each known code builds its modeled exception and
    // attaches the wrapped response and parsed details before throwing.
    // For example, the code "ValidationException" is handled by ValidationExceptionDeserializer.
    when (errorDetails.code) {
        "ThrottlingException" -> {
            val e = ThrottlingExceptionDeserializer().deserialize(context, wrappedCall, payload)
            e.setAseErrorMetadata(wrappedResponse, errorDetails)
            throw e
        }
        "InternalServerException" -> {
            val e = InternalServerExceptionDeserializer().deserialize(context, wrappedCall, payload)
            e.setAseErrorMetadata(wrappedResponse, errorDetails)
            throw e
        }
        "ValidationException" -> {
            val e = ValidationExceptionDeserializer().deserialize(context, wrappedCall, payload)
            e.setAseErrorMetadata(wrappedResponse, errorDetails)
            throw e
        }
        "ResourceNotFoundException" -> {
            val e = ResourceNotFoundExceptionDeserializer().deserialize(context, wrappedCall, payload)
            e.setAseErrorMetadata(wrappedResponse, errorDetails)
            throw e
        }
    }

    // Any code not matched above, including a null code, falls through to a generic exception that
    // carries the server's message.
    throw S3FilesException(errorDetails.message).also {
        it.setAseErrorMetadata(wrappedResponse, errorDetails)
    }
}

/**
 * Fills builder from payload. Fields absent from the JSON are left as the builder had them, and
 * keys with no descriptor are skipped.
 */
internal fun deserializeGetAccessPointOperationBody(builder: GetAccessPointResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val ACCESSPOINTARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("accessPointArn"))
    val ACCESSPOINTID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("accessPointId"))
    val CLIENTTOKEN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("clientToken"))
    val FILESYSTEMID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("fileSystemId"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("name"))
    val OWNERID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ownerId"))
    val POSIXUSER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("posixUser"))
    val ROOTDIRECTORY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, JsonSerialName("rootDirectory"))
    val STATUS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("status"))
    val TAGS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("tags"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(ACCESSPOINTARN_DESCRIPTOR)
        field(ACCESSPOINTID_DESCRIPTOR)
        field(CLIENTTOKEN_DESCRIPTOR)
        field(FILESYSTEMID_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(OWNERID_DESCRIPTOR)
        field(POSIXUSER_DESCRIPTOR)
        field(ROOTDIRECTORY_DESCRIPTOR)
        field(STATUS_DESCRIPTOR)
        field(TAGS_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                ACCESSPOINTARN_DESCRIPTOR.index -> builder.accessPointArn = deserializeString()
                ACCESSPOINTID_DESCRIPTOR.index -> builder.accessPointId = deserializeString()
                CLIENTTOKEN_DESCRIPTOR.index -> builder.clientToken = deserializeString()
                FILESYSTEMID_DESCRIPTOR.index -> builder.fileSystemId = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                OWNERID_DESCRIPTOR.index -> builder.ownerId = deserializeString()
                // Nested objects are handed the same deserializer, so the nested reader consumes
                // that object before this loop looks for the next field.
                POSIXUSER_DESCRIPTOR.index -> builder.posixUser = deserializePosixUserDocument(deserializer)
                ROOTDIRECTORY_DESCRIPTOR.index -> builder.rootDirectory = deserializeRootDirectoryDocument(deserializer)
                // The enum arrives as a JSON string and is mapped through
                // LifeCycleState.fromValue.
                STATUS_DESCRIPTOR.index -> builder.status = LifeCycleState.fromValue(deserializeString())
                TAGS_DESCRIPTOR.index -> {
                    // The list is built fresh and assigned whole, replacing any tags value the
                    // builder held before.
                    builder.tags =
                        buildList {
                            deserializer.deserializeList(TAGS_DESCRIPTOR) {
                                while (hasNextElement()) {
                                    // Each element must be a non-null tag object. A JSON null
                                    // element aborts parsing with DeserializationException rather
                                    // than adding a null entry.
                                    val el0 = if (nextHasValue()) {
                                        deserializeTagDocument(deserializer)
                                    } else {
                                        throw DeserializationException("Invalid server response, missing required field from 'tags'.")
                                    }
                                    add(el0)
                                }
                            }
                        }
                }
                // The label makes this break leave the enclosing while loop, ending the struct
                // once findNextFieldIndex reports no more fields.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
