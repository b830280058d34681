// Stand-in for the client runtime's request builder: method, encoded path segments, query, headers and body.
package aws.smithy.kotlin.runtime.http.request

import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.HttpRequest
import aws.smithy.kotlin.runtime.text.encoding.PercentEncoding

class HttpRequestBuilder {
    var method: HttpMethod = HttpMethod.GET
    val url = UrlBuilder()
    val headers = mutableMapOf<String, String>()
    var body: ByteArray? = null

    fun build(endpointUrl: String): HttpRequest = HttpRequest(method, endpointUrl.trimEnd('/') + url.encoded(), headers.toMap(), body)
}

class UrlBuilder {
    val path = PathBuilder()
    val parameters = ParametersBuilder()

    internal fun encoded(): String = "/" + path.segments.joinToString("/") + parameters.encoded()
}

class PathBuilder {
    internal val segments = mutableListOf<String>()

    fun encodedSegments(block: MutableList<String>.() -> Unit) {
        segments.block()
    }
}

class ParametersBuilder {
    private val values = mutableListOf<Pair<String, String>>()

    /** Adds one decoded query parameter; it is percent-encoded when the URL is built. */
    fun add(name: String, value: String) {
        values += name to value
    }

    internal fun encoded(): String =
        if (values.isEmpty()) "" else values.joinToString("&", "?") { (name, value) -> PercentEncoding.Query.encode(name) + "=" + PercentEncoding.Query.encode(value) }
}
