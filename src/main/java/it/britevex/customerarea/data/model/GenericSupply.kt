/*
 * Room entity for one supply, stored as a row keyed by number. The companion builds it from a Pod
 * or a Pdr, or as a placeholder with no data.
 */
package it.britevex.customerarea.data.model

import androidx.room.Entity

/**
 * number is the primary key, so a second supply with the same number replaces the first on insert.
 */
@Entity(primaryKeys = ["number"])
class GenericSupply(
    var alias: String?,
    var address: String?,
    var greenOption: Boolean?,
    var offerName: String?,
    var number: String,
    var customerCode: String?,
    var serviceType: Int?
) {
    companion object {
        /**
         * A missing alias or customer code becomes "-", a missing offer name becomes empty text,
         * and greenOption defaults to false. Address joins street and city with a comma, so a null
         * address with city Milan gives "-, Milan". serviceType is always 1.
         */
        fun podToGenericSupply(pod: Pod): GenericSupply {
            return GenericSupply(
                pod.alias ?: "-",
                (pod.delivery?.address ?: "-") + ", " + (pod.delivery?.city ?: "-"),
                pod.greenOption ?: false,
                pod.offerName ?: "",
                pod.number,
                pod.customerCode ?: "-",
                1
            )
        }

        /**
         * Same mapping as podToGenericSupply, except that serviceType is 2.
         */
        fun pdrToGenericSupply(pdr: Pdr): GenericSupply {
            return GenericSupply(
                pdr.alias ?: "-",
                (pdr.delivery?.address ?: "-") + ", " + (pdr.delivery?.city ?: "-"),
                pdr.greenOption ?: false,
                pdr.offerName ?: "",
                pdr.number,
                pdr.customerCode ?: "-",
                2
            )
        }

        /**
         * serviceType 3 sets this row apart from those built by the two factories.
         */
        fun noSupply(): GenericSupply {
            return GenericSupply(
                null,
                null,
                null,
                null,
                "",
                null,
                3
            )
        }
    }
}
