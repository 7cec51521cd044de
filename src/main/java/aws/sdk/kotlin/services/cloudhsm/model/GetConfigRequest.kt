/*
 * Immutable input for the GetConfig operation: a client ARN, a ClientVersion and a list of HAPG
 * ARNs, each optional and null unless set. Values are made only through Builder, either with the
 * companion invoke or with copy, which starts from the current values and lets the block change
 * some of them. toString, equals and hashCode all cover the three fields in the same order.
 */
package aws.sdk.kotlin.services.cloudhsm.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetConfigRequest private constructor(builder: Builder) {
    public val clientArn: kotlin.String? = builder.clientArn
    public val clientVersion: ClientVersion? = builder.clientVersion
    public val hapgList: List<String>? = builder.hapgList

    override fun toString(): String = buildString {
        append("GetConfigRequest(")
        append("clientArn=$clientArn,")
        append("clientVersion=$clientVersion,")
        append("hapgList=$hapgList")
        append(")")
    }

    override fun hashCode(): Int {
        // Null fields count as 0. With only clientVersion set to v, the result is 31 * (31 * 0 +
        // v.hashCode()) + 0 = 31 * v.hashCode().
        var result = clientArn?.hashCode() ?: 0
        result = 31 * result + (clientVersion?.hashCode() ?: 0)
        result = 31 * result + (hapgList?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as GetConfigRequest
        if (clientArn != other.clientArn) return false
        if (clientVersion != other.clientVersion) return false
        // List equality is by element and order, so ["a","b"] and ["b","a"] make unequal requests.
        if (hapgList != other.hapgList) return false
        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): GetConfigRequest = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var clientArn: kotlin.String? = null
        public var clientVersion: ClientVersion? = null
        public var hapgList: List<String>? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: GetConfigRequest) : this() {
            this.clientArn = x.clientArn
            this.clientVersion = x.clientVersion
            this.hapgList = x.hapgList
        }

        @PublishedApi
        internal fun build(): GetConfigRequest = GetConfigRequest(this)

        internal fun correctErrors(): Builder {
            return this
        }
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): GetConfigRequest = Builder().apply(block).build()
    }
}
