// Stand-in for the client runtime's JSON serde, over kotlinx-serialization-json trees.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.ElementIterator
import aws.smithy.kotlin.runtime.serde.FieldIterator
import aws.smithy.kotlin.runtime.serde.FieldTrait
import aws.smithy.kotlin.runtime.serde.ListSerializer
import aws.smithy.kotlin.runtime.serde.PrimitiveDeserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.StructSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.longOrNull

data class JsonSerialName(val name: String) : FieldTrait

private val SdkFieldDescriptor.serialName: String
    get() = traits.filterIsInstance<JsonSerialName>().first().name

class JsonSerializer : Serializer, StructSerializer, ListSerializer {
    private class Frame(val name: String?, val members: MutableMap<String, JsonElement>?, val items: MutableList<JsonElement>?)

    private val frames = ArrayDeque<Frame>()
    private var pendingName: String? = null
    private var root: JsonElement? = null

    private fun put(name: String?, value: JsonElement) {
        val top = frames.lastOrNull() ?: return run { root = value }
        // A name written twice in one object keeps only its last value in this stub's map, while
        // the runtime's streaming writer emits both members.
        if (top.members != null) top.members[requireNotNull(name)] = value else top.items!!.add(value)
    }

    override fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer = apply {
        frames.addLast(Frame(pendingName, linkedMapOf(), null))
        pendingName = null
    }

    override fun endStruct() {
        val frame = frames.removeLast()
        put(frame.name, JsonObject(frame.members!!))
    }

    override fun field(descriptor: SdkFieldDescriptor, value: String?) {
        if (value != null) put(descriptor.serialName, JsonPrimitive(value))
    }

    override fun field(descriptor: SdkFieldDescriptor, value: Int?) {
        if (value != null) put(descriptor.serialName, JsonPrimitive(value))
    }

    override fun field(descriptor: SdkFieldDescriptor, value: Long?) {
        if (value != null) put(descriptor.serialName, JsonPrimitive(value))
    }

    override fun structField(descriptor: SdkFieldDescriptor, block: () -> Unit) {
        pendingName = descriptor.serialName
        block()
    }

    override fun listField(descriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit) {
        frames.addLast(Frame(descriptor.serialName, null, mutableListOf()))
        block()
        val frame = frames.removeLast()
        put(frame.name, JsonArray(frame.items!!))
    }

    override fun serializeString(value: String) = put(null, JsonPrimitive(value))

    override fun serializeLong(value: Long) = put(null, JsonPrimitive(value))

    fun toByteArray(): ByteArray = (root ?: JsonObject(emptyMap())).toString().encodeToByteArray()
}

/**
 * Reads a parsed JSON document in order. Each struct or list iterator moves the value to read next
 * into [next], and the nested reads and skips consume it.
 */
class JsonDeserializer(payload: ByteArray) : Deserializer, PrimitiveDeserializer {
    /**
     * The whole payload is parsed up front, so malformed JSON fails when the deserializer is made,
     * while the runtime's reader tokenizes as members are read and fails at the first bad token.
     */
    private var next: JsonElement? = try {
        if (payload.isEmpty()) JsonObject(emptyMap()) else Json.parseToJsonElement(payload.decodeToString())
    } catch (ex: Exception) {
        throw DeserializationException("Invalid JSON payload", ex)
    }

    private fun take(): JsonElement = next?.also { next = null } ?: throw DeserializationException("No JSON value left to read")

    private inline fun <T> primitive(convert: (JsonPrimitive) -> T?): T {
        val value = take()
        return (value as? JsonPrimitive)?.takeIf { it !is JsonNull }?.let(convert)
            ?: throw DeserializationException("Unexpected JSON value $value")
    }

    override fun deserializeString(): String = primitive { it.content }
    override fun deserializeInt(): Int = primitive { it.intOrNull }
    override fun deserializeLong(): Long = primitive { it.longOrNull }

    override fun beginStruct(descriptor: SdkObjectDescriptor): FieldIterator {
        val members = (take() as? JsonObject ?: throw DeserializationException("Expected a JSON object")).entries.iterator()
        return object : FieldIterator, PrimitiveDeserializer by this@JsonDeserializer {
            override fun findNextFieldIndex(): Int? {
                while (members.hasNext()) {
                    val (name, value) = members.next()
                    if (value is JsonNull) continue
                    next = value
                    return descriptor.fields.firstOrNull { it.serialName == name }?.index ?: -1
                }
                return null
            }

            override fun skipValue() {
                take()
            }
        }
    }

    override fun beginList(descriptor: SdkFieldDescriptor): ElementIterator {
        val elements = (take() as? JsonArray ?: throw DeserializationException("Expected a JSON array")).iterator()
        return object : ElementIterator, PrimitiveDeserializer by this@JsonDeserializer {
            override fun hasNextElement(): Boolean = elements.hasNext().also { if (it) next = elements.next() }
            override fun nextHasValue(): Boolean = next != null && next !is JsonNull
        }
    }
}
