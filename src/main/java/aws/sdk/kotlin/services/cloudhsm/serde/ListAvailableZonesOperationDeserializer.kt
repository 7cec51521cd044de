package aws.sdk.kotlin.services.cloudhsm.serde

import aws.sdk.kotlin.services.cloudhsm.model.ListAvailableZonesResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class ListAvailableZonesOperationDeserializer : HttpDeserializer.NonStreaming<ListAvailableZonesResponse> {
    override fun deserialize(
        context: ExecutionContext,
        call: HttpCall,
        payload: ByteArray?
    ): ListAvailableZonesResponse {
        val response = call.response
        // Any non-success status throws before a builder exists, so a returned response always
        // comes from a successful reply.
        if (!response.status.isSuccess()) throwListAvailableZonesError(context, call, payload)
        val builder = ListAvailableZonesResponse.Builder()
        // An absent body yields a response with all fields unset.
        if (payload != null) {
            deserializeListAvailableZonesOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
