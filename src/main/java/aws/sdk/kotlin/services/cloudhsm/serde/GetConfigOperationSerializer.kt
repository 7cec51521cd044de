/*
 * Builds the HTTP request for GetConfig as a POST to the root path. The body is the JSON object
 * produced by serializeGetConfigOperationBody. The serializer class sets the method, path and
 * headers, while the body function maps each non-null request field to its JSON member.
 */
package aws.sdk.kotlin.services.cloudhsm.serde

import aws.sdk.kotlin.services.cloudhsm.model.GetConfigRequest
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.operation.HttpSerializer
import aws.smithy.kotlin.runtime.http.request.HttpRequestBuilder
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName
import aws.smithy.kotlin.runtime.serde.json.JsonSerializer
import aws.smithy.kotlin.runtime.serde.serializeStruct

class GetConfigOperationSerializer : HttpSerializer.NonStreaming<GetConfigRequest> {
    override fun serialize(context: ExecutionContext, input: GetConfigRequest): HttpRequestBuilder {
        val builder = HttpRequestBuilder()
        builder.method = HttpMethod.POST
        // The path is fixed, so every GetConfig request targets "/" whatever the input holds.
        builder.url.path.encoded = "/"
        val payload = serializeGetConfigOperationBody(context, input)
        builder.body = HttpBody.fromBytes(payload)
        // setMissing keeps any Content-Type already on the builder, and the header is added only
        // when the body isn't the Empty variant.
        if (builder.body !is HttpBody.Empty) builder.headers.setMissing("Content-Type", "application/x-amz-json-1.1")
        return builder
    }
}

internal fun serializeGetConfigOperationBody(context: ExecutionContext, input: GetConfigRequest): ByteArray {
    val serializer = JsonSerializer()
    val CLIENTARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ClientArn"))
    val CLIENTVERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, JsonSerialName("ClientVersion"))
    val HAPGLIST_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("HapgList"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CLIENTARN_DESCRIPTOR)
        field(CLIENTVERSION_DESCRIPTOR)
        field(HAPGLIST_DESCRIPTOR)
    }

    // Null request fields are left out of the object rather than written as JSON null.
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        input.clientArn?.let { field(CLIENTARN_DESCRIPTOR, it) }
        // The enum is written through its value property, so the wire text is that string.
        input.clientVersion?.let { field(CLIENTVERSION_DESCRIPTOR, it.value) }
        // Only null is omitted: an empty hapgList still writes HapgList as an empty array, and its
        // elements go out in list order.
        if (input.hapgList != null) {
            listField(HAPGLIST_DESCRIPTOR) {
                for (hapg in input.hapgList) {
                    serializeString(hapg)
                }
            }
        }
    }

    return serializer.toByteArray()
}
