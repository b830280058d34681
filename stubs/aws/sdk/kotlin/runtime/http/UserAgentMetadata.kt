// Stand-in for the client runtime's user agent metadata: service, version, Java runtime and application id.
package aws.sdk.kotlin.runtime.http

class ApiMetadata(val serviceId: String, val version: String)

class AwsUserAgentMetadata private constructor(val userAgent: String) {
    companion object {
        fun fromEnvironment(api: ApiMetadata, appId: String?): AwsUserAgentMetadata = AwsUserAgentMetadata(
            listOfNotNull("${api.serviceId}/${api.version}", "java/${System.getProperty("java.version")}", appId?.let { "app/$it" }).joinToString(" "),
        )
    }
}
