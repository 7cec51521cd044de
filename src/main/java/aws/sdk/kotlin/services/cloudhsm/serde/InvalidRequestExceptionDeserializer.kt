package aws.sdk.kotlin.services.cloudhsm.serde

import aws.sdk.kotlin.services.cloudhsm.model.InvalidRequestException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class InvalidRequestExceptionDeserializer : HttpDeserializer.NonStreaming<InvalidRequestException> {
    override fun deserialize(
        context: ExecutionContext,
        call: HttpCall,
        payload: ByteArray?
    ): InvalidRequestException {
        val response = call.response
        // There is no status check here. The caller has already picked this type from the error
        // code, and a null payload yields an exception with no fields set.
        val builder = InvalidRequestException.Builder()
        if (payload != null) {
            deserializeInvalidRequestExceptionError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
