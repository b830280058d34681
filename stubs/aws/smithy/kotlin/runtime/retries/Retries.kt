// Stand-in for the client runtime's retries: a strategy that runs an attempt again while the policy
// calls its result retryable, and a policy that retries throttled and server-side failures.
package aws.smithy.kotlin.runtime.retries

import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException
import aws.smithy.kotlin.runtime.http.HttpResponse
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.delay

fun interface RetryPolicy<in R> {
    fun isRetryable(result: Result<R>): Boolean
}

interface RetryStrategy {
    suspend fun <R> retry(policy: RetryPolicy<R>, block: suspend () -> R): R
}

class StandardRetryStrategy(private val maxAttempts: Int = 3) : RetryStrategy {
    override suspend fun <R> retry(policy: RetryPolicy<R>, block: suspend () -> R): R {
        var attempt = 1
        while (true) {
            val result = try {
                Result.success(block())
            } catch (ex: CancellationException) {
                throw ex
            } catch (ex: Exception) {
                Result.failure(ex)
            }
            if (attempt >= maxAttempts || !policy.isRetryable(result)) return result.getOrThrow()
            // Waits 200 ms after attempt 1 and 400 ms after attempt 2, with no jitter and no retry
            // token bucket, both of which the runtime's standard strategy uses.
            delay(100L shl attempt)
            attempt++
        }
    }
}

object StandardRetryPolicy : RetryPolicy<Any?> {
    override fun isRetryable(result: Result<Any?>): Boolean {
        val error = result.exceptionOrNull() as? ServiceException ?: return false
        val response = error.sdkErrorMetadata.attributes.getOrNull(ServiceErrorMetadata.ProtocolResponse) as? HttpResponse ?: return false
        return response.status.value == 429 || response.status.value >= 500
    }
}
