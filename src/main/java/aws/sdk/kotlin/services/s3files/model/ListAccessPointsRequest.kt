/*
 * Holds the parameters for listing a file system's access points: a file system ID, a result limit
 * and a continuation token, all optional. Instances come only from a Builder, either a fresh one
 * through the companion invoke or one seeded from an existing request through copy. build passes
 * the Builder to the private constructor, which reads each field once. Equality, hashing and the
 * string form all cover the same three fields.
 */
package aws.sdk.kotlin.services.s3files.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListAccessPointsRequest private constructor(builder: Builder) {
    /**
     * The ID of the file system whose access points you want to list.
     */
    public val fileSystemId: kotlin.String? = builder.fileSystemId

    /**
     * The maximum number of access points you want in the response.
     */
    public val maxResults: kotlin.Int? = builder.maxResults

    /**
     * A token that indicates where to continue retrieving results.
     */
    public val nextToken: kotlin.String? = builder.nextToken

    override fun toString(): kotlin.String = buildString {
        append("ListAccessPointsRequest(")
        append("fileSystemId=$fileSystemId,")
        append("maxResults=$maxResults,")
        append("nextToken=$nextToken")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = fileSystemId.hashCode()
        // maxResults adds its own integer value, and a null string hashes to 0. For example, a
        // null ID, limit 5 and null token give 31*0+5 = 5, then 31*5+0 = 155.
        result = 31 * result + (maxResults ?: 0)
        result = 31 * result + (nextToken.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ListAccessPointsRequest

        if (fileSystemId != other.fileSystemId) return false
        if (maxResults != other.maxResults) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    /**
     * The block changes only the new builder, so this request keeps its values.
     */
    public inline fun copy(block: Builder.() -> Unit = {}): ListAccessPointsRequest = Builder(this).apply(block).build()

    public companion object {
        public operator fun invoke(block: Builder.() -> Unit): ListAccessPointsRequest = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var fileSystemId: kotlin.String? = null

        public var maxResults: kotlin.Int? = null

        public var nextToken: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ListAccessPointsRequest) : this() {
            this.fileSystemId = x.fileSystemId
            this.maxResults = x.maxResults
            this.nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): ListAccessPointsRequest = ListAccessPointsRequest(this)

        /**
         * Returns the builder with every field as set, because the constructor requires none of
         * them.
         */
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
