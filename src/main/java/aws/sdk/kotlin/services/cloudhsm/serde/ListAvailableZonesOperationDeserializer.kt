/*
 * Turns the ListAvailableZones reply into a ListAvailableZonesResponse or a thrown exception.
 * Non-success statuses go to throwListAvailableZonesError, which delegates to throwGetConfigError.
 * Success bodies are read by deserializeListAvailableZonesOperationBody, whose only recognised
 * member is the AZList string array.
 */
package aws.sdk.kotlin.services.cloudhsm.serde

import aws.sdk.kotlin.services.cloudhsm.model.ListAvailableZonesResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.serde.json.JsonDeserializer
import aws.smithy.kotlin.runtime.serde.json.JsonSerialName

class ListAvailableZonesOperationDeserializer : HttpDeserializer.NonStreaming<ListAvailableZonesResponse> {
    override fun deserialize(
        context: ExecutionContext,
        call: HttpCall,
        payload: ByteArray?
    ): ListAvailableZonesResponse {
        val response = call.response
        // Because the error function returns Nothing, control never reaches the builder after a
        // failed status.
        if (!response.status.isSuccess()) throwListAvailableZonesError(context, call, payload)
        val builder = ListAvailableZonesResponse.Builder()
        // With no payload, azList is never assigned and the response is built with it unset.
        if (payload != null) {
            deserializeListAvailableZonesOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Always throws. This operation has the same error codes as GetConfig, so the mapping is shared.
 */
internal fun throwListAvailableZonesError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing =
    throwGetConfigError(context, call, payload)

internal fun deserializeListAvailableZonesOperationBody(builder: ListAvailableZonesResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val AZLIST_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, JsonSerialName("AZList"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(AZLIST_DESCRIPTOR)
    }

    // A reply without AZList leaves azList unset, while "AZList": [] assigns an empty list, so the
    // two cases stay distinct.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Elements keep their order in the reply.
                AZLIST_DESCRIPTOR.index -> builder.azList = deserializeList(AZLIST_DESCRIPTOR) {
                    val zones = mutableListOf<String>()
                    // hasNextElement drives the loop until the array closes; for ["a","b"] it adds
                    // two strings and then stops.
                    while (hasNextElement()) zones.add(deserializeString())
                    zones
                }
                // null marks the end of the object; other keys are skipped so that their values
                // don't derail the next key lookup.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
