// Stand-in for the runtime package aws.smithy.kotlin.runtime.serde.json: JSON read and written
// through jackson-core's streaming parser and generator.
package aws.smithy.kotlin.runtime.serde.json

import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import com.fasterxml.jackson.core.JsonFactory
import com.fasterxml.jackson.core.JsonToken
import java.io.ByteArrayOutputStream

private val factory = JsonFactory()

public class JsonSerialName(public val name: String)

public class JsonSerializer {
    private val out = ByteArrayOutputStream()
    internal val generator = factory.createGenerator(out)

    public fun field(descriptor: SdkFieldDescriptor, value: String) {
        generator.writeStringField(descriptor.trait.name, value)
    }

    public fun listField(descriptor: SdkFieldDescriptor, block: JsonSerializer.() -> Unit) {
        generator.writeArrayFieldStart(descriptor.trait.name)
        block()
        generator.writeEndArray()
    }

    public fun serializeString(value: String) {
        generator.writeString(value)
    }

    public fun toByteArray(): ByteArray {
        generator.flush()
        return out.toByteArray()
    }
}

public class JsonDeserializer(payload: ByteArray) {
    private val parser = factory.createParser(payload)
    private var fields = emptyList<SdkFieldDescriptor>()

    internal fun beginStruct(descriptor: SdkObjectDescriptor) {
        // A body that does not start with a JSON object fails here with IllegalStateException,
        // while the runtime's JsonDeserializer throws its DeserializationException.
        check(parser.nextToken() == JsonToken.START_OBJECT) { "Expected a JSON object" }
        fields = descriptor.fields
    }

    // -1 for a key that no descriptor names, null at the end of the object.
    public fun findNextFieldIndex(): Int? {
        if (parser.nextToken() == JsonToken.END_OBJECT) return null
        val name = parser.currentName()
        parser.nextToken()
        return fields.find { it.trait.name == name }?.index ?: -1
    }

    public fun skipValue() {
        parser.skipChildren()
    }

    public fun deserializeString(): String = checkNotNull(parser.valueAsString) { "Expected a string, found ${parser.currentToken}" }

    public fun deserializeBoolean(): Boolean = parser.booleanValue

    public fun <T> deserializeList(descriptor: SdkFieldDescriptor, block: JsonDeserializer.() -> T): T {
        check(parser.currentToken == JsonToken.START_ARRAY) { "Expected a list for ${descriptor.trait.name}" }
        return block()
    }

    public fun hasNextElement(): Boolean = parser.nextToken() != JsonToken.END_ARRAY
}
