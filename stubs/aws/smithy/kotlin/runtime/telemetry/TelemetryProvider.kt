// Stand-in for the client runtime's telemetry provider; it records nothing.
package aws.smithy.kotlin.runtime.telemetry

interface TelemetryProvider {
    companion object {
        val None: TelemetryProvider = object : TelemetryProvider {}
    }
}
