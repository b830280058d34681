/*
 * Turns the HTTP response for TagResource into a TagResourceResponse, or throws the service error it carries.
 */
package aws.sdk.kotlin.services.s3files.serde

import aws.sdk.kotlin.services.s3files.model.TagResourceResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Failure statuses go to throwS3FilesError; success yields a response with no fields.
 */
class TagResourceOperationDeserializer : HttpDeserializer.NonStreaming<TagResourceResponse> {

    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): TagResourceResponse =
        if (!call.response.status.isSuccess()) throwS3FilesError(context, call, payload)
        else {
            // The payload is not read on success.
            val builder = TagResourceResponse.Builder()
            builder.correctErrors()
            builder.build()
        }
}
