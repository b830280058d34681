// Stand-in for the client runtime's operation pipeline: builds one operation call from its settings
// and runs it (serialize and middleware once, then endpoint, auth, send, deserialize under the retry strategy).
package aws.smithy.kotlin.runtime.http.operation

import aws.smithy.kotlin.runtime.auth.AuthSchemeId
import aws.smithy.kotlin.runtime.client.endpoints.EndpointResolver
import aws.smithy.kotlin.runtime.collections.AttributeKey
import aws.smithy.kotlin.runtime.collections.MutableAttributes
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.SdkHttpClient
import aws.smithy.kotlin.runtime.http.auth.AuthScheme
import aws.smithy.kotlin.runtime.http.auth.AuthSchemeProvider
import aws.smithy.kotlin.runtime.http.interceptors.HttpInterceptor
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.identity.IdentityProviderConfig
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.retries.RetryPolicy
import aws.smithy.kotlin.runtime.retries.RetryStrategy
import aws.smithy.kotlin.runtime.retries.StandardRetryPolicy
import aws.smithy.kotlin.runtime.retries.StandardRetryStrategy
import aws.smithy.kotlin.runtime.telemetry.TelemetryProvider
import kotlinx.coroutines.withTimeout
import kotlin.reflect.KClass
import kotlin.time.Duration

interface HttpSerializer {
    interface NonStreaming<T> {
        fun serialize(context: ExecutionContext, input: T): HttpRequestBuilder
    }
}

interface HttpDeserializer {
    interface NonStreaming<T> {
        fun deserialize(context: ExecutionContext, call: HttpCall, payload: ByteArray?): T
    }
}

object HttpOperationContext {
    val AttemptTimeout = AttributeKey<Duration>("AttemptTimeout")
    val CallTimeout = AttributeKey<Duration>("CallTimeout")
}

class OperationAuthConfig(
    val authSchemeProvider: AuthSchemeProvider,
    val configuredAuthSchemes: Map<AuthSchemeId, AuthScheme>,
    val identityProviderConfig: IdentityProviderConfig,
)

class OperationMetrics(val scope: String, val provider: TelemetryProvider)

/** A step that changes the request before it is signed and sent. */
fun interface ModifyRequestMiddleware {
    fun modifyRequest(request: HttpRequestBuilder)
}

class SdkHttpOperationBuilder<I : Any, O : Any>(val inputType: KClass<I>, val outputType: KClass<O>) {
    lateinit var serializeWith: HttpSerializer.NonStreaming<I>
    lateinit var deserializeWith: HttpDeserializer.NonStreaming<O>
    var operationName: String? = null
    var serviceName: String? = null
    val telemetry = Telemetry()
    val execution = Execution()

    class Telemetry {
        var provider: TelemetryProvider = TelemetryProvider.None
        var scope: String = ""
        var metrics: OperationMetrics? = null
        var attributes = MutableAttributes()
    }

    class Execution {
        lateinit var auth: OperationAuthConfig
        lateinit var endpointResolver: EndpointResolver
        var retryStrategy: RetryStrategy = StandardRetryStrategy()
        var retryPolicy: RetryPolicy<Any?> = StandardRetryPolicy
    }

    /**
     * Only the serializers and the execution settings reach the operation, so operationName,
     * serviceName and the telemetry settings on this builder go nowhere in this stub, whereas the
     * runtime's build puts the names into the operation's context and uses the telemetry settings.
     */
    fun build(): SdkHttpOperation<I, O> = SdkHttpOperation(serializeWith, deserializeWith, execution)
}

class SdkHttpOperation<I : Any, O : Any> internal constructor(
    private val serializer: HttpSerializer.NonStreaming<I>,
    private val deserializer: HttpDeserializer.NonStreaming<O>,
    private val execution: SdkHttpOperationBuilder.Execution,
) {
    val context = ExecutionContext()
    val interceptors = mutableListOf<HttpInterceptor>()
    private val middleware = mutableListOf<ModifyRequestMiddleware>()

    fun install(step: ModifyRequestMiddleware) {
        middleware += step
    }

    internal suspend fun execute(client: SdkHttpClient, input: I): O {
        val auth = execution.auth
        val schemeId = auth.authSchemeProvider.resolveAuthScheme(context).firstOrNull { it in auth.configuredAuthSchemes }
            ?: error("None of the auth schemes for this operation is configured")
        val request = serializer.serialize(context, input)
        middleware.forEach { it.modifyRequest(request) }
        return execution.retryStrategy.retry(execution.retryPolicy) {
            val endpoint = execution.endpointResolver.resolve(context)
            val identity = auth.identityProviderConfig.identityProviderForScheme(schemeId).resolve(context)
            auth.configuredAuthSchemes.getValue(schemeId).sign(request, identity, context)
            val call = client.call(request.build(endpoint.url), context.getOrNull(HttpOperationContext.AttemptTimeout))
            deserializer.deserialize(context, call, call.response.body)
        }
    }
}

suspend fun <I : Any, O : Any> SdkHttpOperation<I, O>.roundTrip(client: SdkHttpClient, input: I): O {
    val timeout = context.getOrNull(HttpOperationContext.CallTimeout) ?: return execute(client, input)
    return withTimeout(timeout) { execute(client, input) }
}
