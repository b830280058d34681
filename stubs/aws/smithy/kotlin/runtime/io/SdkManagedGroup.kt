// Stand-in for the client runtime's managed resource group: closes what a client registered.
package aws.smithy.kotlin.runtime.io

class SdkManagedGroup {
    private val resources = mutableListOf<AutoCloseable>()

    fun add(resource: AutoCloseable) {
        resources += resource
    }

    fun unshareAll() {
        resources.forEach { it.close() }
        resources.clear()
    }
}

fun SdkManagedGroup.addIfManaged(resource: Any) {
    if (resource is AutoCloseable) add(resource)
}
