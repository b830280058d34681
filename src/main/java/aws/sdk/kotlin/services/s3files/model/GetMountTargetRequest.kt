/*
 * Immutable request value carrying one optional mount target ID, created only through its nested
 * mutable Builder. Both the companion invoke and copy fill a Builder, then call build, which
 * passes the builder to the private constructor; the constructor reads the builder's field once.
 * equals, hashCode and toString all work on that single field.
 */
package aws.sdk.kotlin.services.s3files.model

import aws.smithy.kotlin.runtime.SdkDsl

class GetMountTargetRequest private constructor(builder: Builder) {
    /**
     * The ID of the mount target to retrieve information about.
     */
    val mountTargetId: kotlin.String? = builder.mountTargetId

    companion object {
        /**
         * Lets callers write a DSL block that sets fields on a fresh Builder; a block that sets
         * nothing still builds, giving a null mountTargetId.
         */
        inline operator fun invoke(block: Builder.() -> kotlin.Unit): GetMountTargetRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("GetMountTargetRequest(")
        append("mountTargetId=${mountTargetId}")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // A null ID hashes to 0, so two requests with null IDs hash alike and also compare equal.
        var result = mountTargetId?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetMountTargetRequest

        if (mountTargetId != other.mountTargetId) return false

        return true
    }

    inline fun copy(block: Builder.() -> kotlin.Unit = {}): GetMountTargetRequest =
        Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        var mountTargetId: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: GetMountTargetRequest) : this() {
            this.mountTargetId = x.mountTargetId
        }

        @PublishedApi
        internal fun build(): GetMountTargetRequest = GetMountTargetRequest(this)

        // Returns the builder unchanged, since the only member is nullable and build cannot fail
        // here.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
