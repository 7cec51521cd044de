// Stand-in for the runtime package aws.smithy.kotlin.runtime: only the members this library calls.
package aws.smithy.kotlin.runtime

@DslMarker
public annotation class SdkDsl

public class ServiceErrorMetadata {
    /**
     * Keys are plain strings here; smithy-kotlin's ServiceErrorMetadata keys these attributes with
     * typed AttributeKey values.
     */
    public val attributes: MutableMap<String, Any> = mutableMapOf()

    public companion object {
        public const val ErrorType: String = "ErrorType"
        public const val ErrorCode: String = "ErrorCode"
        public const val ErrorMessage: String = "ErrorMessage"
        public const val ProtocolResponse: String = "ProtocolResponse"
    }
}

public open class ServiceException : RuntimeException {
    public constructor() : super()

    public constructor(message: String?) : super(message)

    public constructor(message: String?, cause: Throwable?) : super(message, cause)

    public constructor(cause: Throwable?) : super(cause)

    public enum class ErrorType { Client, Server, Unknown }

    public val sdkErrorMetadata: ServiceErrorMetadata = ServiceErrorMetadata()
}
