// Stand-in for the client runtime's identity types: who a request is sent as, and where that comes from.
package aws.smithy.kotlin.runtime.identity

import aws.smithy.kotlin.runtime.auth.AuthSchemeId
import aws.smithy.kotlin.runtime.collections.MutableAttributes

interface Identity

interface IdentityProvider {
    suspend fun resolve(attributes: MutableAttributes): Identity
}

interface IdentityProviderConfig {
    fun identityProviderForScheme(schemeId: AuthSchemeId): IdentityProvider
}
