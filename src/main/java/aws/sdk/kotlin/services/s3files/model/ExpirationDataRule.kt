/*
 * Immutable rule holding one required day count, set through a mutable Builder. The constructor
 * runs requireNotNull, so build fails with an IllegalArgumentException whenever
 * daysAfterLastAccess is still null. correctErrors is the route that replaces a missing value with
 * 0 so that build can succeed. No range check is made, so zero or negative counts pass through
 * unchanged.
 */
package aws.sdk.kotlin.services.s3files.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Specifies when data expires from your file system, based on the time since the data was last accessed.
 */
public class ExpirationDataRule private constructor(builder: Builder) {
    /**
     * The number of days since the data was last accessed, after which it expires.
     */
    public val daysAfterLastAccess: kotlin.Int = requireNotNull(builder.daysAfterLastAccess) { "A non-null value must be provided for daysAfterLastAccess" }

    public companion object {
        /**
         * Throws if the block leaves daysAfterLastAccess unset.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ExpirationDataRule = Builder().apply(block).build()
    }
    override fun toString(): kotlin.String = buildString {
        append("ExpirationDataRule(")
        append("daysAfterLastAccess=$daysAfterLastAccess")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // The value is non-null here, so the hash is just the Int's own hash.
        var result = daysAfterLastAccess.hashCode()
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ExpirationDataRule

        if (daysAfterLastAccess != other.daysAfterLastAccess) return false

        return true
    }

    /**
     * The Builder starts with this instance's non-null count, so copy only fails if the block sets
     * it back to null.
     */
    public fun copy(block: Builder.() -> kotlin.Unit = {}): ExpirationDataRule = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The number of days since the data was last accessed, after which it expires.
         */
        public var daysAfterLastAccess: kotlin.Int? = null

        public constructor()
        @PublishedApi
        internal constructor(x: ExpirationDataRule) : this() {
            // Copies the already-validated value, so a copied Builder is ready to build.
            this.daysAfterLastAccess = x.daysAfterLastAccess
        }

        @PublishedApi
        internal fun build(): ExpirationDataRule = ExpirationDataRule(this)

        internal fun correctErrors(): Builder = apply {
            // Example: an empty Builder passed through correctErrors and then build yields
            // ExpirationDataRule(daysAfterLastAccess=0), while a value such as 30 is kept as is.
            if (daysAfterLastAccess == null) daysAfterLastAccess = 0
        }
    }
}
