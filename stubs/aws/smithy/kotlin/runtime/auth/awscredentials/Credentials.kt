// Stand-in for the client runtime's AWS credentials and their provider interface.
package aws.smithy.kotlin.runtime.auth.awscredentials

import aws.smithy.kotlin.runtime.collections.MutableAttributes
import aws.smithy.kotlin.runtime.identity.Identity
import aws.smithy.kotlin.runtime.identity.IdentityProvider

class Credentials(val accessKeyId: String, val secretAccessKey: String) : Identity

interface CredentialsProvider : IdentityProvider {
    override suspend fun resolve(attributes: MutableAttributes): Credentials
}
