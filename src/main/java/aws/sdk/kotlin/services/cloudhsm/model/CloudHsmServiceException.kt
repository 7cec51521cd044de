/*
 * A service error carrying a message and a retryable flag. The constructor is private, so
 * instances are built only through its Builder. The companion invoke runs a block on an empty
 * Builder, and copy seeds a Builder from an existing instance; both end in build(). equals and
 * hashCode look only at message and retryable, so two instances with the same pair are equal even
 * when their cause or error metadata differ. SerdeTest relies on this when it compares a
 * deserialized error with one it builds.
 */
package aws.sdk.kotlin.services.cloudhsm.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * Indicates an error in the service.
 */
public class CloudHsmServiceException private constructor(builder: Builder) : CloudHsmException(builder.message) {
    /**
     * Defaults to false when the builder never sets it, as when the deserializer gets no payload
     * or the reply has no "retryable" field.
     */
    public val retryable: Boolean = builder.retryable

    // Tags every instance's error metadata as a client-side error.
    init {
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Client
    }

    override fun toString(): String = buildString {
        append("CloudHsmServiceException(")
        append("message=$message,")
        append("retryable=$retryable")
        append(")")
    }

    override fun hashCode(): Int {
        var result = message?.hashCode() ?: 0
        result = 31 * result + retryable.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as CloudHsmServiceException
        if (message != other.message) return false
        if (retryable != other.retryable) return false
        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): CloudHsmServiceException = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var message: kotlin.String? = null
        public var retryable: Boolean = false

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: CloudHsmServiceException) : this() {
            this.message = x.message
            this.retryable = x.retryable
        }

        @PublishedApi
        internal fun build(): CloudHsmServiceException = CloudHsmServiceException(this)

        internal fun correctErrors(): Builder = apply {
        }
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CloudHsmServiceException = Builder().apply(block).build()
    }
}
