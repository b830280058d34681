/*
 * Holds one access point entry from a list response as an immutable value that can only be created
 * through the nested Builder. Callers fill a Builder through the companion invoke or copy, and
 * build() passes it to the private constructor. That constructor requires accessPointArn,
 * accessPointId, fileSystemId, ownerId and status to be non-null and leaves name, posixUser and
 * rootDirectory optional. equals and hashCode cover all eight fields, and correctErrors lets a
 * caller fill the required fields with placeholders before building.
 */
package aws.sdk.kotlin.services.s3files.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The description of an S3 Files access point, including its identifiers, associated file system, root directory, POSIX user settings, and lifecycle state.
 *
 * @param accessPointArn The Amazon Resource Name (ARN) of the access point.
 * @param accessPointId The unique identifier for the access point.
 * @param fileSystemId The unique identifier of the file system that this access point provides access to.
 * @param name The name of the access point.
 * @param ownerId The account ID of the access point owner.
 * @param posixUser The POSIX user identity used for file operations through this access point.
 * @param rootDirectory The root directory that this access point exposes to clients.
 * @param status The lifecycle state of the access point.
 */
public class ListAccessPointsDescription private constructor(builder: Builder) {
    /**
     * If the builder left this field null, construction throws IllegalArgumentException with this
     * message, and each required field below behaves the same way.
     */
    public val accessPointArn: String = requireNotNull(builder.accessPointArn) { "A non-null value must be provided for accessPointArn" }
    public val accessPointId: String = requireNotNull(builder.accessPointId) { "A non-null value must be provided for accessPointId" }
    public val fileSystemId: String = requireNotNull(builder.fileSystemId) { "A non-null value must be provided for fileSystemId" }
    public val name: String? = builder.name
    public val ownerId: String = requireNotNull(builder.ownerId) { "A non-null value must be provided for ownerId" }
    public val posixUser: PosixUser? = builder.posixUser
    public val rootDirectory: RootDirectory? = builder.rootDirectory
    public val status: LifeCycleState = requireNotNull(builder.status) { "A non-null value must be provided for status" }

    public companion object {
        /**
         * Enables ListAccessPointsDescription { accessPointArn = ... } syntax: the block runs on a
         * fresh Builder, and any required field left unset makes build() throw.
         */
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListAccessPointsDescription = Builder().apply(block).build()
    }

    override fun toString(): String = buildString {
        append("ListAccessPointsDescription(")
        append("accessPointArn=$accessPointArn,")
        append("accessPointId=$accessPointId,")
        append("fileSystemId=$fileSystemId,")
        append("name=$name,")
        append("ownerId=$ownerId,")
        append("posixUser=$posixUser,")
        append("rootDirectory=$rootDirectory,")
        append("status=$status")
        append(")")
    }

    /**
     * Uses the same fields as equals, so equal instances hash alike, and a null optional field
     * adds 0 before the next multiply by 31.
     */
    override fun hashCode(): Int {
        var result = accessPointArn.hashCode()
        result = 31 * result + (accessPointId.hashCode())
        result = 31 * result + (fileSystemId.hashCode())
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (ownerId.hashCode())
        result = 31 * result + (posixUser?.hashCode() ?: 0)
        result = 31 * result + (rootDirectory?.hashCode() ?: 0)
        result = 31 * result + (status.hashCode())
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Rejects null and any object of another class before the cast below.
        if (javaClass != other?.javaClass) return false

        other as ListAccessPointsDescription

        if (accessPointArn != other.accessPointArn) return false
        if (accessPointId != other.accessPointId) return false
        if (fileSystemId != other.fileSystemId) return false
        if (name != other.name) return false
        if (ownerId != other.ownerId) return false
        if (posixUser != other.posixUser) return false
        if (rootDirectory != other.rootDirectory) return false
        if (status != other.status) return false

        return true
    }

    /**
     * Starts a Builder preloaded with this instance's fields, applies the block and builds a new
     * object, leaving the original unchanged; with the default empty block the result equals the
     * original.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ListAccessPointsDescription = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder @PublishedApi internal constructor() {
        public var accessPointArn: String? = null

        public var accessPointId: String? = null

        public var fileSystemId: String? = null

        public var name: String? = null

        public var ownerId: String? = null

        public var posixUser: PosixUser? = null

        // Builds a PosixUser from the block and assigns it, replacing any earlier posixUser.
        public fun posixUser(block: PosixUser.Builder.() -> kotlin.Unit) {
            posixUser = PosixUser(block)
        }
        public var rootDirectory: RootDirectory? = null

        public fun rootDirectory(block: RootDirectory.Builder.() -> kotlin.Unit) {
            rootDirectory = RootDirectory(block)
        }
        public var status: LifeCycleState? = null

        @PublishedApi
        internal constructor(x: ListAccessPointsDescription) : this() {
            this.accessPointArn = x.accessPointArn
            this.accessPointId = x.accessPointId
            this.fileSystemId = x.fileSystemId
            this.name = x.name
            this.ownerId = x.ownerId
            this.posixUser = x.posixUser
            this.rootDirectory = x.rootDirectory
            this.status = x.status
        }

        @PublishedApi
        internal fun build(): ListAccessPointsDescription = ListAccessPointsDescription(this)

        // Sets each required field that is still null to a placeholder, with status becoming
        // SdkUnknown("no value provided"), so a following build() passes its null checks; the
        // optional fields stay null.
        internal fun correctErrors(): Builder {
            if (accessPointArn == null) accessPointArn = ""
            if (accessPointId == null) accessPointId = ""
            if (fileSystemId == null) fileSystemId = ""
            if (ownerId == null) ownerId = ""
            if (status == null) status = LifeCycleState.SdkUnknown("no value provided")
            return this
        }
    }
}
