// Stand-in for the client runtime's AWS business metrics and the interceptor that would report them; it reports nothing.
package aws.sdk.kotlin.runtime.http.interceptors.businessmetrics

import aws.smithy.kotlin.runtime.businessmetrics.BusinessMetric
import aws.smithy.kotlin.runtime.http.interceptors.HttpInterceptor

object AwsBusinessMetric {
    enum class Credentials : BusinessMetric { CREDENTIALS_CODE }
}

class BusinessMetricsInterceptor : HttpInterceptor
