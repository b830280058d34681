/*
 * Response holding a file system's synchronization configuration: its import and
 * expiration rules and the latest configuration version number.
 */
package aws.sdk.kotlin.services.s3files.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetSynchronizationConfigurationResponse private constructor(builder: Builder) {
    /** The rules that expire data from the file system. */
    public val expirationDataRules: List<ExpirationDataRule>? = builder.expirationDataRules

    /** The rules that import data into the file system. */
    public val importDataRules: List<ImportDataRule>? = builder.importDataRules

    /** The latest version number of the synchronization configuration. */
    public val latestVersionNumber: kotlin.Int? = builder.latestVersionNumber

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): GetSynchronizationConfigurationResponse = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("GetSynchronizationConfigurationResponse(")
        append("expirationDataRules=$expirationDataRules,")
        append("importDataRules=$importDataRules,")
        append("latestVersionNumber=$latestVersionNumber")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = expirationDataRules?.hashCode() ?: 0
        result = 31 * result + (importDataRules?.hashCode() ?: 0)
        result = 31 * result + (latestVersionNumber?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as GetSynchronizationConfigurationResponse

        if (expirationDataRules != other.expirationDataRules) return false
        if (importDataRules != other.importDataRules) return false
        if (latestVersionNumber != other.latestVersionNumber) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): GetSynchronizationConfigurationResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /** The rules that expire data from the file system. */
        public var expirationDataRules: List<ExpirationDataRule>? = null

        /** The rules that import data into the file system. */
        public var importDataRules: List<ImportDataRule>? = null

        /** The latest version number of the synchronization configuration. */
        public var latestVersionNumber: kotlin.Int? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: GetSynchronizationConfigurationResponse) : this() {
            this.expirationDataRules = x.expirationDataRules
            this.importDataRules = x.importDataRules
            this.latestVersionNumber = x.latestVersionNumber
        }

        @PublishedApi
        internal fun build(): GetSynchronizationConfigurationResponse = GetSynchronizationConfigurationResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }
}
