// The caller's part: serialize a GetConfig request, then hand a success reply and an error reply
// to the deserializer. Sending the request is left to the caller's own HTTP client.
import aws.sdk.kotlin.services.cloudhsm.model.ClientVersion
import aws.sdk.kotlin.services.cloudhsm.model.CloudHsmException
import aws.sdk.kotlin.services.cloudhsm.model.GetConfigRequest
import aws.sdk.kotlin.services.cloudhsm.serde.GetConfigOperationDeserializer
import aws.sdk.kotlin.services.cloudhsm.serde.GetConfigOperationSerializer
import aws.smithy.kotlin.runtime.http.Headers
import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.http.HttpCall
import aws.smithy.kotlin.runtime.http.HttpResponse
import aws.smithy.kotlin.runtime.http.HttpStatusCode
import aws.smithy.kotlin.runtime.operation.ExecutionContext

fun main() {
    val context = ExecutionContext()
    val request = GetConfigRequest {
        // arn is local to the builder block. With it, clientArn becomes arn followed by
        // ":client-1", and the two HAPG entries end in ":hapg-1" and ":hapg-2".
        val arn = "arn:aws:cloudhsm:us-east-1:111122223333"
        clientArn = "$arn:client-1"
        clientVersion = ClientVersion.FiveThree
        hapgList = listOf("$arn:hapg-1", "$arn:hapg-2")
    }
    // serialize only fills an HttpRequestBuilder and sends nothing. Its method, path and content
    // type are the ones SerdeTest checks: POST, "/" and application/x-amz-json-1.1.
    val http = GetConfigOperationSerializer().serialize(context, request)
    println("${http.method} ${http.url.path.encoded}\nContent-Type: ${http.headers["Content-Type"]}")
    println(String((http.body as HttpBody.Bytes).bytes))

    val deserializer = GetConfigOperationDeserializer()
    val ok = """{"ConfigType":"cred","ConfigFile":"server.pem","ConfigCred":"chrystoki.conf"}"""
    // The body goes in as the payload argument, because reply() leaves the response body empty.
    // Fields are matched by JSON name, so ConfigType lands in configType whatever their order.
    println(deserializer.deserialize(context, reply(200), ok.toByteArray()))
    val bad = """{"__type":"InvalidRequestException","message":"Unknown client","retryable":false}"""
    try {
        // With status 400 and "__type" InvalidRequestException, the deserializer throws that
        // subclass, which the CloudHsmException catch below receives.
        deserializer.deserialize(context, reply(400), bad.toByteArray())
    } catch (e: CloudHsmException) {
        println("caught $e")
    }
}

private fun reply(status: Int) = HttpCall(HttpResponse(HttpStatusCode(status), Headers(), HttpBody.Empty))
