// Stand-in for the client runtime's HTTP types: request, response, call and the client that sends through an engine.
package aws.smithy.kotlin.runtime.http

import aws.smithy.kotlin.runtime.http.engine.HttpClientEngine
import kotlin.time.Duration

enum class HttpMethod { GET, POST, PUT, DELETE }

data class HttpStatusCode(val value: Int)

fun HttpStatusCode.isSuccess(): Boolean = value in 200..299

class Headers(private val values: Map<String, List<String>>) {
    operator fun get(name: String): String? =
        values.entries.firstOrNull { it.key.equals(name, ignoreCase = true) }?.value?.firstOrNull()
}

class HttpRequest(val method: HttpMethod, val url: String, val headers: Map<String, String>, val body: ByteArray?)

/**
 * The body is read fully into a byte array here, unlike the runtime's HttpBody, which can also
 * stream.
 */
class HttpResponse(val status: HttpStatusCode, val headers: Headers, val body: ByteArray)

data class HttpCall(val request: HttpRequest, val response: HttpResponse)

class SdkHttpClient(private val engine: HttpClientEngine) {
    suspend fun call(request: HttpRequest, timeout: Duration?): HttpCall = HttpCall(request, engine.roundTrip(request, timeout))
}
