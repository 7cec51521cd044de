/*
 * A key/value pair whose key and value are both required. build() throws IllegalArgumentException
 * from requireNotNull when either is still null, as ModelTest checks with a Tag that sets only
 * key. invoke and copy both go through Builder, so a copy whose block sets a field back to null
 * fails the same way.
 */
package aws.sdk.kotlin.services.cloudhsm.model

import aws.smithy.kotlin.runtime.SdkDsl

public class Tag private constructor(builder: Builder) {
    public val key: kotlin.String = requireNotNull(builder.key) { "A non-null value must be provided for key" }
    public val value: kotlin.String = requireNotNull(builder.value) { "A non-null value must be provided for value" }

    override fun toString(): String = buildString {
        append("Tag(")
        append("key=$key,")
        append("value=$value")
        append(")")
    }

    override fun hashCode(): Int {
        var result = key.hashCode()
        result = 31 * result + value.hashCode()
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as Tag
        if (key != other.key) return false
        if (value != other.value) return false
        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): Tag = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var key: kotlin.String? = null
        public var value: kotlin.String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: Tag) : this() {
            this.key = x.key
            this.value = x.value
        }

        @PublishedApi
        internal fun build(): Tag = Tag(this)

        // Unlike the other builders shown, this replaces a missing key or value with an empty
        // string, so a build() that follows it no longer throws.
        internal fun correctErrors(): Builder {
            if (key == null) key = ""
            if (value == null) value = ""
            return this
        }
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): Tag = Builder().apply(block).build()
    }
}
