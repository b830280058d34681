/*
 * Holds one page of a file-system listing as an immutable value, built from a DSL builder like the
 * matching request type. The list of descriptions is required: the constructor throws
 * IllegalArgumentException when the builder's list is still null, so `build` fails unless the list
 * was set. `correctErrors` replaces a missing list with an empty one, so running it before `build`
 * avoids that failure. `equals` and `hashCode` compare the list by its elements, together with the
 * continuation token.
 */
package aws.sdk.kotlin.services.s3files.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * <p>Contains a page of file system descriptions and an optional continuation token.</p>
 */
public class ListFileSystemsResponse private constructor(builder: Builder) {
    /**
     * The list of file system descriptions.
     */
    public val fileSystems: kotlin.collections.List<aws.sdk.kotlin.services.s3files.model.ListFileSystemsDescription> = builder.fileSystems
        ?: throw kotlin.IllegalArgumentException("A non-null value must be provided for fileSystems")

    /**
     * The token for the next set of results, or null if there are no additional results.
     */
    public val nextToken: kotlin.String? = builder.nextToken

    public companion object {
        /**
         * Throws unless the block assigns fileSystems, since the builder starts with a null list.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.s3files.model.ListFileSystemsResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ListFileSystemsResponse(")
        append("fileSystems=$fileSystems,")
        append("nextToken=$nextToken")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // List hash codes depend on their elements in order, so two responses with equal lists in
        // the same order hash the same.
        var result = fileSystems.hashCode()
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as aws.sdk.kotlin.services.s3files.model.ListFileSystemsResponse

        // List equality is element-by-element and order-sensitive, so the same descriptions in a
        // different order make the responses unequal.
        if (fileSystems != other.fileSystems) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    /**
     * The seeded builder already holds a non-null list, so `copy` throws only if its block sets
     * fileSystems back to null.
     */
    public inline fun copy(block: aws.sdk.kotlin.services.s3files.model.ListFileSystemsResponse.Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.s3files.model.ListFileSystemsResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The list of file system descriptions.
         */
        public var fileSystems: kotlin.collections.List<aws.sdk.kotlin.services.s3files.model.ListFileSystemsDescription>? = null

        /**
         * The token for the next set of results, or null if there are no additional results.
         */
        public var nextToken: kotlin.String? = null

        @kotlin.PublishedApi
        internal constructor()

        @kotlin.PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.s3files.model.ListFileSystemsResponse) : this() {
            // Assigns the same list reference, so the builder and the original response share one
            // list.
            this.fileSystems = x.fileSystems
            this.nextToken = x.nextToken
        }

        @kotlin.PublishedApi
        internal fun build(): aws.sdk.kotlin.services.s3files.model.ListFileSystemsResponse = ListFileSystemsResponse(this)

        // For a builder whose fileSystems is null and nextToken is "t", this sets fileSystems to
        // an empty list, and `build` then returns a response with no entries and token "t" instead
        // of throwing.
        internal fun correctErrors(): Builder {
            if (fileSystems == null) fileSystems = emptyList()
            return this
        }
    }
}
