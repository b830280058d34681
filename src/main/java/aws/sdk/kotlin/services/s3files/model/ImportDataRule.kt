/*
 * A rule for when data is imported from the bucket into the file system.
 */
package aws.sdk.kotlin.services.s3files.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ImportDataRule private constructor(builder: Builder) {
    /** The key prefix the rule applies to. */
    public val prefix: kotlin.String = requireNotNull(builder.prefix) { "A non-null value must be provided for prefix" }

    /** Only objects smaller than this many bytes are imported. */
    public val sizeLessThan: kotlin.Long = requireNotNull(builder.sizeLessThan) { "A non-null value must be provided for sizeLessThan" }

    /** The event that starts the import. */
    public val trigger: ImportTrigger = requireNotNull(builder.trigger) { "A non-null value must be provided for trigger" }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ImportDataRule = Builder().apply(block).build()
    }

    override fun toString(): kotlin.String = buildString {
        append("ImportDataRule(")
        append("prefix=$prefix,")
        append("sizeLessThan=$sizeLessThan,")
        append("trigger=$trigger")
        append(")")
    }

    override fun hashCode(): kotlin.Int {
        var result = prefix.hashCode()
        result = 31 * result + (sizeLessThan.hashCode())
        result = 31 * result + (trigger.hashCode())
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false

        other as ImportDataRule

        if (prefix != other.prefix) return false
        if (sizeLessThan != other.sizeLessThan) return false
        if (trigger != other.trigger) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ImportDataRule = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /** The key prefix the rule applies to. */
        public var prefix: kotlin.String? = null

        /** Only objects smaller than this many bytes are imported. */
        public var sizeLessThan: kotlin.Long? = null

        /** The event that starts the import. */
        public var trigger: ImportTrigger? = null

        @PublishedApi
        internal constructor()

        @PublishedApi
        internal constructor(x: ImportDataRule) : this() {
            this.prefix = x.prefix
            this.sizeLessThan = x.sizeLessThan
            this.trigger = x.trigger
        }

        @PublishedApi
        internal fun build(): ImportDataRule = ImportDataRule(this)

        // Fills required members left unset with empty defaults so that build() succeeds
        internal fun correctErrors(): Builder {
            if (prefix == null) prefix = ""
            if (sizeLessThan == null) sizeLessThan = 0L
            if (trigger == null) trigger = ImportTrigger.SdkUnknown("no value provided")
            return this
        }
    }
}
