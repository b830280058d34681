/*
 * Response holding one page of mount target descriptions (required) and an optional
 * token for the next page.
 */
package aws.sdk.kotlin.services.s3files.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListMountTargetsResponse private constructor(builder: Builder) {
    /** The mount target descriptions in this page. */
    public val mountTargets: List<ListMountTargetsDescription> = requireNotNull(builder.mountTargets) { "A non-null value must be provided for mountTargets" }

    /** The token for the next page, or null when there are no more results. */
    public val nextToken: kotlin.String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListMountTargetsResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ListMountTargetsResponse(")
        append("mountTargets=$mountTargets,")
        append("nextToken=$nextToken")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = mountTargets.hashCode()
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ListMountTargetsResponse

        if (mountTargets != other.mountTargets) return false
        if (nextToken != other.nextToken) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ListMountTargetsResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /** The mount target descriptions in this page. */
        public var mountTargets: List<ListMountTargetsDescription>? = null

        /** The token for the next page, or null when there are no more results. */
        public var nextToken: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ListMountTargetsResponse) : this() {
            this.mountTargets = x.mountTargets
            this.nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): ListMountTargetsResponse = ListMountTargetsResponse(this)

        internal fun correctErrors(): Builder {
            if (mountTargets == null) mountTargets = emptyList()
            return this
        }
    }
}
