/*
 * Holds the availability-zone list from a ListAvailableZones reply, null unless set, and is made
 * only through Builder by invoke or copy. SerdeTest shows that the list keeps the reply's order,
 * with ["us-east-1b","us-east-1a"] left unsorted, and that other reply fields are skipped.
 */
package aws.sdk.kotlin.services.cloudhsm.model

import aws.smithy.kotlin.runtime.SdkDsl

public class ListAvailableZonesResponse private constructor(builder: Builder) {
    public val azList: List<String>? = builder.azList

    override fun toString(): String = buildString {
        append("ListAvailableZonesResponse(")
        append("azList=$azList")
        append(")")
    }

    override fun hashCode(): Int {
        // A null list hashes to 0, while an empty list hashes to 1 under the List hash rule. The
        // two are also unequal.
        return azList?.hashCode() ?: 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as ListAvailableZonesResponse
        if (azList != other.azList) return false
        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): ListAvailableZonesResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var azList: List<String>? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: ListAvailableZonesResponse) : this() {
            this.azList = x.azList
        }

        @PublishedApi
        internal fun build(): ListAvailableZonesResponse = ListAvailableZonesResponse(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): ListAvailableZonesResponse = Builder().apply(block).build()
    }
}
