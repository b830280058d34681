/*
 * Models a resource's lifecycle state as six singleton objects plus SdkUnknown, which carries any
 * string not in that set. fromValue turns a wire string into a member, value turns it back, and
 * toString gives the Kotlin-style name instead of the wire string.
 */
package aws.sdk.kotlin.services.s3files.model

/**
 * Represents the current stage of a resource in its lifecycle.
 */
public sealed class LifeCycleState {
    public abstract val value: String

    public object Available : LifeCycleState() {
        override val value: String = "available"
        override fun toString(): String = "Available"
    }
    public object Creating : LifeCycleState() {
        override val value: String = "creating"
        override fun toString(): String = "Creating"
    }
    public object Deleted : LifeCycleState() {
        override val value: String = "deleted"
        override fun toString(): String = "Deleted"
    }
    public object Deleting : LifeCycleState() {
        override val value: String = "deleting"
        override fun toString(): String = "Deleting"
    }
    public object Error : LifeCycleState() {
        override val value: String = "error"
        override fun toString(): String = "Error"
    }
    public object Updating : LifeCycleState() {
        override val value: String = "updating"
        override fun toString(): String = "Updating"
    }

    /**
     * Because this is a data class, two SdkUnknown instances with the same string are equal and
     * hash alike, while the singletons above compare by identity.
     */
    public data class SdkUnknown(override val value: String) : LifeCycleState() {
        override fun toString(): String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Wire strings are lower case and compared exactly, so "Available" becomes
         * SdkUnknown("Available").
         */
        public fun fromValue(value: String): LifeCycleState = when (value) {
            "available" -> Available
            "creating" -> Creating
            "deleted" -> Deleted
            "deleting" -> Deleting
            "error" -> Error
            "updating" -> Updating
            else -> SdkUnknown(value)
        }

        public fun values(): List<LifeCycleState> = values

        /**
         * The list is built once on first access and shared by every values() call.
         */
        private val values: List<LifeCycleState> by lazy {
            listOf(
                Available,
                Creating,
                Deleted,
                Deleting,
                Error,
                Updating
            )
        }
    }
}
