// Stand-in for the runtime package aws.smithy.kotlin.runtime.serde: field descriptors and the
// struct entry points; the JSON work itself is done by serde.json on jackson-core.
package aws.smithy.kotlin.runtime.serde

import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer

/**
 * This stub has only these four kinds, while the runtime's SerialKind also covers numbers, maps,
 * structs and more.
 */
public enum class SerialKind { String, Enum, List, Boolean }

/**
 * This stub takes exactly one JsonSerialName, while the runtime's descriptor takes any number of
 * field traits.
 */
public class SdkFieldDescriptor(public val kind: SerialKind, public val trait: JsonSerialName) {
    public var index: Int = 0
        internal set
}

public class SdkObjectDescriptor private constructor(public val fields: List<SdkFieldDescriptor>) {
    public class Builder {
        internal val fields = mutableListOf<SdkFieldDescriptor>()

        public fun field(field: SdkFieldDescriptor) {
            field.index = fields.size
            fields.add(field)
        }
    }

    public companion object {
        public fun build(block: Builder.() -> Unit): SdkObjectDescriptor = SdkObjectDescriptor(Builder().apply(block).fields)
    }
}

public fun JsonSerializer.serializeStruct(descriptor: SdkObjectDescriptor, block: JsonSerializer.() -> Unit) {
    generator.writeStartObject()
    block()
    generator.writeEndObject()
}

public fun <T> JsonDeserializer.deserializeStruct(descriptor: SdkObjectDescriptor, block: JsonDeserializer.() -> T): T {
    beginStruct(descriptor)
    return block()
}
