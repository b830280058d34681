/*
 * Holds an immutable query for listing file systems, built with a DSL builder. A caller fills a
 * Builder through the companion `invoke` or through `copy`, and `build` passes it to the private
 * constructor, which reads the three values once. Every field is optional, so a request built from
 * an empty block has all three values null. `equals`, `hashCode` and `toString` all work from the
 * values of these three fields.
 */
package aws.sdk.kotlin.services.s3files.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListFileSystemsRequest private constructor(builder: Builder) {
    /**
     * The S3 bucket filter.
     */
    public val bucket: kotlin.String? = builder.bucket

    /**
     * The number of file systems to return in each page of results.
     */
    public val maxResults: kotlin.Int? = builder.maxResults

    /**
     * The token for the next set of results.
     */
    public val nextToken: kotlin.String? = builder.nextToken

    public companion object {
        /**
         * Lets callers write `ListFileSystemsRequest { bucket = "b" }`; any field the block does
         * not set stays null.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.s3files.model.ListFileSystemsRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ListFileSystemsRequest(")
        append("bucket=$bucket,")
        append("maxResults=$maxResults,")
        append("nextToken=$nextToken")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = bucket?.hashCode() ?: 0
        // A null maxResults adds 0 here, the same as maxResults = 0, so those two requests hash
        // alike while `equals` still tells them apart.
        result = 31 * result + (maxResults ?: 0)
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        // The exact class must match, so an object of any other type is unequal even if its fields
        // match.
        if (other == null || this::class != other::class) return false

        other as aws.sdk.kotlin.services.s3files.model.ListFileSystemsRequest

        if (bucket != other.bucket) return false
        if (maxResults != other.maxResults) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    public inline fun copy(block: aws.sdk.kotlin.services.s3files.model.ListFileSystemsRequest.Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.s3files.model.ListFileSystemsRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The S3 bucket filter.
         */
        public var bucket: kotlin.String? = null

        /**
         * The number of file systems to return in each page of results.
         */
        public var maxResults: kotlin.Int? = null

        /**
         * The token for the next set of results.
         */
        public var nextToken: kotlin.String? = null

        @kotlin.PublishedApi
        internal constructor()

        @kotlin.PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.s3files.model.ListFileSystemsRequest) : this() {
            this.bucket = x.bucket
            this.maxResults = x.maxResults
            this.nextToken = x.nextToken
        }

        @kotlin.PublishedApi
        internal fun build(): aws.sdk.kotlin.services.s3files.model.ListFileSystemsRequest = ListFileSystemsRequest(this)

        // The request has no required field to fill in, so this returns the builder unchanged.
        internal fun correctErrors(): Builder = this
    }
}
