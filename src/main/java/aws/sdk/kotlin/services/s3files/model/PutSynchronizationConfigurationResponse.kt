/*
 * Empty result of setting a synchronization configuration; it has no fields.
 */
package aws.sdk.kotlin.services.s3files.model

import aws.smithy.kotlin.runtime.SdkDsl

public class PutSynchronizationConfigurationResponse private constructor(builder: Builder) {

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): PutSynchronizationConfigurationResponse = Builder().apply(block).build()
    }
    override fun toString(): kotlin.String = buildString {
        append("PutSynchronizationConfigurationResponse(")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // The hash comes from the class alone, so all instances share one hash, consistent with
        // equals returning true for any two of them.
        var result = this::class.hashCode()
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as PutSynchronizationConfigurationResponse

        return true
    }

    @SdkDsl
    public class Builder {

        public constructor()
        @PublishedApi
        internal constructor(x: PutSynchronizationConfigurationResponse) : this() {
        }

        @PublishedApi
        internal fun build(): PutSynchronizationConfigurationResponse = PutSynchronizationConfigurationResponse(this)

        /**
         * Applies no changes, since there are no fields to default.
         */
        internal fun correctErrors(): Builder = apply {  }
    }
}
