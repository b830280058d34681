/*
 * Carries one page of access point descriptions with an optional token for continuing the listing.
 * The private constructor requires accessPoints: requireNotNull throws IllegalArgumentException if
 * the Builder left it null, while nextToken may stay null. Builders come from the companion invoke
 * or from copy, which seeds one with this response's values so the block overrides only what it
 * sets.
 */
package aws.sdk.kotlin.services.s3files.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListAccessPointsResponse private constructor(builder: Builder) {
    /**
     * An array of access point descriptions, with one entry for each access point in the response.
     */
    public val accessPoints: List<aws.sdk.kotlin.services.s3files.model.ListAccessPointsDescription> =
        requireNotNull(builder.accessPoints) { "A non-null value must be provided for accessPoints" }

    /**
     * A token that indicates where to continue retrieving results in subsequent requests.
     */
    public val nextToken: kotlin.String? = builder.nextToken

    override fun toString(): kotlin.String = buildString {
        append("ListAccessPointsResponse(")
        append("accessPoints=$accessPoints,")
        append("nextToken=$nextToken")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = accessPoints.hashCode()
        // A null nextToken adds 0, so two responses with equal lists and no token hash alike.
        result = 31 * result + (nextToken.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ListAccessPointsResponse

        if (accessPoints != other.accessPoints) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    public inline fun copy(block: Builder.() -> Unit = {}): ListAccessPointsResponse = Builder(this).apply(block).build()

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListAccessPointsResponse = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var accessPoints: List<aws.sdk.kotlin.services.s3files.model.ListAccessPointsDescription>? = null

        public var nextToken: kotlin.String? = null

        @PublishedApi
        internal constructor()

        /**
         * Used by copy, so a copied response starts with this response's list and token.
         */
        @PublishedApi
        internal constructor(x: ListAccessPointsResponse) : this() {
            this.accessPoints = x.accessPoints
            this.nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): ListAccessPointsResponse = ListAccessPointsResponse(this)

        /**
         * Replaces a missing access point list with an empty one, so a following build passes the
         * non-null check and yields a response with zero entries instead of throwing.
         */
        internal fun correctErrors(): Builder {
            if (accessPoints == null) accessPoints = emptyList()
            return this
        }
    }
}
