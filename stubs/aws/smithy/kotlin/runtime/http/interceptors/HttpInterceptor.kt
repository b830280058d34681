// Stand-in for the client runtime's interceptor type; the stand-in pipeline calls no hooks on it.
package aws.smithy.kotlin.runtime.http.interceptors

interface HttpInterceptor
