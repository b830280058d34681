/*
 * Empty result of deleting an access point.
 */
package aws.sdk.kotlin.services.s3files.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The response has no fields, so any two instances compare equal.
 */
public class DeleteAccessPointResponse private constructor(builder: Builder) {
    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DeleteAccessPointResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("DeleteAccessPointResponse(")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // The hash comes from the class alone. Every instance therefore gets the same hash, which
        // is consistent with equals returning true for any two of them.
        return this::class.hashCode()
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DeleteAccessPointResponse

        return true
    }

    /**
     * Returns a new instance that is equal to this one, since the Builder has nothing to set.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): DeleteAccessPointResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        @PublishedApi
        internal constructor()

        // The copy constructor has no fields to carry over.
        @PublishedApi
        internal constructor(x: DeleteAccessPointResponse) : this() {
        }

        @PublishedApi
        internal fun build(): DeleteAccessPointResponse = DeleteAccessPointResponse(this)

        // Returns the same builder with no changes.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
