/*
 * Turns the HTTP response for PutSynchronizationConfiguration into a PutSynchronizationConfigurationResponse, or throws the service error it carries.
 */
package aws.sdk.kotlin.services.s3files.serde

import aws.sdk.kotlin.services.s3files.model.PutSynchronizationConfigurationResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * A success response carries no fields to read, so the payload is ignored on the success path.
 */
class PutSynchronizationConfigurationOperationDeserializer : HttpDeserializer.NonStreaming<PutSynchronizationConfigurationResponse> {

    override fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): PutSynchronizationConfigurationResponse =
        if (!call.response.status.isSuccess()) throwS3FilesError(context, call, payload)
        else {
            // Returns an empty response; success is signalled only by the status check above.
            val builder = PutSynchronizationConfigurationResponse.Builder()
            builder.correctErrors()
            builder.build()
        }
}
