// Stand-in for the client runtime's typed attribute collections.
package aws.smithy.kotlin.runtime.collections

data class AttributeKey<T : Any>(val name: String)

open class MutableAttributes {
    private val values = mutableMapOf<AttributeKey<*>, Any>()

    @Suppress("UNCHECKED_CAST")
    fun <T : Any> getOrNull(key: AttributeKey<T>): T? = values[key] as T?

    operator fun contains(key: AttributeKey<*>): Boolean = key in values

    operator fun <T : Any> set(key: AttributeKey<T>, value: T) {
        values[key] = value
    }
}

fun <T : Any> MutableAttributes.putIfAbsent(key: AttributeKey<T>, value: T) {
    if (key !in this) this[key] = value
}

fun <T : Any> MutableAttributes.putIfAbsentNotNull(key: AttributeKey<T>, value: T?) {
    if (value != null) putIfAbsent(key, value)
}

class AttributesBuilder {
    val attributes = MutableAttributes()

    infix fun String.to(value: String) {
        attributes[AttributeKey<String>(this)] = value
    }
}
