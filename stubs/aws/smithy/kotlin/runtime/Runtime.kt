// Stand-in for the client runtime's core types: the DSL marker and the service exception with its error metadata.
package aws.smithy.kotlin.runtime

import aws.smithy.kotlin.runtime.collections.AttributeKey
import aws.smithy.kotlin.runtime.collections.MutableAttributes

@DslMarker
annotation class SdkDsl

open class ServiceException : RuntimeException {
    constructor() : super()
    constructor(message: String?) : super(message)
    constructor(message: String?, cause: Throwable?) : super(message, cause)

    enum class ErrorType { Client, Server, Unknown }

    val sdkErrorMetadata: ServiceErrorMetadata = ServiceErrorMetadata()
}

/**
 * Here only errorCode and errorType have getters; the runtime's ServiceErrorMetadata also offers
 * getters such as errorMessage and requestId.
 */
class ServiceErrorMetadata {
    val attributes = MutableAttributes()
    val errorCode: String? get() = attributes.getOrNull(ErrorCode)
    val errorType: ServiceException.ErrorType get() = attributes.getOrNull(ErrorType) ?: ServiceException.ErrorType.Unknown

    companion object {
        val ErrorType = AttributeKey<ServiceException.ErrorType>("ErrorType")
        val ErrorCode = AttributeKey<String>("ErrorCode")
        val ErrorMessage = AttributeKey<String>("ErrorMessage")
        val RequestId = AttributeKey<String>("RequestId")
        val ProtocolResponse = AttributeKey<Any>("ProtocolResponse")
    }
}
