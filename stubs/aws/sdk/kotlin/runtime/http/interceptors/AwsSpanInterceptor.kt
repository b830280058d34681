// Stand-in for the client runtime's tracing span interceptor; it records nothing.
package aws.sdk.kotlin.runtime.http.interceptors

import aws.smithy.kotlin.runtime.http.interceptors.HttpInterceptor

object AwsSpanInterceptor : HttpInterceptor
