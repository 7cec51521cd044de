/*
 * Feeds GetConfig requests through the serializer and hand-built replies through the operation
 * deserializers. It checks the JSON written, the responses read and the exception picked for each
 * error reply. Replies carry their body as the separate payload argument; call() only supplies a
 * status and headers with an empty body. Error cases share getConfigError, which uses status 400
 * and requires a CloudHsmException or a subclass to be thrown.
 */
package aws.sdk.kotlin.services.cloudhsm

import aws.sdk.kotlin.services.cloudhsm.model.ClientVersion
import aws.sdk.kotlin.services.cloudhsm.model.CloudHsmException
import aws.sdk.kotlin.services.cloudhsm.model.CloudHsmServiceException
import aws.sdk.kotlin.services.cloudhsm.model.GetConfigRequest
import aws.sdk.kotlin.services.cloudhsm.model.InvalidRequestException
import aws.sdk.kotlin.services.cloudhsm.serde.GetConfigOperationDeserializer
import aws.sdk.kotlin.services.cloudhsm.serde.GetConfigOperationSerializer
import aws.sdk.kotlin.services.cloudhsm.serde.ListAvailableZonesOperationDeserializer
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException.ErrorType
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpMethod
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.operation.ExecutionContext
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith
import kotlin.test.assertIs

class SerdeTest {
    private val context = ExecutionContext()

    private fun call(status: Int, headers: Headers = Headers()) = HttpCall(HttpResponse(HttpStatusCode(status), headers, HttpBody.Empty))

    private fun body(request: GetConfigRequest): String {
        val http = GetConfigOperationSerializer().serialize(context, request)
        assertEquals(HttpMethod.POST, http.method)
        assertEquals("/", http.url.path.encoded)
        // The lowercase name finds the Content-Type header because Headers compare names without
        // regard to case.
        assertEquals("application/x-amz-json-1.1", http.headers["content-type"])
        return String((http.body as HttpBody.Bytes).bytes)
    }

    private fun getConfigError(json: String, headers: Headers = Headers()): CloudHsmException =
        assertFailsWith<CloudHsmException> { GetConfigOperationDeserializer().deserialize(context, call(400, headers), json.toByteArray()) }

    @Test
    fun getConfigRequestToHttp() {
        val request = GetConfigRequest {
            clientArn = "arn:client"
            clientVersion = ClientVersion.FiveThree
            hapgList = listOf("arn:hapg-1", "arn:hapg-2")
        }
        // Fields go out under PascalCase names, and the version goes out as its wire value "5.3".
        assertEquals("""{"ClientArn":"arn:client","ClientVersion":"5.3","HapgList":["arn:hapg-1","arn:hapg-2"]}""", body(request))
        // Null fields are left out, while an empty list is still written as [].
        assertEquals("""{"HapgList":[]}""", body(GetConfigRequest { hapgList = emptyList() }))
    }

    @Test
    fun getConfigReplyToResponse() {
        // The unknown "Extra" object is skipped whole, nested array included. The order of fields
        // in the reply does not matter.
        val json = """{"ConfigType":"t","Extra":{"a":[1]},"ConfigFile":"f","ConfigCred":"c"}"""
        val response = GetConfigOperationDeserializer().deserialize(context, call(200), json.toByteArray())
        assertEquals(listOf("t", "f", "c"), listOf(response.configType, response.configFile, response.configCred))
        // A null payload, here with status 204, gives a response with all three fields null.
        val empty = GetConfigOperationDeserializer().deserialize(context, call(204), null)
        assertEquals(listOf(null, null, null), listOf(empty.configType, empty.configFile, empty.configCred))
    }

    @Test
    fun listAvailableZonesReplyToResponse() {
        val json = """{"Other":1,"AZList":["us-east-1b","us-east-1a"]}"""
        val response = ListAvailableZonesOperationDeserializer().deserialize(context, call(200), json.toByteArray())
        assertEquals(listOf("us-east-1b", "us-east-1a"), response.azList)
    }

    @Test
    fun errorCodesMapToTheirExceptions() {
        val types = mapOf("InvalidRequestException" to ErrorType.Client, "CloudHsmInternalException" to ErrorType.Server, "CloudHsmServiceException" to ErrorType.Client)
        for ((code, errorType) in types) {
            // The body's "__type" picks the subclass, and the toString prefix then shows which
            // class was built.
            val e = getConfigError("""{"__type":"$code","message":"m","retryable":true}""")
            assertEquals("$code(message=m,retryable=true)", e.toString())
            val attributes = e.sdkErrorMetadata.attributes
            // ErrorType is set by the exception class itself, Client or Server. ErrorCode and
            // ErrorMessage come from the reply's code and message.
            assertEquals(listOf(errorType, code, "m"), listOf(ServiceErrorMetadata.ErrorType, ServiceErrorMetadata.ErrorCode, ServiceErrorMetadata.ErrorMessage).map { attributes[it] })
            assertEquals(400, (attributes[ServiceErrorMetadata.ProtocolResponse] as HttpResponse).status.value)
        }
        val json = """{"__type":"CloudHsmServiceException","message":"m","retryable":true}"""
        // A 500 reply to another operation is still mapped by "__type". Equality ignores metadata,
        // so the result matches a freshly built exception.
        val e = assertFailsWith<CloudHsmServiceException> { ListAvailableZonesOperationDeserializer().deserialize(context, call(500), json.toByteArray()) }
        assertEquals(CloudHsmServiceException { message = "m"; retryable = true }, e)
    }

    @Test
    fun otherErrorRepliesFallBackToTheBaseException() {
        // Throttling names no known error, so the base class is thrown. Its message comes from the
        // capitalised "Message" field.
        val unknown = getConfigError("""{"code":"Throttling","Message":"slow down"}""")
        assertEquals(CloudHsmException::class, unknown::class)
        assertEquals("slow down", unknown.message)
        assertEquals(CloudHsmException::class, getConfigError("{}")::class)

        val headers = Headers().apply { this["x-amzn-errortype"] = "ns#InvalidRequestException:http://x" }
        assertIs<InvalidRequestException>(getConfigError("""{"__type":"CloudHsmInternalException"}""", headers))

        // A body that is not JSON gives the base exception, with a fixed message naming awsJson1_1
        // and the parse failure as its cause.
        val notJson = getConfigError("<html>")
        assertEquals(CloudHsmException::class, notJson::class)
        assertEquals("Failed to parse response as 'awsJson1_1' error", notJson.message)
        assertIs<Exception>(notJson.cause)
    }
}
