/*
 * Immutable response that holds one required status string and is produced through its Builder,
 * either by invoke or by copy. Building fails unless status has been set, and correctErrors can
 * first fill in a default so that this check passes.
 */
package aws.sdk.kotlin.services.cloudhsm.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * The private constructor runs requireNotNull on builder.status, so build throws
 * IllegalArgumentException when status is still null.
 */
public class AddTagsToResourceResponse private constructor(builder: Builder) {
    /**
     * The status of the operation.
     */
    public val status: kotlin.String = requireNotNull(builder.status) { "A non-null value must be provided for status" }

    override fun toString(): String = buildString {
        append("AddTagsToResourceResponse(")
        append("status=$status")
        append(")")
    }

    override fun hashCode(): Int {
        // Status is non-null after construction, so no null fallback is needed here.
        return status.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as AddTagsToResourceResponse
        if (status != other.status) return false
        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): AddTagsToResourceResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The status of the operation.
         */
        public var status: kotlin.String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: AddTagsToResourceResponse) : this() {
            this.status = x.status
        }

        @PublishedApi
        internal fun build(): AddTagsToResourceResponse = AddTagsToResourceResponse(this)

        // Replaces a null status with an empty string so that a following build does not throw,
        // and leaves any value already set alone.
        internal fun correctErrors(): Builder {
            if (status == null) status = ""
            return this
        }
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): AddTagsToResourceResponse = Builder().apply(block).build()
    }
}
