// Stand-in for the client runtime's HTTP engine: sends requests with the JDK's java.net.http client.
package aws.smithy.kotlin.runtime.http.engine

import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpRequest
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import kotlinx.coroutines.future.await
import java.net.URI
import java.net.http.HttpClient
import kotlin.time.Duration
import kotlin.time.toJavaDuration
import java.net.http.HttpRequest as JdkHttpRequest
import java.net.http.HttpResponse as JdkHttpResponse

interface HttpClientEngine {
    suspend fun roundTrip(request: HttpRequest, timeout: Duration?): HttpResponse
}

class DefaultHttpEngine : HttpClientEngine {
    /**
     * Pinned to HTTP/1.1 with JDK defaults; the runtime's default JVM engine is built on OkHttp
     * instead.
     */
    private val client = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1).build()

    override suspend fun roundTrip(request: HttpRequest, timeout: Duration?): HttpResponse {
        val body = request.body?.let { JdkHttpRequest.BodyPublishers.ofByteArray(it) } ?: JdkHttpRequest.BodyPublishers.noBody()
        val builder = JdkHttpRequest.newBuilder(URI(request.url)).method(request.method.name, body)
        request.headers.forEach { (name, value) -> builder.header(name, value) }
        timeout?.let { builder.timeout(it.toJavaDuration()) }
        val response = client.sendAsync(builder.build(), JdkHttpResponse.BodyHandlers.ofByteArray()).await()
        return HttpResponse(HttpStatusCode(response.statusCode()), Headers(response.headers().map()), response.body())
    }
}
