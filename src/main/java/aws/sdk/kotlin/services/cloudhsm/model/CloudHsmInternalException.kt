/*
 * Server-side error exception that carries a message and a retryable flag and is built through its
 * nested Builder, in the same way as the model classes. Construction passes the builder's message
 * to the base exception and, in init, records a Server error type in the inherited error metadata.
 * equals and hashCode use only message and retryable, so the cause and the metadata do not affect
 * equality. copy seeds a Builder from this instance, applies a block, and builds a new exception.
 */
package aws.sdk.kotlin.services.cloudhsm.model

import aws.smithy.kotlin.runtime.SdkDsl
import aws.smithy.kotlin.runtime.ServiceErrorMetadata
import aws.smithy.kotlin.runtime.ServiceException

/**
 * Indicates an internal error.
 *
 */
public class CloudHsmInternalException private constructor(builder: Builder) : CloudHsmException(builder.message) {
    /**
     * Defaults to false when the builder never sets it.
     */
    public val retryable: Boolean = builder.retryable

    init {
        // Runs on every construction, including each copy, so every instance is tagged as a server
        // error.
        sdkErrorMetadata.attributes[ServiceErrorMetadata.ErrorType] = ServiceException.ErrorType.Server
    }

    override fun toString(): String = buildString {
        append("CloudHsmInternalException(")
        append("message=$message,")
        append("retryable=$retryable")
        append(")")
    }

    override fun hashCode(): Int {
        var result = message?.hashCode() ?: 0
        // Starts from 0 when message is null and then mixes in retryable with the multiplier 31.
        result = 31 * result + retryable.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as CloudHsmInternalException
        if (message != other.message) return false
        if (retryable != other.retryable) return false
        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): CloudHsmInternalException = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var message: kotlin.String? = null
        public var retryable: Boolean = false

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: CloudHsmInternalException) : this() {
            this.message = x.message
            this.retryable = x.retryable
        }

        @PublishedApi
        internal fun build(): CloudHsmInternalException = CloudHsmInternalException(this)

        // No-op, because message may be null and retryable already has a default.
        internal fun correctErrors(): Builder = apply {
        }
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): CloudHsmInternalException = Builder().apply(block).build()
    }
}
