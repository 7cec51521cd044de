package aws.sdk.kotlin.services.cloudhsm.serde

import aws.sdk.kotlin.services.cloudhsm.model.GetConfigResponse
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.isSuccess
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class GetConfigOperationDeserializer : HttpDeserializer.NonStreaming<GetConfigResponse> {
    override fun deserialize(
        context: ExecutionContext,
        call: HttpCall,
        payload: ByteArray?
    ): GetConfigResponse {
        val response = call.response
        // Non-success statuses never reach the builder: throwGetConfigError returns Nothing, so it
        // always throws a CloudHsmException subtype.
        if (!response.status.isSuccess()) throwGetConfigError(context, call, payload)
        val builder = GetConfigResponse.Builder()
        // A null payload gives a response with every field unset rather than an error.
        if (payload != null) {
            deserializeGetConfigOperationBody(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
