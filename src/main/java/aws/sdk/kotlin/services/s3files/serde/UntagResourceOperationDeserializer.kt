/*
 * Turns the HTTP response for UntagResource into a UntagResourceResponse, or throws the service error it carries.
 */
package aws.sdk.kotlin.services.s3files.serde

import aws.sdk.kotlin.services.s3files.model.UntagResourceResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * Builds an UntagResourceResponse without reading the payload, because a successful response has
 * no members to fill; any status outside the success range goes to throwS3FilesError instead.
 * correctErrors runs on the empty builder before build, as in the other readers.
 */
class UntagResourceOperationDeserializer : HttpDeserializer.NonStreaming<UntagResourceResponse> {

    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): UntagResourceResponse =
        if (!call.response.status.isSuccess()) throwS3FilesError(context, call, payload)
        else {
            val builder = UntagResourceResponse.Builder()
            builder.correctErrors()
            builder.build()
        }
}
