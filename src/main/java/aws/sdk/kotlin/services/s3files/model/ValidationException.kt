/*
 * Models a client-side validation error that the S3Files service reports, as an exception carrying
 * a required error code and an optional message. It is built through the nested Builder, like the
 * service's other model types. On construction it tags its error metadata with the client error
 * type.
 */
package aws.sdk.kotlin.services.s3files.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * The builder's message goes to the S3FilesException constructor, so message here is the inherited
 * property rather than a field of this class.
 */
public class ValidationException private constructor(builder: Builder) : S3FilesException(builder.message) {
    /**
     * Specific error code that describes the type of ValidationException
     */
    public val errorCode: kotlin.String = requireNotNull(builder.errorCode) { "A non-null value must be provided for errorCode" }

    /**
     * Marks every instance as a client error in the error metadata as soon as it is constructed.
     */
    init {
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    override fun toString(): kotlin.String = buildString {
        append("ValidationException(")
        append("errorCode=$errorCode,")
        append("message=$message")
        append(")")
    }

    /**
     * Starts from the errorCode hash and folds in the message hash, using 0 for a null message;
     * with errorCode "" and no message the result is 31 × 0 + 0 = 0.
     */
    override fun hashCode(): kotlin.Int {
        var result = errorCode.hashCode()
        result = 31 * result + (message?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // Only an exception of exactly this class can be equal; equality then rests on errorCode
        // and message alone.
        if (other == null || this::class != other::class) return false

        other as ValidationException

        if (errorCode != other.errorCode) return false
        if (message != other.message) return false

        return true
    }

    /**
     * Carries over errorCode and message and lets the block change either one before building a
     * new exception.
     */
    public fun copy(block: Builder.() -> kotlin.Unit = {}): ValidationException = Builder(this).apply(block).build()

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ValidationException = Builder().apply(block).build()
    }
    @SdkDsl
    public class Builder {
        /**
         * Specific error code that describes the type of ValidationException
         */
        public var errorCode: kotlin.String? = null

        /**
         * Optional, and passed to the superclass constructor at build time.
         */
        public var message: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ValidationException) : this() {
            this.errorCode = x.errorCode
            this.message = x.message
        }

        @PublishedApi
        internal fun build(): ValidationException = ValidationException(this)

        // Fills required members that are missing with empty defaults
        internal fun correctErrors(): Builder {
            // After this call errorCode is non-null, so build cannot fail on it, while a code that
            // is already set is left unchanged.
            if (errorCode == null) errorCode = ""
            return this
        }
    }
}
