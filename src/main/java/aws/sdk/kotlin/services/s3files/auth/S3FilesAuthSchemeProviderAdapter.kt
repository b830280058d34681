/*
 * Chooses the auth scheme for each S3Files operation call: SigV4, the only scheme the service uses.
 */
package aws.sdk.kotlin.services.s3files.auth

import aws.sdk.kotlin.services.s3files.S3FilesClient
import aws.smithy.kotlin.runtime.auth.AuthSchemeId
import aws.smithy.kotlin.runtime.http.auth.AuthSchemeProvider
import aws.smithy.kotlin.runtime.operation.ExecutionContext

internal class S3FilesAuthSchemeProviderAdapter(private val config: S3FilesClient.Config) : AuthSchemeProvider {
    override suspend fun resolveAuthScheme(context: ExecutionContext): List<AuthSchemeId> = listOf(AuthSchemeId.AwsSigV4)
}
