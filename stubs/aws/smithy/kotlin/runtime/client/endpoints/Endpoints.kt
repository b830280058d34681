// Stand-in for the client runtime's endpoint types: where one operation call is sent.
package aws.smithy.kotlin.runtime.client.endpoints

import aws.smithy.kotlin.runtime.operation.ExecutionContext

data class Endpoint(val url: String)

fun interface EndpointResolver {
    suspend fun resolve(context: ExecutionContext): Endpoint
}
