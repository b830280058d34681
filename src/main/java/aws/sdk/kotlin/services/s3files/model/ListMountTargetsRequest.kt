/*
 * Immutable request holding four fields, accessPointId, fileSystemId, maxResults and nextToken,
 * all of them optional. Instances come only from the nested Builder, through the companion invoke
 * or copy. Because no field is required, build() rejects no combination of values, including all
 * null. equals, hashCode and toString all cover the four fields in declaration order.
 */
package aws.sdk.kotlin.services.s3files.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListMountTargetsRequest private constructor(builder: Builder) {
    public val accessPointId: kotlin.String? = builder.accessPointId

    public val fileSystemId: kotlin.String? = builder.fileSystemId

    public val maxResults: kotlin.Int? = builder.maxResults

    public val nextToken: kotlin.String? = builder.nextToken

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): aws.sdk.kotlin.services.s3files.model.ListMountTargetsRequest = Builder().apply(block).build()
    }

    /**
     * Unset fields print as the text null, for example
     * ListMountTargetsRequest(accessPointId=null,fileSystemId=null,maxResults=null,nextToken=null).
     */
    override fun toString(): kotlin.String = buildString {
        append("ListMountTargetsRequest(")
        append("accessPointId=${ accessPointId }")
        append(",fileSystemId=${ fileSystemId }")
        append(",maxResults=${ maxResults }")
        append(",nextToken=${ nextToken }")
        append(")")
    }

    /**
     * Example with only maxResults = 10: result is 0, stays 0 after fileSystemId, becomes 31*0 +
     * 10 = 10 after maxResults (an Int hashes to itself), then 31*10 + 0 = 310 after nextToken.
     */
    override fun hashCode(): kotlin.Int {
        var result = accessPointId?.hashCode() ?: 0
        result = 31 * result + (fileSystemId?.hashCode() ?: 0)
        result = 31 * result + (maxResults?.hashCode() ?: 0)
        result = 31 * result + (nextToken?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: kotlin.Any?): kotlin.Boolean = this === other ||
        (other is aws.sdk.kotlin.services.s3files.model.ListMountTargetsRequest &&
        this.accessPointId == other.accessPointId &&
        this.fileSystemId == other.fileSystemId &&
        this.maxResults == other.maxResults &&
        this.nextToken == other.nextToken)

    /**
     * Builds a modified duplicate from a Builder seeded with this instance's values; the default
     * empty block yields an instance equal to this one.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): aws.sdk.kotlin.services.s3files.model.ListMountTargetsRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var accessPointId: kotlin.String? = null
        public var fileSystemId: kotlin.String? = null
        public var maxResults: kotlin.Int? = null
        public var nextToken: kotlin.String? = null

        @PublishedApi
        internal constructor()

        // Copies the four values so copy can start from them; @PublishedApi allows the inline copy
        // to call it.
        @PublishedApi
        internal constructor(x: aws.sdk.kotlin.services.s3files.model.ListMountTargetsRequest) : this() {
            this.accessPointId = x.accessPointId
            this.fileSystemId = x.fileSystemId
            this.maxResults = x.maxResults
            this.nextToken = x.nextToken
        }

        @PublishedApi
        internal fun build(): aws.sdk.kotlin.services.s3files.model.ListMountTargetsRequest = ListMountTargetsRequest(this)

        // No field is required, so there is nothing to fill in; returns the builder unchanged for
        // chaining.
        internal fun correctErrors(): Builder {
            return this
        }
    }
}
