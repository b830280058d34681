/*
 * Turns the HTTP response for DeleteMountTarget into a DeleteMountTargetResponse, or throws the service error it carries.
 */
package aws.sdk.kotlin.services.s3files.serde

import aws.sdk.kotlin.services.s3files.model.DeleteMountTargetResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Maps a DeleteMountTarget HTTP response to DeleteMountTargetResponse. A non-success status goes
 * to throwS3FilesError. On success the payload is ignored.
 */
class DeleteMountTargetOperationDeserializer : HttpDeserializer.NonStreaming<DeleteMountTargetResponse> {

    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteMountTargetResponse =
        if (!call.response.status.isSuccess()) throwS3FilesError(context, call, payload)
        else {
            // No body fields exist for this response, so the builder is built as is.
            val builder = DeleteMountTargetResponse.Builder()
            builder.correctErrors()
            builder.build()
        }
}
