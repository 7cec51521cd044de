/*
 * Holds the three optional strings of a GetConfig reply, each null unless set. It is made only
 * through Builder, either by the companion invoke or by copy, which seeds the builder from an
 * existing response. toString, equals and hashCode cover configCred, configFile and configType in
 * that order.
 */
package aws.sdk.kotlin.services.cloudhsm.model

import aws.smithy.kotlin.runtime.SdkDsl

public class GetConfigResponse private constructor(builder: Builder) {
    public val configCred: kotlin.String? = builder.configCred
    public val configFile: kotlin.String? = builder.configFile
    public val configType: kotlin.String? = builder.configType

    override fun toString(): String = buildString {
        append("GetConfigResponse(")
        append("configCred=$configCred,")
        append("configFile=$configFile,")
        append("configType=$configType")
        append(")")
    }

    override fun hashCode(): Int {
        // With configCred "c" and the rest null, the steps give 99, then 31 * 99 + 0, then 31 *
        // 3069 + 0 = 95139.
        var result = configCred?.hashCode() ?: 0
        result = 31 * result + (configFile?.hashCode() ?: 0)
        result = 31 * result + (configType?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || this::class != other::class) return false
        other as GetConfigResponse
        if (configCred != other.configCred) return false
        if (configFile != other.configFile) return false
        if (configType != other.configType) return false
        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): GetConfigResponse = Builder(this).apply(block).build()

    @SdkDsl
    public class Builder {
        public var configCred: kotlin.String? = null
        public var configFile: kotlin.String? = null
        public var configType: kotlin.String? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: GetConfigResponse) : this() {
            this.configCred = x.configCred
            this.configFile = x.configFile
            this.configType = x.configType
        }

        @PublishedApi
        internal fun build(): GetConfigResponse = GetConfigResponse(this)

        // Changes nothing. All three fields may stay null and build() accepts that, as SerdeTest's
        // 204 reply with no payload shows.
        internal fun correctErrors(): Builder {
            return this
        }
    }

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): GetConfigResponse = Builder().apply(block).build()
    }
}
