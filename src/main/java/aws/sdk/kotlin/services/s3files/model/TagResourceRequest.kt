/*
 * Request to add tags to a resource.
 */
package aws.sdk.kotlin.services.s3files.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * Request that holds a resource ARN and a list of Tag objects, both optional at this level, so
 * build never rejects a builder and correctErrors leaves it unchanged. The invoke DSL and copy
 * both go through the Builder. copy seeds the builder from the current values, so a block can
 * change one member and keep the other. Equality and hash combine the two members in declaration
 * order.
 */
public class TagResourceRequest private constructor(builder: Builder) {
    /** The ARN of the resource to tag. */
    public val resourceArn: kotlin.String? = builder.resourceArn

    /** The tags to add. */
    public val tags: List<Tag>? = builder.tags

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): TagResourceRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("TagResourceRequest(")
        append("resourceArn=$resourceArn,")
        append("tags=$tags")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = resourceArn?.hashCode() ?: 0
        // Tags contribute through List.hashCode, so the same tags in another order give a
        // different hash, and equals then reports the requests unequal; with both members null the
        // hash is 0.
        result = 31 * result + (tags?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as TagResourceRequest

        if (resourceArn != other.resourceArn) return false
        if (tags != other.tags) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): TagResourceRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /** The ARN of the resource to tag. */
        public var resourceArn: kotlin.String? = null

        /** The tags to add. */
        public var tags: List<Tag>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: TagResourceRequest) : this() {
            this.resourceArn = x.resourceArn
            this.tags = x.tags
        }

        @PublishedApi
        internal fun build(): TagResourceRequest = TagResourceRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
