/*
 * Resolves where an S3Files operation call is sent: the configured endpointUrl when set, otherwise
 * the regional service endpoint.
 */
package aws.sdk.kotlin.services.s3files.endpoints.internal

import aws.sdk.kotlin.services.s3files.S3FilesClient
import aws.smithy.kotlin.runtime.client.endpoints.Endpoint
import aws.smithy.kotlin.runtime.client.endpoints.EndpointResolver
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class EndpointResolverAdapter(private val config: S3FilesClient.Config) : EndpointResolver {
    override suspend fun resolve(context: ExecutionContext): Endpoint {
        config.endpointUrl?.let { return Endpoint(it) }
        val region = requireNotNull(config.region) { "A region or an endpointUrl must be set" }
        return Endpoint("https://s3files.$region.amazonaws.com")
    }
}
