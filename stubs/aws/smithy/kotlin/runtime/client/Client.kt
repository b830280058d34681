// Stand-in for the client runtime's client options: context keys, log mode and idempotency tokens.
package aws.smithy.kotlin.runtime.client

import aws.smithy.kotlin.runtime.collections.AttributeKey
import java.util.UUID

object SdkClientOption {
    val ClientName = AttributeKey<String>("ClientName")
    val LogMode = AttributeKey<LogMode>("LogMode")
    val LogRedactedHeaders = AttributeKey<Boolean>("LogRedactedHeaders")
    val IdempotencyTokenProvider = AttributeKey<IdempotencyTokenProvider>("IdempotencyTokenProvider")
}

enum class LogMode { Default }

fun interface IdempotencyTokenProvider {
    fun generateToken(): String

    companion object {
        val Default = IdempotencyTokenProvider { UUID.randomUUID().toString() }
    }
}
