// Stand-in for the client runtime's AWS protocol helpers: region attribute, error details and error metadata.
package aws.smithy.kotlin.runtime.awsprotocol

import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException
import aws.smithy.kotlin.runtime.collections.AttributeKey
import aws.smithy.kotlin.runtime.collections.putIfAbsentNotNull
import aws.smithy.kotlin.runtime.http.HttpResponse

object AwsAttributes {
    val Region = AttributeKey<String>("AwsRegion")
}

data class ErrorDetails(val code: String?, val message: String?, val requestId: String?)

/** Attaches the HTTP response and the parsed error details to a service exception. */
fun setAseErrorMetadata(exception: Any, response: HttpResponse, errorDetails: ErrorDetails?) {
    if (exception !is ServiceException) return
    val attributes = exception.sdkErrorMetadata.attributes
    attributes[ServiceErrorMetadata.ProtocolResponse] = response
    attributes.putIfAbsentNotNull(ServiceErrorMetadata.ErrorCode, errorDetails?.code)
    attributes.putIfAbsentNotNull(ServiceErrorMetadata.ErrorMessage, errorDetails?.message)
    attributes.putIfAbsentNotNull(ServiceErrorMetadata.RequestId, errorDetails?.requestId)
}

fun ServiceException.setAseErrorMetadata(response: HttpResponse, errorDetails: ErrorDetails?) = setAseErrorMetadata(this, response, errorDetails)

fun HttpResponse.withPayload(payload: ByteArray?): HttpResponse = HttpResponse(status, headers, payload ?: ByteArray(0))
