/*
 * Immutable request that carries an optional resource ARN and an optional tag list, and is created
 * only through its nested Builder. The companion invoke runs a DSL block on an empty Builder and
 * then builds, while copy seeds a Builder from an existing instance so that fields the block
 * leaves alone carry over. equals, hashCode and toString all cover both fields, and null counts as
 * an ordinary value.
 */
package aws.sdk.kotlin.services.cloudhsm.model

import aws.smithy.kotlin.runtime.SdkDsl

public class AddTagsToResourceRequest private constructor(builder: Builder) {
    /**
     * The Amazon Resource Name (ARN) of the AWS CloudHSM resource to tag.
     */
    public val resourceArn: kotlin.String? = builder.resourceArn

    /**
     * One or more tags.
     */
    public val tagList: List<Tag>? = builder.tagList

    override fun toString(): String = buildString {
        append("AddTagsToResourceRequest(")
        append("resourceArn=$resourceArn,")
        append("tagList=$tagList")
        append(")")
    }

    override fun hashCode(): Int {
        var result = resourceArn?.hashCode() ?: 0
        // A null field adds 0, so a request with both fields null hashes to 0, the same as any
        // other all-null request.
        result = 31 * result + (tagList?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact runtime class comparison, so an instance of any other class never compares equal
        // even with matching fields.
        if (other == null || this::class != other::class) return false
        other as AddTagsToResourceRequest
        if (resourceArn != other.resourceArn) return false
        if (tagList != other.tagList) return false
        return true
    }

    /**
     * With the default empty block the copy is equal to this instance but is a new object.
     */
    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): AddTagsToResourceRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        /**
         * The Amazon Resource Name (ARN) of the AWS CloudHSM resource to tag.
         */
        public var resourceArn: kotlin.String? = null

        /**
         * One or more tags.
         */
        public var tagList: List<Tag>? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: AddTagsToResourceRequest) : this() {
            this.resourceArn = x.resourceArn
            this.tagList = x.tagList
        }

        @PublishedApi
        internal fun build(): AddTagsToResourceRequest = AddTagsToResourceRequest(this)

        // Returns the builder unchanged, because both fields are nullable and build never rejects
        // a missing value.
        internal fun correctErrors(): Builder {
            return this
        }
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): AddTagsToResourceRequest = Builder().apply(block).build()
    }
}
