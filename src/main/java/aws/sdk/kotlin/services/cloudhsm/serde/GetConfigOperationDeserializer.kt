/*
 * Turns the HTTP reply of the GetConfig call into either a GetConfigResponse or a thrown
 * exception. deserialize checks the status first and hands any non-success reply to
 * throwGetConfigError. That function reads the error code from the headers and body and picks a
 * typed exception deserializer. Only success replies reach deserializeGetConfigOperationBody,
 * which fills the response builder from the JSON body.
 */
package aws.sdk.kotlin.services.cloudhsm.serde

import aws.sdk.kotlin.services.cloudhsm.model.CloudHsmException
import aws.sdk.kotlin.services.cloudhsm.model.GetConfigResponse
import aws.smithy.kotlin.runtime.awsprotocol.json.RestJsonErrorDeserializer
import aws.smithy.kotlin.runtime.awsprotocol.setAseErrorMetadata
import aws.smithy.kotlin.runtime.awsprotocol.withPayload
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

class GetConfigOperationDeserializer : HttpDeserializer.NonStreaming<GetConfigResponse> {
    override fun deserialize(
        context: ExecutionContext,
        call: HttpCall,
        payload: ByteArray?
    ): GetConfigResponse {
        val response = call.response
        // throwGetConfigError returns Nothing, so on a non-success status the builder below is
        // never created and no partial response escapes.
        if (!response.status.isSuccess()) throwGetConfigError(context, call, payload)
        val builder = GetConfigResponse.Builder()
        // A null payload leaves every field unset, but it still yields a built response rather
        // than an error.
        if (payload != null) {
            deserializeGetConfigOperationBody(builder, payload)
        }
        // correctErrors runs before build on every success path, including the one with no body.
        builder.correctErrors()
        return builder.build()
    }
}

/**
 * Ends by throwing on every path: a typed exception for the three known codes, otherwise a generic
 * CloudHsmException carrying the parsed message.
 */
internal fun throwGetConfigError(context: ExecutionContext, call: HttpCall, payload: ByteArray?): Nothing {
    // wrappedCall carries a response holding the given payload, and this wrapped form is what the
    // typed deserializers and the error metadata receive.
    val wrappedResponse = call.response.withPayload(payload)
    val wrappedCall = call.copy(response = wrappedResponse)
    // If the error details can't be parsed, the failure is wrapped with null error details, so the
    // caller still gets a CloudHsmException with the HTTP response attached.
    val errorDetails = try {
        RestJsonErrorDeserializer.deserialize(call.response.headers, payload)
    } catch (ex: Exception) {
        val e = CloudHsmException("Failed to parse response as 'awsJson1_1' error", ex)
        e.setAseErrorMetadata(wrappedCall.response, null)
        throw e
    }

    // Codes are matched exactly; any other code, such as a throttling code, falls out of the when
    // to the generic exception below.
    when (errorDetails.code) {
        "InvalidRequestException" -> {
            val e = InvalidRequestExceptionDeserializer().deserialize(context, wrappedCall, payload)
            e.setAseErrorMetadata(wrappedResponse, errorDetails)
            throw e
        }
        "CloudHsmInternalException" -> {
            val e = CloudHsmInternalExceptionDeserializer().deserialize(context, wrappedCall, payload)
            e.setAseErrorMetadata(wrappedResponse, errorDetails)
            throw e
        }
        "CloudHsmServiceException" -> {
            val e = CloudHsmServiceExceptionDeserializer().deserialize(context, wrappedCall, payload)
            e.setAseErrorMetadata(wrappedResponse, errorDetails)
            throw e
        }
    }
    val e = CloudHsmException(errorDetails.message)
    e.setAseErrorMetadata(wrappedResponse, errorDetails)
    throw e
}

internal fun deserializeGetConfigOperationBody(builder: GetConfigResponse.Builder, payload: ByteArray) {
    val deserializer = JsonDeserializer(payload)
    val CONFIGCRED_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ConfigCred"))
    val CONFIGFILE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ConfigFile"))
    val CONFIGTYPE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, JsonSerialName("ConfigType"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        field(CONFIGCRED_DESCRIPTOR)
        field(CONFIGFILE_DESCRIPTOR)
        field(CONFIGTYPE_DESCRIPTOR)
    }

    // A repeated key overwrites the builder field, so the last value wins.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                CONFIGCRED_DESCRIPTOR.index -> builder.configCred = deserializeString()
                CONFIGFILE_DESCRIPTOR.index -> builder.configFile = deserializeString()
                CONFIGTYPE_DESCRIPTOR.index -> builder.configType = deserializeString()
                // findNextFieldIndex returns null at the end of the object. Any key other than the
                // three named is consumed by skipValue, so the next lookup starts at a key.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
}
