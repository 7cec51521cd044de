// Stand-in for the runtime package aws.smithy.kotlin.runtime.awsprotocol.json: only the members
// this library calls.
package aws.smithy.kotlin.runtime.awsprotocol.json

import aws.smithy.kotlin.runtime.awsprotocol.ErrorDetails
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

public object RestJsonErrorDeserializer {
    /** Throws when the body is not a JSON object. */
    public fun deserialize(headers: Headers, payload: ByteArray?): ErrorDetails {
        val body = mutableMapOf<String, String>()
        if (payload != null) {
            val names = listOf("__type", "code", "message", "Message")
            val descriptors = names.map { SdkFieldDescriptor(SerialKind.String, JsonSerialName(it)) }
            val objDescriptor = SdkObjectDescriptor.build { descriptors.forEach { field(it) } }
            JsonDeserializer(payload).deserializeStruct(objDescriptor) {
                while (true) {
                    val index = findNextFieldIndex() ?: break
                    if (index in names.indices) body[names[index]] = deserializeString() else skipValue()
                }
            }
        }
        val code = headers["X-Amzn-Errortype"] ?: body["__type"] ?: body["code"]
        // The message is read only from the body here, while the runtime's deserializer can also
        // take it from the x-amzn-error-message header.
        return ErrorDetails(code?.substringBefore(':')?.substringAfter('#'), body["message"] ?: body["Message"])
    }
}
