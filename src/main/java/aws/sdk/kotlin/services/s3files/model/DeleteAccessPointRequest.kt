/*
 * Request to delete an access point.
 */
package aws.sdk.kotlin.services.s3files.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The request is immutable. It can only be built through the companion invoke or copy, because the
 * constructor is private and the Builder constructors are internal.
 */
public class DeleteAccessPointRequest private constructor(builder: Builder) {
    /** The ID of the access point to delete. */
    public val accessPointId: kotlin.String? = builder.accessPointId

    public companion object {
        /**
         * The block runs on a new Builder and then build() runs. Nothing is validated here, so an
         * unset accessPointId stays null.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DeleteAccessPointRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("DeleteAccessPointRequest(")
        append("accessPointId=$accessPointId")
        append(")")
    }

    /**
     * The hash is accessPointId's hash, or 0 when it is null. Two requests that equals treats as
     * equal always hash alike.
     */
    override fun hashCode(): kotlin.Int {
        var result = accessPointId?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // The check compares exact classes rather than using an is-check.
        if (other == null || this::class != other::class) return false

        other as DeleteAccessPointRequest

        if (accessPointId != other.accessPointId) return false

        return true
    }

    /**
     * Builder(this) seeds the values from this request, and the block overrides them. For example,
     * copy { accessPointId = "b" } returns a new request and leaves the original unchanged.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DeleteAccessPointRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /** The ID of the access point to delete. */
        public var accessPointId: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: DeleteAccessPointRequest) : this() {
            this.accessPointId = x.accessPointId
        }

        @PublishedApi
        internal fun build(): DeleteAccessPointRequest = DeleteAccessPointRequest(this)

        // Returns the builder unchanged.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
