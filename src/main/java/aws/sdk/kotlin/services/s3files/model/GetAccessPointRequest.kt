/*
 * Immutable request value naming the access point to fetch by an optional ID. Instances come from
 * the companion invoke or from copy, and both run a DSL block against a Builder before build. The
 * ID may stay null through build without error, and equality, hashing and toString compare only
 * that field.
 */
package aws.sdk.kotlin.services.s3files.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetAccessPointRequest private constructor(builder: Builder) {
    /**
     * The unique identifier of the access point to retrieve.
     */
    public val accessPointId: kotlin.String? = builder.accessPointId

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): GetAccessPointRequest = Builder().apply(block).build()
    }
    override fun toString(): kotlin.String = buildString {
        append("GetAccessPointRequest(")
        append("accessPointId=$accessPointId")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // Null maps to 0 so that equal null IDs give equal hashes.
        var result = accessPointId?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetAccessPointRequest

        if (accessPointId != other.accessPointId) return false

        return true
    }

    /**
     * Seeds the Builder with this accessPointId, so the block only needs to set the fields it
     * changes.
     */
    public fun copy(block: Builder.() -> kotlin.Unit = {}): GetAccessPointRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The unique identifier of the access point to retrieve.
         */
        public var accessPointId: kotlin.String? = null

        public constructor()
        @PublishedApi
        internal constructor(x: GetAccessPointRequest) : this() {
            this.accessPointId = x.accessPointId
        }

        @PublishedApi
        internal fun build(): GetAccessPointRequest = GetAccessPointRequest(this)

        // Leaves the nullable ID as it is and supplies no default.
        internal fun correctErrors(): Builder = apply {  }
    }
}
