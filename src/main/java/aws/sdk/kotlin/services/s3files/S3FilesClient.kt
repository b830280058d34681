/*
 * The S3Files service client: one suspend function per operation, its configuration, and the
 * companion that builds the default client from a configuration block.
 */
package aws.sdk.kotlin.services.s3files

import aws.sdk.kotlin.services.s3files.model.CreateAccessPointRequest
import aws.sdk.kotlin.services.s3files.model.CreateAccessPointResponse
import aws.sdk.kotlin.services.s3files.model.CreateFileSystemRequest
import aws.sdk.kotlin.services.s3files.model.CreateFileSystemResponse
import aws.sdk.kotlin.services.s3files.model.CreateMountTargetRequest
import aws.sdk.kotlin.services.s3files.model.CreateMountTargetResponse
import aws.sdk.kotlin.services.s3files.model.DeleteAccessPointRequest
import aws.sdk.kotlin.services.s3files.model.DeleteAccessPointResponse
import aws.sdk.kotlin.services.s3files.model.DeleteFileSystemRequest
import aws.sdk.kotlin.services.s3files.model.DeleteFileSystemResponse
import aws.sdk.kotlin.services.s3files.model.DeleteFileSystemPolicyRequest
import aws.sdk.kotlin.services.s3files.model.DeleteFileSystemPolicyResponse
import aws.sdk.kotlin.services.s3files.model.DeleteMountTargetRequest
import aws.sdk.kotlin.services.s3files.model.DeleteMountTargetResponse
import aws.sdk.kotlin.services.s3files.model.GetAccessPointRequest
import aws.sdk.kotlin.services.s3files.model.GetAccessPointResponse
import aws.sdk.kotlin.services.s3files.model.GetFileSystemRequest
import aws.sdk.kotlin.services.s3files.model.GetFileSystemResponse
import aws.sdk.kotlin.services.s3files.model.GetFileSystemPolicyRequest
import aws.sdk.kotlin.services.s3files.model.GetFileSystemPolicyResponse
import aws.sdk.kotlin.services.s3files.model.GetMountTargetRequest
import aws.sdk.kotlin.services.s3files.model.GetMountTargetResponse
import aws.sdk.kotlin.services.s3files.model.GetSynchronizationConfigurationRequest
import aws.sdk.kotlin.services.s3files.model.GetSynchronizationConfigurationResponse
import aws.sdk.kotlin.services.s3files.model.ListAccessPointsRequest
import aws.sdk.kotlin.services.s3files.model.ListAccessPointsResponse
import aws.sdk.kotlin.services.s3files.model.ListFileSystemsRequest
import aws.sdk.kotlin.services.s3files.model.ListFileSystemsResponse
import aws.sdk.kotlin.services.s3files.model.ListMountTargetsRequest
import aws.sdk.kotlin.services.s3files.model.ListMountTargetsResponse
import aws.sdk.kotlin.services.s3files.model.ListTagsForResourceRequest
import aws.sdk.kotlin.services.s3files.model.ListTagsForResourceResponse
import aws.sdk.kotlin.services.s3files.model.PutFileSystemPolicyRequest
import aws.sdk.kotlin.services.s3files.model.PutFileSystemPolicyResponse
import aws.sdk.kotlin.services.s3files.model.PutSynchronizationConfigurationRequest
import aws.sdk.kotlin.services.s3files.model.PutSynchronizationConfigurationResponse
import aws.sdk.kotlin.services.s3files.model.TagResourceRequest
import aws.sdk.kotlin.services.s3files.model.TagResourceResponse
import aws.sdk.kotlin.services.s3files.model.UntagResourceRequest
import aws.sdk.kotlin.services.s3files.model.UntagResourceResponse
import aws.sdk.kotlin.services.s3files.model.UpdateMountTargetRequest
import aws.sdk.kotlin.services.s3files.model.UpdateMountTargetResponse
import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.auth.awscredentials.CredentialsProvider
import aws.smithy.kotlin.runtime.client.IdempotencyTokenProvider
import aws.smithy.kotlin.runtime.client.LogMode
import aws.smithy.kotlin.runtime.http.auth.AuthScheme
import aws.smithy.kotlin.runtime.http.engine.DefaultHttpEngine
import aws.smithy.kotlin.runtime.http.engine.HttpClientEngine
import aws.smithy.kotlin.runtime.http.interceptors.HttpInterceptor
import aws.smithy.kotlin.runtime.retries.RetryPolicy
import aws.smithy.kotlin.runtime.retries.RetryStrategy
import aws.smithy.kotlin.runtime.retries.StandardRetryPolicy
import aws.smithy.kotlin.runtime.retries.StandardRetryStrategy
import aws.smithy.kotlin.runtime.telemetry.TelemetryProvider
import kotlin.time.Duration

/**
 * Every operation is a suspend function that takes one request model and returns its matching
 * response model. The interface extends AutoCloseable, so a built client can be used inside a use
 * { } block.
 */
public interface S3FilesClient : AutoCloseable {
    /**
     * The Config the client was built from. The auth and endpoint adapters in this package read
     * credentialsProvider, region and endpointUrl from such a Config when they handle a call.
     */
    public val config: Config

    /**
     * Request fields are all nullable in the model classes. This signature does not check them, so
     * any required value must be set in the request builder.
     */
    public suspend fun createAccessPoint(input: CreateAccessPointRequest): CreateAccessPointResponse

    public suspend fun createFileSystem(input: CreateFileSystemRequest): CreateFileSystemResponse

    public suspend fun createMountTarget(input: CreateMountTargetRequest): CreateMountTargetResponse

    public suspend fun deleteAccessPoint(input: DeleteAccessPointRequest): DeleteAccessPointResponse

    public suspend fun deleteFileSystem(input: DeleteFileSystemRequest): DeleteFileSystemResponse

    public suspend fun deleteFileSystemPolicy(input: DeleteFileSystemPolicyRequest): DeleteFileSystemPolicyResponse

    public suspend fun deleteMountTarget(input: DeleteMountTargetRequest): DeleteMountTargetResponse

    public suspend fun getAccessPoint(input: GetAccessPointRequest): GetAccessPointResponse

    public suspend fun getFileSystem(input: GetFileSystemRequest): GetFileSystemResponse

    public suspend fun getFileSystemPolicy(input: GetFileSystemPolicyRequest): GetFileSystemPolicyResponse

    public suspend fun getMountTarget(input: GetMountTargetRequest): GetMountTargetResponse

    public suspend fun getSynchronizationConfiguration(input: GetSynchronizationConfigurationRequest): GetSynchronizationConfigurationResponse

    /**
     * The list operations follow the same pattern as the others: one request object in and one
     * response object out.
     */
    public suspend fun listAccessPoints(input: ListAccessPointsRequest): ListAccessPointsResponse

    public suspend fun listFileSystems(input: ListFileSystemsRequest): ListFileSystemsResponse

    public suspend fun listMountTargets(input: ListMountTargetsRequest): ListMountTargetsResponse

    public suspend fun listTagsForResource(input: ListTagsForResourceRequest): ListTagsForResourceResponse

    public suspend fun putFileSystemPolicy(input: PutFileSystemPolicyRequest): PutFileSystemPolicyResponse

    public suspend fun putSynchronizationConfiguration(input: PutSynchronizationConfigurationRequest): PutSynchronizationConfigurationResponse

    public suspend fun tagResource(input: TagResourceRequest): TagResourceResponse

    public suspend fun untagResource(input: UntagResourceRequest): UntagResourceResponse

    public suspend fun updateMountTarget(input: UpdateMountTargetRequest): UpdateMountTargetResponse

    /**
     * The declaration is repeated from AutoCloseable without a body, so each implementation must
     * supply it.
     */
    override fun close()

    /**
     * Lets callers write S3FilesClient { ... } as if calling a constructor. The block runs on a
     * fresh Config.Builder, and build() then applies the Config rules, so a missing
     * credentialsProvider throws here before any client exists.
     */
    public companion object {
        /** Builds a client, e.g. `S3FilesClient { region = "us-east-1"; credentialsProvider = ... }`. */
        public operator fun invoke(block: Config.Builder.() -> Unit): S3FilesClient = DefaultS3FilesClient(Config.Builder().apply(block).build())
    }

    /**
     * Only Builder.build() can create a Config, because the constructor is private. Each property
     * is read from the builder once, at construction. Reassigning a builder property after build()
     * does not change a Config that was already built.
     */
    public class Config private constructor(builder: Builder) {
        /**
         * When the builder's httpClient is null, each Config builds its own DefaultHttpEngine. Two
         * Configs built this way do not share an engine.
         */
        public val httpClient: HttpClientEngine = builder.httpClient ?: DefaultHttpEngine()
        /**
         * This is the only setting without a usable default. If it is null, requireNotNull throws
         * IllegalArgumentException with this message.
         */
        public val credentialsProvider: CredentialsProvider = requireNotNull(builder.credentialsProvider) { "A credentialsProvider must be set" }
        /**
         * The default is an empty list. S3FilesAuthSchemeProviderAdapter returns SigV4 for every
         * call regardless of this list.
         */
        public val authSchemes: List<AuthScheme> = builder.authSchemes
        public val telemetryProvider: TelemetryProvider = builder.telemetryProvider
        /**
         * The builder defaults to a new StandardRetryStrategy instance for each builder.
         */
        public val retryStrategy: RetryStrategy = builder.retryStrategy
        /**
         * The builder defaults to the shared StandardRetryPolicy object.
         */
        public val retryPolicy: RetryPolicy<Any?> = builder.retryPolicy
        public val interceptors: List<HttpInterceptor> = builder.interceptors
        /**
         * Null leaves the per-attempt timeout unset. callTimeout below behaves the same way for
         * the whole call.
         */
        public val attemptTimeout: Duration? = builder.attemptTimeout
        public val callTimeout: Duration? = builder.callTimeout
        /**
         * The default is "S3Files" unless the builder sets another name.
         */
        public val clientName: String = builder.clientName
        public val logMode: LogMode = builder.logMode
        /**
         * The default is true.
         */
        public val logRedactedHeaders: Boolean = builder.logRedactedHeaders
        /**
         * The default is IdempotencyTokenProvider.Default, but the type allows it to be set to
         * null.
         */
        public val idempotencyTokenProvider: IdempotencyTokenProvider? = builder.idempotencyTokenProvider
        public val region: String? = builder.region
        public val applicationId: String? = builder.applicationId
        /** Overrides the service endpoint, e.g. "http://127.0.0.1:8080". */
        public val endpointUrl: String? = builder.endpointUrl

        /**
         * The builder is mutable and is filled by the companion block. Every field has a default
         * except credentialsProvider, which build() requires.
         */
        @SdkDsl
        public class Builder {
            /**
             * Leaving this null makes Config create a DefaultHttpEngine.
             */
            public var httpClient: HttpClientEngine? = null
            public var credentialsProvider: CredentialsProvider? = null
            public var authSchemes: List<AuthScheme> = emptyList()
            public var telemetryProvider: TelemetryProvider = TelemetryProvider.None
            public var retryStrategy: RetryStrategy = StandardRetryStrategy()
            public var retryPolicy: RetryPolicy<Any?> = StandardRetryPolicy
            public var interceptors: List<HttpInterceptor> = emptyList()
            public var attemptTimeout: Duration? = null
            public var callTimeout: Duration? = null
            public var clientName: String = "S3Files"
            public var logMode: LogMode = LogMode.Default
            public var logRedactedHeaders: Boolean = true
            public var idempotencyTokenProvider: IdempotencyTokenProvider? = IdempotencyTokenProvider.Default
            /**
             * If this stays null, endpointUrl must be set, or endpoint resolution throws.
             */
            public var region: String? = null
            public var applicationId: String? = null
            public var endpointUrl: String? = null

            /**
             * Each call creates a new Config from the builder's current values. If httpClient is
             * still null, each call also creates a new default engine.
             */
            public fun build(): Config = Config(this)
        }
    }
}
