// Stand-in for the runtime package aws.smithy.kotlin.runtime.awsprotocol: only the members this
// library calls.
package aws.smithy.kotlin.runtime.awsprotocol

import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpResponse

public data class ErrorDetails(val code: String?, val message: String?)

/** The same response with the already read payload as its body. */
public fun HttpResponse.withPayload(payload: ByteArray?): HttpResponse =
    copy(body = if (payload == null) HttpBody.Empty else HttpBody.fromBytes(payload))

/** Records the response and, where known, the error code and message on the exception's metadata. */
public fun ServiceException.setAseErrorMetadata(response: HttpResponse, details: ErrorDetails?) {
    val attributes = sdkErrorMetadata.attributes
    attributes[ServiceErrorMetadata.ProtocolResponse] = response
    details?.code?.let { attributes[ServiceErrorMetadata.ErrorCode] = it }
    details?.message?.let { attributes[ServiceErrorMetadata.ErrorMessage] = it }
}
