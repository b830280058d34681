/*
 * Implements the S3Files client interface by turning each service call into a newly built HTTP
 * operation and running it with roundTrip over one shared SdkHttpClient. Client-wide state is set
 * up once at construction: the auth scheme map with SigV4 filled in, the auth and identity
 * adapters, the operation metrics and the user agent metadata. Every operation reuses these. Each
 * of the twenty-one operation methods repeats the same steps: set the serializer pair and names,
 * wire telemetry, auth, endpoint and retry settings, build, fill context defaults from config, add
 * middleware and interceptors, then send. close releases the resources registered in init, so it
 * belongs after the last call.
 */
package aws.sdk.kotlin.services.s3files

import aws.sdk.kotlin.runtime.auth.credentials.StaticCredentialsProvider
import aws.sdk.kotlin.runtime.config.AwsSdkClientOption
import aws.sdk.kotlin.runtime.http.ApiMetadata
import aws.sdk.kotlin.runtime.http.AwsUserAgentMetadata
import aws.sdk.kotlin.runtime.http.interceptors.AwsSpanInterceptor
import aws.sdk.kotlin.runtime.http.interceptors.businessmetrics.AwsBusinessMetric
import aws.sdk.kotlin.runtime.http.interceptors.businessmetrics.BusinessMetricsInterceptor
import aws.sdk.kotlin.runtime.http.middleware.AwsRetryHeaderMiddleware
import aws.sdk.kotlin.runtime.http.middleware.RecursionDetection
import aws.sdk.kotlin.runtime.http.middleware.UserAgent
import aws.sdk.kotlin.services.s3files.auth.S3FilesAuthSchemeProviderAdapter
import aws.sdk.kotlin.services.s3files.auth.S3FilesIdentityProviderConfigAdapter
import aws.sdk.kotlin.services.s3files.endpoints.internal.EndpointResolverAdapter
import aws.sdk.kotlin.services.s3files.model.CreateAccessPointRequest
import aws.sdk.kotlin.services.s3files.model.CreateAccessPointResponse
import aws.sdk.kotlin.services.s3files.model.CreateFileSystemRequest
import aws.sdk.kotlin.services.s3files.model.CreateFileSystemResponse
import aws.sdk.kotlin.services.s3files.model.CreateMountTargetRequest
import aws.sdk.kotlin.services.s3files.model.CreateMountTargetResponse
import aws.sdk.kotlin.services.s3files.model.DeleteAccessPointRequest
import aws.sdk.kotlin.services.s3files.model.DeleteAccessPointResponse
import aws.sdk.kotlin.services.s3files.model.DeleteFileSystemPolicyRequest
import aws.sdk.kotlin.services.s3files.model.DeleteFileSystemPolicyResponse
import aws.sdk.kotlin.services.s3files.model.DeleteFileSystemRequest
import aws.sdk.kotlin.services.s3files.model.DeleteFileSystemResponse
import aws.sdk.kotlin.services.s3files.model.DeleteMountTargetRequest
import aws.sdk.kotlin.services.s3files.model.DeleteMountTargetResponse
import aws.sdk.kotlin.services.s3files.model.GetAccessPointRequest
import aws.sdk.kotlin.services.s3files.model.GetAccessPointResponse
import aws.sdk.kotlin.services.s3files.model.GetFileSystemPolicyRequest
import aws.sdk.kotlin.services.s3files.model.GetFileSystemPolicyResponse
import aws.sdk.kotlin.services.s3files.model.GetFileSystemRequest
import aws.sdk.kotlin.services.s3files.model.GetFileSystemResponse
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
import aws.sdk.kotlin.services.s3files.serde.CreateAccessPointOperationDeserializer
import aws.sdk.kotlin.services.s3files.serde.CreateAccessPointOperationSerializer
import aws.sdk.kotlin.services.s3files.serde.CreateFileSystemOperationDeserializer
import aws.sdk.kotlin.services.s3files.serde.CreateFileSystemOperationSerializer
import aws.sdk.kotlin.services.s3files.serde.CreateMountTargetOperationDeserializer
import aws.sdk.kotlin.services.s3files.serde.CreateMountTargetOperationSerializer
import aws.sdk.kotlin.services.s3files.serde.DeleteAccessPointOperationDeserializer
import aws.sdk.kotlin.services.s3files.serde.DeleteAccessPointOperationSerializer
import aws.sdk.kotlin.services.s3files.serde.DeleteFileSystemOperationDeserializer
import aws.sdk.kotlin.services.s3files.serde.DeleteFileSystemOperationSerializer
import aws.sdk.kotlin.services.s3files.serde.DeleteFileSystemPolicyOperationDeserializer
import aws.sdk.kotlin.services.s3files.serde.DeleteFileSystemPolicyOperationSerializer
import aws.sdk.kotlin.services.s3files.serde.DeleteMountTargetOperationDeserializer
import aws.sdk.kotlin.services.s3files.serde.DeleteMountTargetOperationSerializer
import aws.sdk.kotlin.services.s3files.serde.GetAccessPointOperationDeserializer
import aws.sdk.kotlin.services.s3files.serde.GetAccessPointOperationSerializer
import aws.sdk.kotlin.services.s3files.serde.GetFileSystemOperationDeserializer
import aws.sdk.kotlin.services.s3files.serde.GetFileSystemOperationSerializer
import aws.sdk.kotlin.services.s3files.serde.GetFileSystemPolicyOperationDeserializer
import aws.sdk.kotlin.services.s3files.serde.GetFileSystemPolicyOperationSerializer
import aws.sdk.kotlin.services.s3files.serde.GetMountTargetOperationDeserializer
import aws.sdk.kotlin.services.s3files.serde.GetMountTargetOperationSerializer
import aws.sdk.kotlin.services.s3files.serde.GetSynchronizationConfigurationOperationDeserializer
import aws.sdk.kotlin.services.s3files.serde.GetSynchronizationConfigurationOperationSerializer
import aws.sdk.kotlin.services.s3files.serde.ListAccessPointsOperationDeserializer
import aws.sdk.kotlin.services.s3files.serde.ListAccessPointsOperationSerializer
import aws.sdk.kotlin.services.s3files.serde.ListFileSystemsOperationDeserializer
import aws.sdk.kotlin.services.s3files.serde.ListFileSystemsOperationSerializer
import aws.sdk.kotlin.services.s3files.serde.ListMountTargetsOperationDeserializer
import aws.sdk.kotlin.services.s3files.serde.ListMountTargetsOperationSerializer
import aws.sdk.kotlin.services.s3files.serde.ListTagsForResourceOperationDeserializer
import aws.sdk.kotlin.services.s3files.serde.ListTagsForResourceOperationSerializer
import aws.sdk.kotlin.services.s3files.serde.PutFileSystemPolicyOperationDeserializer
import aws.sdk.kotlin.services.s3files.serde.PutFileSystemPolicyOperationSerializer
import aws.sdk.kotlin.services.s3files.serde.PutSynchronizationConfigurationOperationDeserializer
import aws.sdk.kotlin.services.s3files.serde.PutSynchronizationConfigurationOperationSerializer
import aws.sdk.kotlin.services.s3files.serde.TagResourceOperationDeserializer
import aws.sdk.kotlin.services.s3files.serde.TagResourceOperationSerializer
import aws.sdk.kotlin.services.s3files.serde.UntagResourceOperationDeserializer
import aws.sdk.kotlin.services.s3files.serde.UntagResourceOperationSerializer
import aws.sdk.kotlin.services.s3files.serde.UpdateMountTargetOperationDeserializer
import aws.sdk.kotlin.services.s3files.serde.UpdateMountTargetOperationSerializer
import aws.smithy.kotlin.runtime.auth.AuthSchemeId
import aws.smithy.kotlin.runtime.auth.awssigning.AwsSigningAttributes
import aws.smithy.kotlin.runtime.auth.awssigning.DefaultAwsSigner
import aws.smithy.kotlin.runtime.awsprotocol.AwsAttributes
import aws.smithy.kotlin.runtime.businessmetrics.emitBusinessMetric
import aws.smithy.kotlin.runtime.client.SdkClientOption
import aws.smithy.kotlin.runtime.collections.AttributesBuilder
import aws.smithy.kotlin.runtime.collections.putIfAbsent
import aws.smithy.kotlin.runtime.collections.putIfAbsentNotNull
import aws.smithy.kotlin.runtime.http.SdkHttpClient
import aws.smithy.kotlin.runtime.http.auth.AuthScheme
import aws.smithy.kotlin.runtime.http.auth.SigV4AuthScheme
import aws.smithy.kotlin.runtime.http.operation.HttpOperationContext
import aws.smithy.kotlin.runtime.http.operation.OperationAuthConfig
import aws.smithy.kotlin.runtime.http.operation.OperationMetrics
import aws.smithy.kotlin.runtime.http.operation.SdkHttpOperationBuilder
import aws.smithy.kotlin.runtime.http.operation.roundTrip
import aws.smithy.kotlin.runtime.io.SdkManagedGroup
import aws.smithy.kotlin.runtime.io.addIfManaged
import aws.smithy.kotlin.runtime.operation.ExecutionContext

/**
 * The config is kept as given and read inside every operation method. Settings such as
 * retryStrategy, interceptors and credentialsProvider are therefore looked up for each call rather
 * than copied into client fields.
 */
internal class DefaultS3FilesClient(override val config: S3FilesClient.Config) : S3FilesClient {
    /**
     * Holds the resources this client shares. It is filled in init and released by close through
     * unshareAll.
     */
    private val managedResources = SdkManagedGroup()
    /**
     * Wraps config.httpClient once. Every operation method passes this same wrapper to roundTrip,
     * so all calls of this client go through one engine.
     */
    private val client = SdkHttpClient(config.httpClient)
    /**
     * Built once from config and passed into every OperationAuthConfig, so identity lookups for
     * all operations go through this one adapter.
     */
    private val identityProviderConfig = S3FilesIdentityProviderConfigAdapter(config)
    /**
     * Keys each configured scheme by its schemeId; where two schemes share an ID, associateBy
     * keeps the later one in the list. For example, an empty config.authSchemes gives a one-entry
     * map holding only a SigV4 scheme for service s3files. A config that already lists a SigV4
     * scheme keeps that entry as it is. The final toMap gives a read-only copy, so the map handed
     * to every operation cannot be changed afterwards.
     */
    private val configuredAuthSchemes = config.authSchemes
        .associateBy(AuthScheme::schemeId)
        .toMutableMap()
        .also { authSchemes ->
            // SigV4 is always available unless the config already supplies it
            authSchemes.getOrPut(AuthSchemeId.AwsSigV4) { SigV4AuthScheme(DefaultAwsSigner, "s3files") }
        }
        .toMap()
    /**
     * One provider adapter is shared by all operations. In each OperationAuthConfig it supplies
     * the scheme choice, while configuredAuthSchemes supplies the scheme objects for the chosen
     * IDs.
     */
    private val authSchemeAdapter = S3FilesAuthSchemeProviderAdapter(config)
    /**
     * Scope name used both when creating opMetrics and as every operation's telemetry.scope. This
     * groups the spans and metrics of all calls under one name.
     */
    private val telemetryScope = "aws.sdk.kotlin.services.s3files"
    /**
     * A single OperationMetrics for the whole client, created against config.telemetryProvider.
     * Every operation method hands this same instance to its telemetry settings.
     */
    private val opMetrics = OperationMetrics(telemetryScope, config.telemetryProvider)

    init {
        // Registers the HTTP engine with the group when it is a managed resource, so close can
        // release this client's share of it.
        managedResources.addIfManaged(config.httpClient)
        // The credentials provider goes into the same group, so close releases it together with
        // the engine.
        managedResources.addIfManaged(config.credentialsProvider)
    }

    /**
     * Computed once per client from the environment and config.applicationId. Every operation
     * installs UserAgent with this same object, so later changes to the environment do not show up
     * in requests from this client.
     */
    private val awsUserAgentMetadata = AwsUserAgentMetadata.fromEnvironment(ApiMetadata("S3Files", "1.8.43"), config.applicationId)

    /**
     * Builds and sends one CreateAccessPoint call. The apply block configures the builder and
     * build produces the operation. The also block then adjusts the built operation's context and
     * pipeline, and roundTrip sends input through client and returns the deserialized response. An
     * error from serialization, signing, transport or deserialization leaves roundTrip as an
     * exception and reaches the caller, because nothing here catches it.
     */
    override suspend fun createAccessPoint(input: CreateAccessPointRequest): CreateAccessPointResponse =
        SdkHttpOperationBuilder(CreateAccessPointRequest::class, CreateAccessPointResponse::class)
            .apply {
                // A new serializer and deserializer are made for every call, so they carry nothing
                // over between calls. The pair has to match the request and response classes given
                // to the builder.
                serializeWith = CreateAccessPointOperationSerializer()
                deserializeWith = CreateAccessPointOperationDeserializer()
                // operationName and serviceName label this call. Both are plain string literals,
                // so renaming the Kotlin method does not change the labels.
                operationName = "CreateAccessPoint"
                serviceName = "S3Files"

                // The telemetry settings point at the client-wide provider, scope and metrics, so
                // this call's spans and measurements are recorded alongside those of every other
                // operation.
                telemetry.provider = config.telemetryProvider
                telemetry.scope = telemetryScope
                telemetry.metrics = opMetrics
                // A new attribute set is built for each call, carrying rpc.system with the value
                // aws-api. It is the same for every operation; only operationName tells the calls
                // apart.
                telemetry.attributes = AttributesBuilder().apply {
                    "rpc.system" to "aws-api"
                }.attributes
                // Combines the shared scheme provider adapter, the scheme map with SigV4 in it,
                // and the identity adapter. A scheme ID picked by the adapter can only be used if
                // configuredAuthSchemes holds an entry for it.
                execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)
                // A new EndpointResolverAdapter is wrapped around config for each call. This only
                // sets the resolver; the endpoint is worked out later, inside roundTrip.
                execution.endpointResolver = EndpointResolverAdapter(config)
                // The retry strategy and policy come straight from config, so the same strategy
                // object handles retries for all operations of this client. Any state the strategy
                // keeps therefore spans calls.
                execution.retryStrategy = config.retryStrategy
                execution.retryPolicy = config.retryPolicy
            }.build()
            .also { op ->
                op.context.mergeServiceDefaults()
                // mergeServiceDefaults has already run on the context just before this point. It
                // added timeouts, region, signing service and credentials provider wherever those
                // keys were missing, so they are in place when the middleware runs.
                op.install(AwsRetryHeaderMiddleware())
                // Interceptors are registered in this order: the span interceptor first, then
                // business metrics, then the user's interceptors from config last.
                op.interceptors.add(AwsSpanInterceptor)
                // A new BusinessMetricsInterceptor is created for each call, while
                // AwsSpanInterceptor is one shared object.
                op.interceptors.add(BusinessMetricsInterceptor())
                // The test is on the provider's type, not on the credentials it returns. A
                // provider of another type that hands out fixed credentials does not trigger the
                // metric.
                if (config.credentialsProvider is StaticCredentialsProvider) {
                    // The metric is written to this call's context before roundTrip, so it applies
                    // to this request only and must be emitted again in every method.
                    op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
                }
                // Uses the metadata built once in awsUserAgentMetadata, so each operation of this
                // client reports the same agent details.
                op.install(UserAgent(awsUserAgentMetadata))
                op.install(RecursionDetection())
                // config.interceptors are appended after the built-in ones; an empty list adds
                // nothing.
                op.interceptors.addAll(config.interceptors)
            }
            .roundTrip(client, input)

    /**
     * Differs from createAccessPoint only in the request and response classes, the serializer pair
     * and the operation name. Every other step is the same in all operation methods, so a change
     * to the shared wiring has to be repeated in each of them.
     */
    override suspend fun createFileSystem(input: CreateFileSystemRequest): CreateFileSystemResponse =
        SdkHttpOperationBuilder(CreateFileSystemRequest::class, CreateFileSystemResponse::class)
            .apply {
                serializeWith = CreateFileSystemOperationSerializer()
                deserializeWith = CreateFileSystemOperationDeserializer()
                operationName = "CreateFileSystem"
                serviceName = "S3Files"

                telemetry.provider = config.telemetryProvider
                telemetry.scope = telemetryScope
                telemetry.metrics = opMetrics
                telemetry.attributes = AttributesBuilder().apply {
                    "rpc.system" to "aws-api"
                }.attributes
                execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)
                execution.endpointResolver = EndpointResolverAdapter(config)
                execution.retryStrategy = config.retryStrategy
                execution.retryPolicy = config.retryPolicy
            }.build()
            .also { op ->
                op.context.mergeServiceDefaults()
                op.install(AwsRetryHeaderMiddleware())
                op.interceptors.add(AwsSpanInterceptor)
                op.interceptors.add(BusinessMetricsInterceptor())
                if (config.credentialsProvider is StaticCredentialsProvider) {
                    op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
                }
                op.install(UserAgent(awsUserAgentMetadata))
                op.install(RecursionDetection())
                op.interceptors.addAll(config.interceptors)
            }
            .roundTrip(client, input)

    /**
     * The two class arguments fix the builder's input and output types. A serializer or
     * deserializer meant for another operation therefore does not fit this builder.
     */
    override suspend fun createMountTarget(input: CreateMountTargetRequest): CreateMountTargetResponse =
        SdkHttpOperationBuilder(CreateMountTargetRequest::class, CreateMountTargetResponse::class)
            .apply {
                serializeWith = CreateMountTargetOperationSerializer()
                deserializeWith = CreateMountTargetOperationDeserializer()
                operationName = "CreateMountTarget"
                serviceName = "S3Files"

                telemetry.provider = config.telemetryProvider
                telemetry.scope = telemetryScope
                telemetry.metrics = opMetrics
                telemetry.attributes = AttributesBuilder().apply {
                    "rpc.system" to "aws-api"
                }.attributes
                // OperationAuthConfig is rebuilt on each call but wraps the same three shared
                // objects. Auth setup only differs between calls if those adapters themselves
                // return something different.
                execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)
                execution.endpointResolver = EndpointResolverAdapter(config)
                execution.retryStrategy = config.retryStrategy
                execution.retryPolicy = config.retryPolicy
            }.build()
            .also { op ->
                op.context.mergeServiceDefaults()
                op.install(AwsRetryHeaderMiddleware())
                op.interceptors.add(AwsSpanInterceptor)
                op.interceptors.add(BusinessMetricsInterceptor())
                if (config.credentialsProvider is StaticCredentialsProvider) {
                    op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
                }
                op.install(UserAgent(awsUserAgentMetadata))
                op.install(RecursionDetection())
                op.interceptors.addAll(config.interceptors)
            }
            .roundTrip(client, input)

    /**
     * input is not checked before sending. Whether it names an existing access point is for the
     * service to decide, and an error reply comes back as an exception from roundTrip.
     */
    override suspend fun deleteAccessPoint(input: DeleteAccessPointRequest): DeleteAccessPointResponse =
        SdkHttpOperationBuilder(DeleteAccessPointRequest::class, DeleteAccessPointResponse::class)
            .apply {
                serializeWith = DeleteAccessPointOperationSerializer()
                deserializeWith = DeleteAccessPointOperationDeserializer()
                operationName = "DeleteAccessPoint"
                serviceName = "S3Files"

                telemetry.provider = config.telemetryProvider
                telemetry.scope = telemetryScope
                telemetry.metrics = opMetrics
                telemetry.attributes = AttributesBuilder().apply {
                    "rpc.system" to "aws-api"
                }.attributes
                execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)
                execution.endpointResolver = EndpointResolverAdapter(config)
                execution.retryStrategy = config.retryStrategy
                execution.retryPolicy = config.retryPolicy
            }.build()
            .also { op ->
                op.context.mergeServiceDefaults()
                op.install(AwsRetryHeaderMiddleware())
                op.interceptors.add(AwsSpanInterceptor)
                op.interceptors.add(BusinessMetricsInterceptor())
                // This check is repeated in every method because the metric lives on the per-call
                // context, not on the client.
                if (config.credentialsProvider is StaticCredentialsProvider) {
                    op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
                }
                op.install(UserAgent(awsUserAgentMetadata))
                op.install(RecursionDetection())
                op.interceptors.addAll(config.interceptors)
            }
            .roundTrip(client, input)

    /**
     * Each call builds its own operation object and context. Concurrent calls on one client share
     * only the client's fields, never per-call settings such as telemetry attributes or the
     * endpoint adapter.
     */
    override suspend fun deleteFileSystem(input: DeleteFileSystemRequest): DeleteFileSystemResponse =
        SdkHttpOperationBuilder(DeleteFileSystemRequest::class, DeleteFileSystemResponse::class)
            .apply {
                serializeWith = DeleteFileSystemOperationSerializer()
                deserializeWith = DeleteFileSystemOperationDeserializer()
                operationName = "DeleteFileSystem"
                serviceName = "S3Files"

                telemetry.provider = config.telemetryProvider
                telemetry.scope = telemetryScope
                telemetry.metrics = opMetrics
                telemetry.attributes = AttributesBuilder().apply {
                    "rpc.system" to "aws-api"
                }.attributes
                execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)
                execution.endpointResolver = EndpointResolverAdapter(config)
                execution.retryStrategy = config.retryStrategy
                execution.retryPolicy = config.retryPolicy
            }.build()
            .also { op ->
                op.context.mergeServiceDefaults()
                // AwsRetryHeaderMiddleware is installed anew on each operation. Whether and how a
                // failed attempt is retried follows execution.retryStrategy and retryPolicy, not
                // this middleware.
                op.install(AwsRetryHeaderMiddleware())
                op.interceptors.add(AwsSpanInterceptor)
                op.interceptors.add(BusinessMetricsInterceptor())
                if (config.credentialsProvider is StaticCredentialsProvider) {
                    op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
                }
                op.install(UserAgent(awsUserAgentMetadata))
                op.install(RecursionDetection())
                op.interceptors.addAll(config.interceptors)
            }
            .roundTrip(client, input)

    /**
     * The signing service that mergeServiceDefaults puts into the context and the service name
     * given to the SigV4 scheme in configuredAuthSchemes are both s3files. The two strings have to
     * stay identical.
     */
    override suspend fun deleteFileSystemPolicy(input: DeleteFileSystemPolicyRequest): DeleteFileSystemPolicyResponse =
        SdkHttpOperationBuilder(DeleteFileSystemPolicyRequest::class, DeleteFileSystemPolicyResponse::class)
            .apply {
                serializeWith = DeleteFileSystemPolicyOperationSerializer()
                deserializeWith = DeleteFileSystemPolicyOperationDeserializer()
                operationName = "DeleteFileSystemPolicy"
                serviceName = "S3Files"

                telemetry.provider = config.telemetryProvider
                telemetry.scope = telemetryScope
                telemetry.metrics = opMetrics
                telemetry.attributes = AttributesBuilder().apply {
                    "rpc.system" to "aws-api"
                }.attributes
                execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)
                execution.endpointResolver = EndpointResolverAdapter(config)
                execution.retryStrategy = config.retryStrategy
                execution.retryPolicy = config.retryPolicy
            }.build()
            .also { op ->
                op.context.mergeServiceDefaults()
                op.install(AwsRetryHeaderMiddleware())
                op.interceptors.add(AwsSpanInterceptor)
                op.interceptors.add(BusinessMetricsInterceptor())
                if (config.credentialsProvider is StaticCredentialsProvider) {
                    op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
                }
                op.install(UserAgent(awsUserAgentMetadata))
                op.install(RecursionDetection())
                op.interceptors.addAll(config.interceptors)
            }
            .roundTrip(client, input)

    override suspend fun deleteMountTarget(input: DeleteMountTargetRequest): DeleteMountTargetResponse =
        SdkHttpOperationBuilder(DeleteMountTargetRequest::class, DeleteMountTargetResponse::class)
            .apply {
                serializeWith = DeleteMountTargetOperationSerializer()
                deserializeWith = DeleteMountTargetOperationDeserializer()
                operationName = "DeleteMountTarget"
                serviceName = "S3Files"

                telemetry.provider = config.telemetryProvider
                telemetry.scope = telemetryScope
                telemetry.metrics = opMetrics
                telemetry.attributes = AttributesBuilder().apply {
                    "rpc.system" to "aws-api"
                }.attributes
                execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)
                execution.endpointResolver = EndpointResolverAdapter(config)
                execution.retryStrategy = config.retryStrategy
                // retryPolicy judges whether a result should be retried, and retryStrategy decides
                // when and how often. Both are taken from config on every call.
                execution.retryPolicy = config.retryPolicy
            }.build()
            .also { op ->
                op.context.mergeServiceDefaults()
                op.install(AwsRetryHeaderMiddleware())
                op.interceptors.add(AwsSpanInterceptor)
                op.interceptors.add(BusinessMetricsInterceptor())
                if (config.credentialsProvider is StaticCredentialsProvider) {
                    op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
                }
                op.install(UserAgent(awsUserAgentMetadata))
                op.install(RecursionDetection())
                op.interceptors.addAll(config.interceptors)
            }
            .roundTrip(client, input)

    /**
     * Read operations use exactly the same pipeline as mutating ones. Nothing is cached here, so
     * each call builds and sends a new request.
     */
    override suspend fun getAccessPoint(input: GetAccessPointRequest): GetAccessPointResponse =
        SdkHttpOperationBuilder(GetAccessPointRequest::class, GetAccessPointResponse::class)
            .apply {
                serializeWith = GetAccessPointOperationSerializer()
                deserializeWith = GetAccessPointOperationDeserializer()
                operationName = "GetAccessPoint"
                serviceName = "S3Files"

                telemetry.provider = config.telemetryProvider
                telemetry.scope = telemetryScope
                telemetry.metrics = opMetrics
                telemetry.attributes = AttributesBuilder().apply {
                    "rpc.system" to "aws-api"
                }.attributes
                execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)
                // Because the adapter is created here, the endpoint is resolved for this call
                // alone; nothing from an earlier call's endpoint is reused.
                execution.endpointResolver = EndpointResolverAdapter(config)
                execution.retryStrategy = config.retryStrategy
                execution.retryPolicy = config.retryPolicy
            }.build()
            .also { op ->
                op.context.mergeServiceDefaults()
                op.install(AwsRetryHeaderMiddleware())
                op.interceptors.add(AwsSpanInterceptor)
                op.interceptors.add(BusinessMetricsInterceptor())
                if (config.credentialsProvider is StaticCredentialsProvider) {
                    op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
                }
                op.install(UserAgent(awsUserAgentMetadata))
                op.install(RecursionDetection())
                op.interceptors.addAll(config.interceptors)
            }
            .roundTrip(client, input)

    /**
     * build is called once per invocation and the builder is then dropped. Only the built
     * operation and its context carry settings into roundTrip.
     */
    override suspend fun getFileSystem(input: GetFileSystemRequest): GetFileSystemResponse =
        SdkHttpOperationBuilder(GetFileSystemRequest::class, GetFileSystemResponse::class)
            .apply {
                serializeWith = GetFileSystemOperationSerializer()
                deserializeWith = GetFileSystemOperationDeserializer()
                operationName = "GetFileSystem"
                serviceName = "S3Files"

                telemetry.provider = config.telemetryProvider
                telemetry.scope = telemetryScope
                telemetry.metrics = opMetrics
                telemetry.attributes = AttributesBuilder().apply {
                    "rpc.system" to "aws-api"
                }.attributes
                execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)
                execution.endpointResolver = EndpointResolverAdapter(config)
                execution.retryStrategy = config.retryStrategy
                execution.retryPolicy = config.retryPolicy
            }.build()
            .also { op ->
                op.context.mergeServiceDefaults()
                op.install(AwsRetryHeaderMiddleware())
                op.interceptors.add(AwsSpanInterceptor)
                op.interceptors.add(BusinessMetricsInterceptor())
                if (config.credentialsProvider is StaticCredentialsProvider) {
                    op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
                }
                op.install(UserAgent(awsUserAgentMetadata))
                op.install(RecursionDetection())
                op.interceptors.addAll(config.interceptors)
            }
            .roundTrip(client, input)

    /**
     * Every operation tags its telemetry with the same rpc.system value, so operationName is what
     * distinguishes this call in traces and metrics.
     */
    override suspend fun getFileSystemPolicy(input: GetFileSystemPolicyRequest): GetFileSystemPolicyResponse =
        SdkHttpOperationBuilder(GetFileSystemPolicyRequest::class, GetFileSystemPolicyResponse::class)
            .apply {
                serializeWith = GetFileSystemPolicyOperationSerializer()
                deserializeWith = GetFileSystemPolicyOperationDeserializer()
                operationName = "GetFileSystemPolicy"
                serviceName = "S3Files"

                telemetry.provider = config.telemetryProvider
                telemetry.scope = telemetryScope
                telemetry.metrics = opMetrics
                telemetry.attributes = AttributesBuilder().apply {
                    "rpc.system" to "aws-api"
                }.attributes
                execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)
                execution.endpointResolver = EndpointResolverAdapter(config)
                execution.retryStrategy = config.retryStrategy
                execution.retryPolicy = config.retryPolicy
            }.build()
            .also { op ->
                op.context.mergeServiceDefaults()
                op.install(AwsRetryHeaderMiddleware())
                op.interceptors.add(AwsSpanInterceptor)
                op.interceptors.add(BusinessMetricsInterceptor())
                if (config.credentialsProvider is StaticCredentialsProvider) {
                    op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
                }
                op.install(UserAgent(awsUserAgentMetadata))
                op.install(RecursionDetection())
                op.interceptors.addAll(config.interceptors)
            }
            .roundTrip(client, input)

    /**
     * AwsSpanInterceptor is referenced as a single object, so the same instance is registered on
     * every operation of every method.
     */
    override suspend fun getMountTarget(input: GetMountTargetRequest): GetMountTargetResponse =
        SdkHttpOperationBuilder(GetMountTargetRequest::class, GetMountTargetResponse::class)
            .apply {
                serializeWith = GetMountTargetOperationSerializer()
                deserializeWith = GetMountTargetOperationDeserializer()
                operationName = "GetMountTarget"
                serviceName = "S3Files"

                telemetry.provider = config.telemetryProvider
                telemetry.scope = telemetryScope
                telemetry.metrics = opMetrics
                telemetry.attributes = AttributesBuilder().apply {
                    "rpc.system" to "aws-api"
                }.attributes
                execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)
                execution.endpointResolver = EndpointResolverAdapter(config)
                execution.retryStrategy = config.retryStrategy
                execution.retryPolicy = config.retryPolicy
            }.build()
            .also { op ->
                op.context.mergeServiceDefaults()
                op.install(AwsRetryHeaderMiddleware())
                op.interceptors.add(AwsSpanInterceptor)
                op.interceptors.add(BusinessMetricsInterceptor())
                if (config.credentialsProvider is StaticCredentialsProvider) {
                    op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
                }
                op.install(UserAgent(awsUserAgentMetadata))
                op.install(RecursionDetection())
                op.interceptors.addAll(config.interceptors)
            }
            .roundTrip(client, input)

    /**
     * The request goes to the serializer exactly as the caller built it. No field is checked for
     * presence or content in this method.
     */
    override suspend fun getSynchronizationConfiguration(input: GetSynchronizationConfigurationRequest): GetSynchronizationConfigurationResponse =
        SdkHttpOperationBuilder(GetSynchronizationConfigurationRequest::class, GetSynchronizationConfigurationResponse::class)
            .apply {
                serializeWith = GetSynchronizationConfigurationOperationSerializer()
                deserializeWith = GetSynchronizationConfigurationOperationDeserializer()
                operationName = "GetSynchronizationConfiguration"
                serviceName = "S3Files"

                telemetry.provider = config.telemetryProvider
                telemetry.scope = telemetryScope
                telemetry.metrics = opMetrics
                telemetry.attributes = AttributesBuilder().apply {
                    "rpc.system" to "aws-api"
                }.attributes
                execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)
                execution.endpointResolver = EndpointResolverAdapter(config)
                execution.retryStrategy = config.retryStrategy
                execution.retryPolicy = config.retryPolicy
            }.build()
            .also { op ->
                op.context.mergeServiceDefaults()
                op.install(AwsRetryHeaderMiddleware())
                op.interceptors.add(AwsSpanInterceptor)
                op.interceptors.add(BusinessMetricsInterceptor())
                if (config.credentialsProvider is StaticCredentialsProvider) {
                    op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
                }
                op.install(UserAgent(awsUserAgentMetadata))
                op.install(RecursionDetection())
                op.interceptors.addAll(config.interceptors)
            }
            .roundTrip(client, input)

    /**
     * Each call sends one request and returns one response. Nothing in this method follows further
     * pages.
     */
    override suspend fun listAccessPoints(input: ListAccessPointsRequest): ListAccessPointsResponse =
        SdkHttpOperationBuilder(ListAccessPointsRequest::class, ListAccessPointsResponse::class)
            .apply {
                serializeWith = ListAccessPointsOperationSerializer()
                deserializeWith = ListAccessPointsOperationDeserializer()
                operationName = "ListAccessPoints"
                serviceName = "S3Files"

                telemetry.provider = config.telemetryProvider
                telemetry.scope = telemetryScope
                telemetry.metrics = opMetrics
                telemetry.attributes = AttributesBuilder().apply {
                    "rpc.system" to "aws-api"
                }.attributes
                execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)
                execution.endpointResolver = EndpointResolverAdapter(config)
                execution.retryStrategy = config.retryStrategy
                execution.retryPolicy = config.retryPolicy
            }.build()
            .also { op ->
                op.context.mergeServiceDefaults()
                op.install(AwsRetryHeaderMiddleware())
                op.interceptors.add(AwsSpanInterceptor)
                op.interceptors.add(BusinessMetricsInterceptor())
                if (config.credentialsProvider is StaticCredentialsProvider) {
                    op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
                }
                op.install(UserAgent(awsUserAgentMetadata))
                op.install(RecursionDetection())
                op.interceptors.addAll(config.interceptors)
            }
            .roundTrip(client, input)

    override suspend fun listFileSystems(input: ListFileSystemsRequest): ListFileSystemsResponse =
        SdkHttpOperationBuilder(ListFileSystemsRequest::class, ListFileSystemsResponse::class)
            .apply {
                serializeWith = ListFileSystemsOperationSerializer()
                deserializeWith = ListFileSystemsOperationDeserializer()
                operationName = "ListFileSystems"
                serviceName = "S3Files"

                telemetry.provider = config.telemetryProvider
                telemetry.scope = telemetryScope
                telemetry.metrics = opMetrics
                telemetry.attributes = AttributesBuilder().apply {
                    "rpc.system" to "aws-api"
                }.attributes
                execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)
                execution.endpointResolver = EndpointResolverAdapter(config)
                execution.retryStrategy = config.retryStrategy
                execution.retryPolicy = config.retryPolicy
            }.build()
            .also { op ->
                op.context.mergeServiceDefaults()
                op.install(AwsRetryHeaderMiddleware())
                op.interceptors.add(AwsSpanInterceptor)
                op.interceptors.add(BusinessMetricsInterceptor())
                if (config.credentialsProvider is StaticCredentialsProvider) {
                    op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
                }
                // The metadata was fixed at construction, so the applicationId it carries is the
                // value config held at that time. mergeServiceDefaults reads config.applicationId
                // again for the context.
                op.install(UserAgent(awsUserAgentMetadata))
                op.install(RecursionDetection())
                op.interceptors.addAll(config.interceptors)
            }
            .roundTrip(client, input)

    /**
     * The interceptors appended from config.interceptors are the same instances on every call, so
     * they see each operation of this client in turn.
     */
    override suspend fun listMountTargets(input: ListMountTargetsRequest): ListMountTargetsResponse =
        SdkHttpOperationBuilder(ListMountTargetsRequest::class, ListMountTargetsResponse::class)
            .apply {
                serializeWith = ListMountTargetsOperationSerializer()
                deserializeWith = ListMountTargetsOperationDeserializer()
                operationName = "ListMountTargets"
                serviceName = "S3Files"

                telemetry.provider = config.telemetryProvider
                telemetry.scope = telemetryScope
                telemetry.metrics = opMetrics
                telemetry.attributes = AttributesBuilder().apply {
                    "rpc.system" to "aws-api"
                }.attributes
                execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)
                execution.endpointResolver = EndpointResolverAdapter(config)
                execution.retryStrategy = config.retryStrategy
                execution.retryPolicy = config.retryPolicy
            }.build()
            .also { op ->
                op.context.mergeServiceDefaults()
                op.install(AwsRetryHeaderMiddleware())
                op.interceptors.add(AwsSpanInterceptor)
                op.interceptors.add(BusinessMetricsInterceptor())
                if (config.credentialsProvider is StaticCredentialsProvider) {
                    op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
                }
                op.install(UserAgent(awsUserAgentMetadata))
                op.install(RecursionDetection())
                op.interceptors.addAll(config.interceptors)
            }
            .roundTrip(client, input)

    /**
     * The tagging operations use the same service name, signing service and scheme map as the
     * rest. This client has no per-operation override for any of them.
     */
    override suspend fun listTagsForResource(input: ListTagsForResourceRequest): ListTagsForResourceResponse =
        SdkHttpOperationBuilder(ListTagsForResourceRequest::class, ListTagsForResourceResponse::class)
            .apply {
                serializeWith = ListTagsForResourceOperationSerializer()
                deserializeWith = ListTagsForResourceOperationDeserializer()
                operationName = "ListTagsForResource"
                serviceName = "S3Files"

                telemetry.provider = config.telemetryProvider
                telemetry.scope = telemetryScope
                telemetry.metrics = opMetrics
                telemetry.attributes = AttributesBuilder().apply {
                    "rpc.system" to "aws-api"
                }.attributes
                execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)
                execution.endpointResolver = EndpointResolverAdapter(config)
                execution.retryStrategy = config.retryStrategy
                execution.retryPolicy = config.retryPolicy
            }.build()
            .also { op ->
                op.context.mergeServiceDefaults()
                op.install(AwsRetryHeaderMiddleware())
                op.interceptors.add(AwsSpanInterceptor)
                op.interceptors.add(BusinessMetricsInterceptor())
                if (config.credentialsProvider is StaticCredentialsProvider) {
                    op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
                }
                op.install(UserAgent(awsUserAgentMetadata))
                op.install(RecursionDetection())
                op.interceptors.addAll(config.interceptors)
            }
            .roundTrip(client, input)

    /**
     * When config.idempotencyTokenProvider is set, mergeServiceDefaults places it on the context.
     * Any step of this call that reads that key then finds it there.
     */
    override suspend fun putFileSystemPolicy(input: PutFileSystemPolicyRequest): PutFileSystemPolicyResponse =
        SdkHttpOperationBuilder(PutFileSystemPolicyRequest::class, PutFileSystemPolicyResponse::class)
            .apply {
                serializeWith = PutFileSystemPolicyOperationSerializer()
                deserializeWith = PutFileSystemPolicyOperationDeserializer()
                operationName = "PutFileSystemPolicy"
                serviceName = "S3Files"

                telemetry.provider = config.telemetryProvider
                telemetry.scope = telemetryScope
                telemetry.metrics = opMetrics
                telemetry.attributes = AttributesBuilder().apply {
                    "rpc.system" to "aws-api"
                }.attributes
                execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)
                execution.endpointResolver = EndpointResolverAdapter(config)
                execution.retryStrategy = config.retryStrategy
                execution.retryPolicy = config.retryPolicy
            }.build()
            .also { op ->
                op.context.mergeServiceDefaults()
                op.install(AwsRetryHeaderMiddleware())
                op.interceptors.add(AwsSpanInterceptor)
                op.interceptors.add(BusinessMetricsInterceptor())
                if (config.credentialsProvider is StaticCredentialsProvider) {
                    op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
                }
                op.install(UserAgent(awsUserAgentMetadata))
                op.install(RecursionDetection())
                op.interceptors.addAll(config.interceptors)
            }
            .roundTrip(client, input)

    /**
     * AttemptTimeout and CallTimeout reach this call only through the context, and only when
     * config sets them. A null timeout puts no key.
     */
    override suspend fun putSynchronizationConfiguration(input: PutSynchronizationConfigurationRequest): PutSynchronizationConfigurationResponse =
        SdkHttpOperationBuilder(PutSynchronizationConfigurationRequest::class, PutSynchronizationConfigurationResponse::class)
            .apply {
                serializeWith = PutSynchronizationConfigurationOperationSerializer()
                deserializeWith = PutSynchronizationConfigurationOperationDeserializer()
                operationName = "PutSynchronizationConfiguration"
                serviceName = "S3Files"

                telemetry.provider = config.telemetryProvider
                telemetry.scope = telemetryScope
                telemetry.metrics = opMetrics
                telemetry.attributes = AttributesBuilder().apply {
                    "rpc.system" to "aws-api"
                }.attributes
                execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)
                execution.endpointResolver = EndpointResolverAdapter(config)
                execution.retryStrategy = config.retryStrategy
                execution.retryPolicy = config.retryPolicy
            }.build()
            .also { op ->
                op.context.mergeServiceDefaults()
                op.install(AwsRetryHeaderMiddleware())
                op.interceptors.add(AwsSpanInterceptor)
                op.interceptors.add(BusinessMetricsInterceptor())
                if (config.credentialsProvider is StaticCredentialsProvider) {
                    op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
                }
                op.install(UserAgent(awsUserAgentMetadata))
                op.install(RecursionDetection())
                op.interceptors.addAll(config.interceptors)
            }
            .roundTrip(client, input)

    /**
     * LogMode and LogRedactedHeaders from config are copied into this call's context, so logging
     * for the call follows the client-wide settings unless the key is already present.
     */
    override suspend fun tagResource(input: TagResourceRequest): TagResourceResponse =
        SdkHttpOperationBuilder(TagResourceRequest::class, TagResourceResponse::class)
            .apply {
                serializeWith = TagResourceOperationSerializer()
                deserializeWith = TagResourceOperationDeserializer()
                operationName = "TagResource"
                serviceName = "S3Files"

                telemetry.provider = config.telemetryProvider
                telemetry.scope = telemetryScope
                telemetry.metrics = opMetrics
                telemetry.attributes = AttributesBuilder().apply {
                    "rpc.system" to "aws-api"
                }.attributes
                execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)
                execution.endpointResolver = EndpointResolverAdapter(config)
                execution.retryStrategy = config.retryStrategy
                execution.retryPolicy = config.retryPolicy
            }.build()
            .also { op ->
                op.context.mergeServiceDefaults()
                op.install(AwsRetryHeaderMiddleware())
                op.interceptors.add(AwsSpanInterceptor)
                op.interceptors.add(BusinessMetricsInterceptor())
                if (config.credentialsProvider is StaticCredentialsProvider) {
                    op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
                }
                op.install(UserAgent(awsUserAgentMetadata))
                op.install(RecursionDetection())
                op.interceptors.addAll(config.interceptors)
            }
            .roundTrip(client, input)

    /**
     * The client name from config also lands in the context of each call, including this one,
     * under SdkClientOption.ClientName.
     */
    override suspend fun untagResource(input: UntagResourceRequest): UntagResourceResponse =
        SdkHttpOperationBuilder(UntagResourceRequest::class, UntagResourceResponse::class)
            .apply {
                serializeWith = UntagResourceOperationSerializer()
                deserializeWith = UntagResourceOperationDeserializer()
                operationName = "UntagResource"
                serviceName = "S3Files"

                telemetry.provider = config.telemetryProvider
                telemetry.scope = telemetryScope
                telemetry.metrics = opMetrics
                telemetry.attributes = AttributesBuilder().apply {
                    "rpc.system" to "aws-api"
                }.attributes
                execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)
                execution.endpointResolver = EndpointResolverAdapter(config)
                execution.retryStrategy = config.retryStrategy
                execution.retryPolicy = config.retryPolicy
            }.build()
            .also { op ->
                op.context.mergeServiceDefaults()
                op.install(AwsRetryHeaderMiddleware())
                op.interceptors.add(AwsSpanInterceptor)
                op.interceptors.add(BusinessMetricsInterceptor())
                if (config.credentialsProvider is StaticCredentialsProvider) {
                    op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
                }
                op.install(UserAgent(awsUserAgentMetadata))
                op.install(RecursionDetection())
                op.interceptors.addAll(config.interceptors)
            }
            .roundTrip(client, input)

    /**
     * Any new operation method has to repeat this full sequence, including the
     * mergeServiceDefaults call before middleware is installed. Without it, the context lacks the
     * region, signing and timeout defaults.
     */
    override suspend fun updateMountTarget(input: UpdateMountTargetRequest): UpdateMountTargetResponse =
        SdkHttpOperationBuilder(UpdateMountTargetRequest::class, UpdateMountTargetResponse::class)
            .apply {
                serializeWith = UpdateMountTargetOperationSerializer()
                deserializeWith = UpdateMountTargetOperationDeserializer()
                operationName = "UpdateMountTarget"
                serviceName = "S3Files"

                telemetry.provider = config.telemetryProvider
                telemetry.scope = telemetryScope
                telemetry.metrics = opMetrics
                telemetry.attributes = AttributesBuilder().apply {
                    "rpc.system" to "aws-api"
                }.attributes
                execution.auth = OperationAuthConfig(authSchemeAdapter, configuredAuthSchemes, identityProviderConfig)
                execution.endpointResolver = EndpointResolverAdapter(config)
                execution.retryStrategy = config.retryStrategy
                execution.retryPolicy = config.retryPolicy
            }.build()
            .also { op ->
                op.context.mergeServiceDefaults()
                // The middleware and interceptor installs run after build, so they act on the
                // finished operation object rather than on the builder.
                op.install(AwsRetryHeaderMiddleware())
                op.interceptors.add(AwsSpanInterceptor)
                op.interceptors.add(BusinessMetricsInterceptor())
                if (config.credentialsProvider is StaticCredentialsProvider) {
                    op.context.emitBusinessMetric(AwsBusinessMetric.Credentials.CREDENTIALS_CODE)
                }
                op.install(UserAgent(awsUserAgentMetadata))
                op.install(RecursionDetection())
                op.interceptors.addAll(config.interceptors)
            }
            .roundTrip(client, input)

    /**
     * Releases this client's shares of the engine and credentials provider registered in init.
     * Operations started afterwards may find those resources already released.
     */
    override fun close() {
        // unshareAll works on every resource added to managedResources. Resources that
        // addIfManaged did not register are not affected.
        managedResources.unshareAll()
    }

    /**
     * Fills the per-call context with defaults taken from config without replacing keys that are
     * already set. putIfAbsent writes a value only when its key is missing. putIfAbsentNotNull
     * also skips null values, so an unset optional config field leaves the key absent instead of
     * storing null.
     */
    private fun ExecutionContext.mergeServiceDefaults() {
        // Example: with attemptTimeout null and callTimeout set, only CallTimeout ends up in the
        // context.
        putIfAbsentNotNull(HttpOperationContext.AttemptTimeout, config.attemptTimeout)
        putIfAbsentNotNull(HttpOperationContext.CallTimeout, config.callTimeout)
        // ClientName, LogMode and LogRedactedHeaders are written with plain putIfAbsent, without
        // the null check used for the optional fields.
        putIfAbsent(SdkClientOption.ClientName, config.clientName)
        putIfAbsent(SdkClientOption.LogMode, config.logMode)
        putIfAbsent(SdkClientOption.LogRedactedHeaders, config.logRedactedHeaders)
        // The idempotency token provider is added only when config has one, following the same
        // null rule as the timeouts.
        putIfAbsentNotNull(SdkClientOption.IdempotencyTokenProvider, config.idempotencyTokenProvider)
        // config.region feeds both the general Region key and the SigningRegion key below. When
        // region is null, neither key is added.
        putIfAbsentNotNull(AwsAttributes.Region, config.region)
        putIfAbsentNotNull(AwsSigningAttributes.SigningRegion, config.region)
        // The signing service is fixed to s3files, the same string passed to SigV4AuthScheme in
        // configuredAuthSchemes.
        putIfAbsent(AwsSigningAttributes.SigningService, "s3files")
        // The credentials provider from config is put on the context, where signing steps of this
        // call can read it.
        putIfAbsent(AwsSigningAttributes.CredentialsProvider, config.credentialsProvider)
        // applicationId is added only when set; the user agent already took its own copy at
        // construction.
        putIfAbsentNotNull(AwsSdkClientOption.ApplicationId, config.applicationId)
    }
}
