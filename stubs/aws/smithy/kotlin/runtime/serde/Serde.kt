// Stand-in for the client runtime's format-neutral serde: field and object descriptors, and the
// streaming serializer and deserializer interfaces that the generated serde files drive.
package aws.smithy.kotlin.runtime.serde

sealed class SerialKind {
    object Integer : SerialKind()
    object Long : SerialKind()
    object String : SerialKind()
    object Enum : SerialKind()
    object Timestamp : SerialKind()
    object List : SerialKind()
    object Struct : SerialKind()
}

interface FieldTrait

class SdkFieldDescriptor(val kind: SerialKind, vararg traits: FieldTrait) {
    val traits: List<FieldTrait> = traits.toList()

    /** Position in the object descriptor that registered this field. */
    var index: Int = -1
        internal set
}

class SdkObjectDescriptor private constructor(val fields: List<SdkFieldDescriptor>) {
    class Builder {
        internal val fields = mutableListOf<SdkFieldDescriptor>()

        fun field(descriptor: SdkFieldDescriptor) {
            descriptor.index = fields.size
            fields += descriptor
        }
    }

    companion object {
        fun build(block: Builder.() -> Unit): SdkObjectDescriptor = SdkObjectDescriptor(Builder().apply(block).fields)
    }
}

class DeserializationException(message: String?, cause: Throwable? = null) : RuntimeException(message, cause)

interface Serializer {
    fun beginStruct(descriptor: SdkObjectDescriptor): StructSerializer
}

/** Writes the members of one object; null values are left out. */
interface StructSerializer {
    fun field(descriptor: SdkFieldDescriptor, value: String?)
    fun field(descriptor: SdkFieldDescriptor, value: Int?)
    fun field(descriptor: SdkFieldDescriptor, value: Long?)

    /** The block writes the member's value as one struct through the same serializer. */
    fun structField(descriptor: SdkFieldDescriptor, block: () -> Unit)
    fun listField(descriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit)
    fun endStruct()
}

/** Writes list elements; struct elements are written through the same serializer. */
interface ListSerializer {
    fun serializeString(value: String)
    fun serializeLong(value: Long)
}

inline fun Serializer.serializeStruct(descriptor: SdkObjectDescriptor, block: StructSerializer.() -> Unit) {
    beginStruct(descriptor).apply(block).endStruct()
}

interface PrimitiveDeserializer {
    fun deserializeString(): String
    fun deserializeInt(): Int
    fun deserializeLong(): Long
}

interface FieldIterator : PrimitiveDeserializer {
    /** Index of the next member's descriptor, -1 for an unknown member, null at the end of the object. */
    fun findNextFieldIndex(): Int?
    fun skipValue()
}

interface ElementIterator : PrimitiveDeserializer {
    fun hasNextElement(): Boolean
    fun nextHasValue(): Boolean
}

interface Deserializer {
    fun beginStruct(descriptor: SdkObjectDescriptor): FieldIterator
    fun beginList(descriptor: SdkFieldDescriptor): ElementIterator
}

inline fun <T> Deserializer.deserializeStruct(descriptor: SdkObjectDescriptor, block: FieldIterator.() -> T): T = beginStruct(descriptor).block()

inline fun <T> Deserializer.deserializeList(descriptor: SdkFieldDescriptor, block: ElementIterator.() -> T): T = beginList(descriptor).block()
