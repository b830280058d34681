/*
 * Immutable request value holding one optional file system ID, built only through its nested
 * mutable Builder. The companion invoke starts from an empty builder, copy starts from an existing
 * request, and both apply a DSL block and then call build, whose private constructor reads the
 * builder's field. Equality, hashing and toString depend on that one field alone.
 */
package aws.sdk.kotlin.services.s3files.model

import aws.smithy.kotlin.runtime.SdkDsl

class GetSynchronizationConfigurationRequest private constructor(builder: Builder) {
    /**
     * The ID of the file system to retrieve synchronization configuration for.
     */
    val fileSystemId: kotlin.String? = builder.fileSystemId

    companion object {
        /**
         * A block that never sets fileSystemId still builds, because nothing here rejects a null
         * ID.
         */
        inline operator fun invoke(block: Builder.() -> kotlin.Unit): GetSynchronizationConfigurationRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("GetSynchronizationConfigurationRequest(")
        append("fileSystemId=${fileSystemId}")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        // A null ID contributes 0, in line with equals, which treats two null IDs as equal.
        var result = fileSystemId?.hashCode() ?: 0
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetSynchronizationConfigurationRequest

        if (fileSystemId != other.fileSystemId) return false

        return true
    }

    /**
     * Starts from this request's ID; the default empty block gives an equal but separate instance.
     */
    inline fun copy(block: Builder.() -> kotlin.Unit = {}): GetSynchronizationConfigurationRequest =
        Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        var fileSystemId: kotlin.String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: GetSynchronizationConfigurationRequest) : this() {
            this.fileSystemId = x.fileSystemId
        }

        @PublishedApi
        internal fun build(): GetSynchronizationConfigurationRequest = GetSynchronizationConfigurationRequest(this)

        // Has nothing to fill in: the one member is nullable, so build always succeeds.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
