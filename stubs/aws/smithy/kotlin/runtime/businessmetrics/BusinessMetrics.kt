// Stand-in for the client runtime's business metrics: the metrics a call emits are kept in its context.
package aws.smithy.kotlin.runtime.businessmetrics

import aws.smithy.kotlin.runtime.collections.AttributeKey
import aws.smithy.kotlin.runtime.collections.putIfAbsent
import aws.smithy.kotlin.runtime.operation.ExecutionContext

interface BusinessMetric

val BusinessMetrics = AttributeKey<MutableSet<BusinessMetric>>("BusinessMetrics")

fun ExecutionContext.emitBusinessMetric(metric: BusinessMetric) {
    putIfAbsent(BusinessMetrics, mutableSetOf())
    getOrNull(BusinessMetrics)!!.add(metric)
}
