/*
 * Turns the HTTP response for GetFileSystemPolicy into a GetFileSystemPolicyResponse, or throws the service error it carries.
 */
package aws.sdk.kotlin.services.s3files.serde

import aws.sdk.kotlin.services.s3files.model.GetFileSystemPolicyResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

/**
 * Turns the HTTP call into a response. The success branch does the body parsing through the
 * private helper below.
 */
class GetFileSystemPolicyOperationDeserializer : HttpDeserializer.NonStreaming<GetFileSystemPolicyResponse> {

    /**
     * Any non-success status hands the context, the call and the raw payload to throwS3FilesError,
     * so no body parsing happens for error replies.
     */
    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): GetFileSystemPolicyResponse =
        if (!call.response.status.isSuccess()) throwS3FilesError(context, call, payload)
        else {
            val builder = GetFileSystemPolicyResponse.Builder()
            // A null payload skips parsing entirely and leaves fileSystemId and policy unset on
            // the builder rather than failing.
            payload?.let { deserializeGetFileSystemPolicyOperationBody(builder, it) }
            // correctErrors runs on every success path, including the null-payload one, before
            // build creates the response.
            builder.correctErrors()
            builder.build()
        }
}

private fun deserializeGetFileSystemPolicyOperationBody(builder: GetFileSystemPolicyResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The descriptors are rebuilt on each call. Registering them in OBJ_DESCRIPTOR is what gives
    // them the indexes that the when below compares against.
    val FILESYSTEMID_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("fileSystemId"))
    val POLICY_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("policy"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(FILESYSTEMID_DESCRIPTOR)
        field(POLICY_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Keys other than fileSystemId and policy fall to skipValue, which moves the reader
            // past them. A repeated key overwrites the earlier value, and null marks the end of
            // the object.
            when (findNextFieldIndex()) {
                FILESYSTEMID_DESCRIPTOR.index -> builder.fileSystemId = deserializeString()
                POLICY_DESCRIPTOR.index -> builder.policy = deserializeString()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
