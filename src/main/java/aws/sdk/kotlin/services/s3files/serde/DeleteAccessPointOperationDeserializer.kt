/*
 * Turns the HTTP response for DeleteAccessPoint into a DeleteAccessPointResponse, or throws the service error it carries.
 */
package aws.sdk.kotlin.services.s3files.serde

import aws.sdk.kotlin.services.s3files.model.DeleteAccessPointResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Maps a DeleteAccessPoint HTTP response to DeleteAccessPointResponse. A non-success status goes
 * to throwS3FilesError. On success the payload is never read.
 */
class DeleteAccessPointOperationDeserializer : HttpDeserializer.NonStreaming<DeleteAccessPointResponse> {

    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteAccessPointResponse =
        if (!call.response.status.isSuccess()) throwS3FilesError(context, call, payload)
        else {
            // The response has no fields to read, so an empty builder goes straight to
            // correctErrors and build.
            val builder = DeleteAccessPointResponse.Builder()
            builder.correctErrors()
            builder.build()
        }
}
