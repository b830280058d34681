/*
 * Wraps the single optional fileSystemId sent to look up one file system. It is built through the
 * same Builder-and-lambda pattern as the other model classes. Unlike the policy response, build
 * accepts a null id, so no field is checked at construction.
 */
package aws.sdk.kotlin.services.s3files.model

import aws.smithy.kotlin.runtime.SdkDsl

class GetFileSystemRequest private constructor(builder: Builder) {
    val fileSystemId: String? = builder.fileSystemId

    companion object {
        operator fun invoke(block: Builder.() -> Unit): GetFileSystemRequest = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("GetFileSystemRequest(")
        append("fileSystemId=$fileSystemId")
        append(")")
    }

    /**
     * A null id hashes to 0 through Kotlin's nullable hashCode, so two requests with no id share a
     * hash and are also equal under equals.
     */
    override fun hashCode(): Int = fileSystemId.hashCode()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetFileSystemRequest

        if (fileSystemId != other.fileSystemId) return false

        return true
    }

    inline fun copy(block: Builder.() -> Unit = {}): GetFileSystemRequest = Builder(this).apply(block).build()

    @SdkDsl
    class Builder {
        var fileSystemId: String? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: GetFileSystemRequest) : this() {
            this.fileSystemId = x.fileSystemId
        }

        @PublishedApi
        internal fun build(): GetFileSystemRequest = GetFileSystemRequest(this)

        internal fun correctErrors(): Builder = apply {
        }
    }
}
