/*
 * Turns the HTTP response for DeleteFileSystemPolicy into a DeleteFileSystemPolicyResponse, or throws the service error it carries.
 */
package aws.sdk.kotlin.services.s3files.serde

import aws.sdk.kotlin.services.s3files.model.DeleteFileSystemPolicyResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Maps a DeleteFileSystemPolicy HTTP response to DeleteFileSystemPolicyResponse. A non-success
 * status goes to throwS3FilesError. On success the payload is never read.
 */
class DeleteFileSystemPolicyOperationDeserializer : HttpDeserializer.NonStreaming<DeleteFileSystemPolicyResponse> {

    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteFileSystemPolicyResponse =
        if (!call.response.status.isSuccess()) throwS3FilesError(context, call, payload)
        else {
            // The response has no fields, so the empty builder is built directly after
            // correctErrors.
            val builder = DeleteFileSystemPolicyResponse.Builder()
            builder.correctErrors()
            builder.build()
        }
}
