/*
 * Turns an HTTP response for GetAccessPoint into a GetAccessPointResponse, or throws. A
 * non-success status goes straight to throwGetAccessPointError. Otherwise a builder is filled from
 * the JSON body by deserializeGetAccessPointOperationBody, then corrected and built.
 */
package aws.sdk.kotlin.services.s3files.serde

import aws.sdk.kotlin.services.s3files.model.GetAccessPointResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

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
