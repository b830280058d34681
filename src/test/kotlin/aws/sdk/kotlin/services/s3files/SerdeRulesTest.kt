/*
 * Calls operation deserializers directly on HttpCall values built by hand, with no client or
 * server involved, to pin down how bodies and error responses are read. call wraps a status, body
 * and headers around a fixed GET request, and read passes the response body as the payload with a
 * fresh ExecutionContext. One test covers reading success bodies. The other checks that three
 * different operations map the same error responses the same way.
 */
package aws.sdk.kotlin.services.s3files

import aws.sdk.kotlin.services.s3files.model.LifeCycleState
import aws.sdk.kotlin.services.s3files.model.S3FilesException
import aws.sdk.kotlin.services.s3files.model.ThrottlingException
import aws.sdk.kotlin.services.s3files.serde.GetAccessPointOperationDeserializer
import aws.sdk.kotlin.services.s3files.serde.GetSynchronizationConfigurationOperationDeserializer
import aws.sdk.kotlin.services.s3files.serde.ListAccessPointsOperationDeserializer
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.HttpRequest
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.DeserializationException
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.assertThrows

class SerdeRulesTest {
    /**
     * Each header value is wrapped in a one-element list to fit the Headers constructor.
     */
    private fun call(status: Int, body: String, headers: Map<String, String> = emptyMap()) = HttpCall(
        HttpRequest(HttpMethod.GET, "http://127.0.0.1/", emptyMap(), null),
        HttpResponse(HttpStatusCode(status), Headers(headers.mapValues { listOf(it.value) }), body.encodeToByteArray()),
    )

    private fun <T> HttpDeserializer.NonStreaming<T>.read(call: HttpCall): T =
        deserialize(ExecutionContext(), call, call.response.body)

    @Test
    fun responseBodiesKeepUnknownEnumsSkipUnknownKeysAndRejectNullListElements() {
        // The reader keeps the unknown enum value as SdkUnknown("frozen") and skips the nested
        // extra value whole. accessPointId, which comes after extra, is still read.
        val ap = GetAccessPointOperationDeserializer().read(call(200, """{"status":"frozen","extra":{"a":[1]},"accessPointId":"fsap-1"}"""))
        assertEquals(LifeCycleState.SdkUnknown("frozen"), ap.status)
        assertEquals("fsap-1", ap.accessPointId)
        assertThrows<DeserializationException> {
            // A null entry in a list of structures rejects the whole response, just as a null
            // string element does.
            GetAccessPointOperationDeserializer().read(call(200, """{"tags":[{"key":"k","value":"v"},null]}"""))
        }
        // Required members missing from a list entry are filled with defaults instead of failing.
        val listed = ListAccessPointsOperationDeserializer().read(call(200, """{"accessPoints":[{"name":"n"}]}"""))
        // A missing enum member gets the unknown variant with this text rather than null.
        assertEquals(LifeCycleState.SdkUnknown("no value provided"), listed.accessPoints.single().status)
    }

    @Test
    fun errorResponsesAreMappedByCodeForEveryOperation() {
        val readers = listOf(GetAccessPointOperationDeserializer(), GetSynchronizationConfigurationOperationDeserializer(), ListAccessPointsOperationDeserializer())
        for (reader in readers) {
            val throttled = assertThrows<ThrottlingException> {
                reader.read(call(429, """{"message":"slow down"}""", mapOf("X-Amzn-ErrorType" to "aws.s3files#ThrottlingException:http://internal")))
            }
            assertEquals("slow down", throttled.message)
            assertEquals("ThrottlingException", throttled.sdkErrorMetadata.errorCode)

            // Without the header, the code comes from the body's code field. A code with no
            // modeled exception yields exactly the base S3FilesException class, not a subclass.
            val unknown = assertThrows<S3FilesException> { reader.read(call(403, """{"code":"AccessDeniedException","message":"no"}""")) }
            assertSame(S3FilesException::class.java, unknown.javaClass)
            assertEquals("no", unknown.message)
            assertEquals("AccessDeniedException", unknown.sdkErrorMetadata.errorCode)

            val unreadable = assertThrows<S3FilesException> { reader.read(call(502, "<html>bad gateway</html>")) }
            // A body that is not JSON still yields an exception with this fixed message, and the
            // raw response is kept under ProtocolResponse, so the 502 status can still be read.
            assertEquals("Failed to parse response as 'restJson1' error", unreadable.message)
            assertEquals(502, (unreadable.sdkErrorMetadata.attributes.getOrNull(ServiceErrorMetadata.ProtocolResponse) as HttpResponse).status.value)
        }
    }
}
