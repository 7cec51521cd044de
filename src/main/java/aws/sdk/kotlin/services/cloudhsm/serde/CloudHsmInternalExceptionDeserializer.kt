package aws.sdk.kotlin.services.cloudhsm.serde

import aws.sdk.kotlin.services.cloudhsm.model.CloudHsmInternalException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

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
