/*
 * Hands the configured credentials provider to the auth scheme chosen for an S3Files operation call.
 */
package aws.sdk.kotlin.services.s3files.auth

import aws.sdk.kotlin.services.s3files.S3FilesClient
import aws.smithy.kotlin.runtime.auth.AuthSchemeId
import aws.smithy.kotlin.runtime.identity.IdentityProvider
import aws.smithy.kotlin.runtime.identity.IdentityProviderConfig

internal class S3FilesIdentityProviderConfigAdapter(private val config: S3FilesClient.Config) : IdentityProviderConfig {
    override fun identityProviderForScheme(schemeId: AuthSchemeId): IdentityProvider = config.credentialsProvider
}
