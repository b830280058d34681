/*
 * Immutable request value carrying an optional mount target ID, which only its nested Builder can
 * construct. Callers build it through the companion invoke with a DSL block. They use copy to get
 * a changed version: copy seeds a Builder from the existing instance, applies the block and builds
 * a new object, leaving the original untouched. Equality, hashing and toString depend only on
 * mountTargetId.
 */
package aws.sdk.kotlin.services.s3files.model

import aws.smithy.kotlin.runtime.SdkDsl

public class DeleteMountTargetRequest private constructor(builder: Builder) {
    /**
     * The ID of the mount target to delete.
     */
    public val mountTargetId: kotlin.String? = builder.mountTargetId

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): DeleteMountTargetRequest = Builder().apply(block).build()
    }
    override fun toString(): kotlin.String = buildString {
        append("DeleteMountTargetRequest(")
        append("mountTargetId=$mountTargetId")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // A null ID hashes to 0, which matches equals treating two null IDs as equal.
        var result = mountTargetId?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as DeleteMountTargetRequest

        if (mountTargetId != other.mountTargetId) return false

        return true
    }

    /**
     * With the default empty block, the result is a distinct instance equal to this one.
     */
    public fun copy(block: Builder.() -> kotlin.Unit = {}): DeleteMountTargetRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The ID of the mount target to delete.
         */
        public var mountTargetId: kotlin.String? = null

        public constructor()
        @PublishedApi
        internal constructor(x: DeleteMountTargetRequest) : this() {
            this.mountTargetId = x.mountTargetId
        }

        @PublishedApi
        internal fun build(): DeleteMountTargetRequest = DeleteMountTargetRequest(this)

        // Nothing is filled in here because the only field may legitimately stay null.
        internal fun correctErrors(): Builder = apply {  }
    }
}
