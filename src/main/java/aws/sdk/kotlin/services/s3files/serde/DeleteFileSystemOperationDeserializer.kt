/*
 * Turns the HTTP response for DeleteFileSystem into a DeleteFileSystemResponse, or throws the service error it carries.
 */
package aws.sdk.kotlin.services.s3files.serde

import aws.sdk.kotlin.services.s3files.model.DeleteFileSystemResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Maps a DeleteFileSystem HTTP response to DeleteFileSystemResponse. A non-success status goes to
 * throwS3FilesError. On success the payload is ignored.
 */
class DeleteFileSystemOperationDeserializer : HttpDeserializer.NonStreaming<DeleteFileSystemResponse> {

    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): DeleteFileSystemResponse =
        if (!call.response.status.isSuccess()) throwS3FilesError(context, call, payload)
        else {
            // The response has no fields, so the builder is built without reading the body.
            val builder = DeleteFileSystemResponse.Builder()
            builder.correctErrors()
            builder.build()
        }
}
