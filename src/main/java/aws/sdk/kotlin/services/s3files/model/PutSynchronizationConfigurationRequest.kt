/*
 * Request to set the import and expiration rules of a file system's
 * synchronization configuration.
 */
package aws.sdk.kotlin.services.s3files.model

import aws.smithy.kotlin.runtime.SdkDsl

public class PutSynchronizationConfigurationRequest private constructor(builder: Builder) {
    /** The ID of the file system to configure. */
    public val fileSystemId: kotlin.String? = builder.fileSystemId

    /** The rules that expire data from the file system. */
    public val expirationDataRules: List<ExpirationDataRule>? = builder.expirationDataRules

    /** The rules that import data into the file system. */
    public val importDataRules: List<ImportDataRule>? = builder.importDataRules

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): PutSynchronizationConfigurationRequest = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("PutSynchronizationConfigurationRequest(")
        append("fileSystemId=$fileSystemId,")
        append("expirationDataRules=$expirationDataRules,")
        append("importDataRules=$importDataRules")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = fileSystemId?.hashCode() ?: 0
        result = 31 * result + (expirationDataRules?.hashCode() ?: 0)
        result = 31 * result + (importDataRules?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as PutSynchronizationConfigurationRequest

        if (fileSystemId != other.fileSystemId) return false
        if (expirationDataRules != other.expirationDataRules) return false
        if (importDataRules != other.importDataRules) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): PutSynchronizationConfigurationRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /** The ID of the file system to configure. */
        public var fileSystemId: kotlin.String? = null

        /** The rules that expire data from the file system. */
        public var expirationDataRules: List<ExpirationDataRule>? = null

        /** The rules that import data into the file system. */
        public var importDataRules: List<ImportDataRule>? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: PutSynchronizationConfigurationRequest) : this() {
            this.fileSystemId = x.fileSystemId
            this.expirationDataRules = x.expirationDataRules
            this.importDataRules = x.importDataRules
        }

        @PublishedApi
        internal fun build(): PutSynchronizationConfigurationRequest = PutSynchronizationConfigurationRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
