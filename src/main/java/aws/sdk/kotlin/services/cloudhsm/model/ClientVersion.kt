/*
 * Closed set of client version values: two known singletons plus a wrapper that keeps any other
 * string. fromValue maps a raw string to its case, and value gives the raw string back.
 */
package aws.sdk.kotlin.services.cloudhsm.model

import kotlin.collections.listOf

public sealed class ClientVersion {
    public abstract val value: kotlin.String

    public object FiveOne : ClientVersion() {
        override val value: kotlin.String = "5.1"
        override fun toString(): kotlin.String = "FiveOne"
    }

    public object FiveThree : ClientVersion() {
        override val value: kotlin.String = "5.3"
        override fun toString(): kotlin.String = "FiveThree"
    }

    /**
     * Data class, so two SdkUnknown instances with the same string are equal.
     */
    public data class SdkUnknown(override val value: kotlin.String) : ClientVersion() {
        override fun toString(): kotlin.String = "SdkUnknown($value)"
    }

    public companion object {
        /**
         * Holds only the known singletons, so values() never lists an SdkUnknown.
         */
        private val values: List<ClientVersion> by lazy { listOf(FiveOne, FiveThree) }

        public fun values(): List<ClientVersion> = values
        /**
         * Exact, case-sensitive match: "5.3" gives FiveThree, while "6.0" gives SdkUnknown("6.0").
         */
        public fun fromValue(value: kotlin.String): ClientVersion = when (value) {
            "5.1" -> FiveOne
            "5.3" -> FiveThree
            else -> SdkUnknown(value)
        }
    }
}
