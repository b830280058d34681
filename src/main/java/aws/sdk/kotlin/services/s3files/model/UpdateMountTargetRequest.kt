/*
 * Request to change the security groups of a mount target.
 */
package aws.sdk.kotlin.services.s3files.model

import aws.smithy.kotlin.runtime.SdkDsl

public class UpdateMountTargetRequest private constructor(builder: Builder) {
    /** The ID of the mount target to update. */
    public val mountTargetId: kotlin.String? = builder.mountTargetId

    /** The IDs of the security groups to attach to the mount target. */
    public val securityGroups: List<kotlin.String>? = builder.securityGroups

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): UpdateMountTargetRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("UpdateMountTargetRequest(")
        append("mountTargetId=$mountTargetId,")
        append("securityGroups=$securityGroups")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = mountTargetId?.hashCode() ?: 0
        result = 31 * result + (securityGroups?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as UpdateMountTargetRequest

        if (mountTargetId != other.mountTargetId) return false
        if (securityGroups != other.securityGroups) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): UpdateMountTargetRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /** The ID of the mount target to update. */
        public var mountTargetId: kotlin.String? = null

        /** The IDs of the security groups to attach to the mount target. */
        public var securityGroups: List<kotlin.String>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: UpdateMountTargetRequest) : this() {
            this.mountTargetId = x.mountTargetId
            this.securityGroups = x.securityGroups
        }

        @PublishedApi
        internal fun build(): UpdateMountTargetRequest = UpdateMountTargetRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
