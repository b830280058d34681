/*
 * The event that starts an import from the bucket. Unknown strings are kept in SdkUnknown.
 */
package aws.sdk.kotlin.services.s3files.model

/**
 * fromValue maps a string to a trigger and value maps back, so fromValue(OnFileAccess.value)
 * returns OnFileAccess.
 */
public sealed class ImportTrigger {
    public abstract val value: String

    public object OnDirectoryFirstAccess : ImportTrigger() {
        override val value: String = "ON_DIRECTORY_FIRST_ACCESS"
        override fun toString(): String = "OnDirectoryFirstAccess"
    }
    public object OnFileAccess : ImportTrigger() {
        override val value: String = "ON_FILE_ACCESS"
        override fun toString(): String = "OnFileAccess"
    }

    public data class SdkUnknown(override val value: String) : ImportTrigger() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Matching is exact and case-sensitive, so "on_file_access" becomes
         * SdkUnknown("on_file_access") and the string is kept.
         */
        public fun fromValue(value: String): ImportTrigger = when (value) {
            "ON_DIRECTORY_FIRST_ACCESS" -> OnDirectoryFirstAccess
            "ON_FILE_ACCESS" -> OnFileAccess
            else -> SdkUnknown(value)
        }

        public fun values(): List<ImportTrigger> = values

        /**
         * Holds only the known objects, never SdkUnknown, and is built once, on the first call to
         * values().
         */
        private val values: List<ImportTrigger> by lazy {
            listOf(
                OnDirectoryFirstAccess,
                OnFileAccess
            )
        }
    }
}
