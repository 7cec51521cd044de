/*
 * Turns an error reply's JSON body into a CloudHsmInternalException. deserialize starts an empty
 * Builder and lets the helper fill message and retryable when there is a payload. It then calls
 * correctErrors and builds. With a null payload, the result has a null message and retryable
 * false.
 */
package aws.sdk.kotlin.services.cloudhsm.serde

import aws.sdk.kotlin.services.cloudhsm.model.CloudHsmInternalException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class CloudHsmInternalExceptionDeserializer : HttpDeserializer.NonStreaming<CloudHsmInternalException> {
    override fun deserialize(
        context: ExecutionContext,
        call: HttpCall,
        payload: ByteArray?
    ): CloudHsmInternalException {
        val builder = CloudHsmInternalException.Builder()
        if (payload != null) {
            deserializeCloudHsmInternalExceptionError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

internal fun deserializeCloudHsmInternalExceptionError(builder: CloudHsmInternalException.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    // The descriptors are rebuilt on every call. Their index values are what findNextFieldIndex
    // reports when the next key is "message" or "retryable".
    val MESSAGE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("message"))
    val RETRYABLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Boolean, JsonSerialName("retryable"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(MESSAGE_DESCRIPTOR)
        field(RETRYABLE_DESCRIPTOR)
    }

    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // findNextFieldIndex gives null at the end of the object, which ends the loop. Keys
            // with no descriptor, such as "__type", are skipped whole by skipValue.
            when (findNextFieldIndex()) {
                MESSAGE_DESCRIPTOR.index -> builder.message = deserializeString()
                RETRYABLE_DESCRIPTOR.index -> builder.retryable = deserializeBoolean()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
