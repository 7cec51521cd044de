package aws.sdk.kotlin.services.cloudhsm.serde

import aws.sdk.kotlin.services.cloudhsm.model.CloudHsmServiceException
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.operation.HttpDeserializer
import aws.smithy.kotlin.runtime.operation.ExecutionContext

class CloudHsmServiceExceptionDeserializer : HttpDeserializer.NonStreaming<CloudHsmServiceException> {
    override fun deserialize(
        context: ExecutionContext,
        call: HttpCall,
        payload: ByteArray?
    ): CloudHsmServiceException {
        val builder = CloudHsmServiceException.Builder()
        if (payload != null) {
            deserializeCloudHsmServiceExceptionError(builder, payload)
        }
        builder.correctErrors()
        return builder.build()
    }
}
