/*
 * Persists the customer area's filter selections through Kotpref as a set of customer codes plus
 * nine on/off flags, each matched to a FilterTags value. Callers toggle a code or tag, ask whether
 * one is selected to restore its checked state, test whether any filter is active, and clear
 * everything. Flag tags and customer codes share one string namespace: a string equal to a
 * FilterTags value is read as a flag, anything else as a customer code.
 */
package it.britevex.customerarea.ui.filters

import com.chibatching.kotpref.KotprefModel
import it.britevex.customerarea.utility.FilterTags
import java.util.TreeSet

object FiltersPreferences: KotprefModel() {

    /**
     * Defaults to an empty sorted set; it is a val because callers change its contents in place
     * instead of replacing it.
     */
    val costumerCodes_list by stringSetPref { TreeSet<String>() }
    var flag_luce by booleanPref(default = false)
    var flag_gas by booleanPref(default = false)
    var flag_pag by booleanPref(default = false)
    var flag_in_agg by booleanPref(default = false)
    var flag_da_pag by booleanPref(default = false)
    var flag_fatt by booleanPref(default = false)
    var flag_note_dc by booleanPref(default = false)
    var flag_monosite by booleanPref(default = false)
    var flag_multisite by booleanPref(default = false)

    /**
     * Toggles membership: an absent code is added and a present one removed, so two calls with the
     * same code leave the set unchanged.
     */
    fun switchCostumerCode(costumerCode: String) {
        if(!costumerCodes_list.contains(costumerCode))
            costumerCodes_list.add(costumerCode)
        else
            costumerCodes_list.remove(costumerCode)
    }

    /**
     * Inverts the matching flag; a tag matching none of the nine values, such as a customer code,
     * changes nothing.
     */
    fun switchFilterFlagState(filterTag: String) {
        when(filterTag) {
            FilterTags.TAG_LUCE.value -> {
                flag_luce=  !flag_luce
            }
            FilterTags.TAG_GAS.value -> {
                flag_gas=  !flag_gas
            }
            FilterTags.TAG_PAG.value -> {
                flag_pag=  !flag_pag
            }
            FilterTags.TAG_IN_AGG.value -> {
                flag_in_agg=  !flag_in_agg
            }
            FilterTags.TAG_DA_PAG.value -> {
                flag_da_pag=  !flag_da_pag
            }
            FilterTags.TAG_FATT.value -> {
                flag_fatt=  !flag_fatt
            }
            FilterTags.TAG_NOTE_DC.value -> {
                flag_note_dc=  !flag_note_dc
            }
            FilterTags.TAG_MONOSITE.value -> {
                flag_monosite=  !flag_monosite
            }
            FilterTags.TAG_MULTISITE.value -> {
                flag_multisite=  !flag_multisite
            }
        }
    }

    /**
     * Flag tags report their flag; any other string reports whether it is a stored customer code.
     * A flag tag whose flag is off returns false without consulting the codes.
     */
    fun isPreviouslyChecked(filterTag: String): Boolean {
        when(filterTag) {
            FilterTags.TAG_LUCE.value -> {
                if(flag_luce)
                    return true
            }
            FilterTags.TAG_GAS.value -> {
                if (flag_gas)
                    return true
            }
            FilterTags.TAG_PAG.value -> {
                if (flag_pag)
                    return true
            }
            FilterTags.TAG_IN_AGG.value -> {
                if(flag_in_agg)
                    return true
            }
            FilterTags.TAG_DA_PAG.value -> {
                if(flag_da_pag)
                    return true
            }
            FilterTags.TAG_FATT.value -> {
                if (flag_fatt)
                    return true
            }
            FilterTags.TAG_NOTE_DC.value -> {
                if (flag_note_dc)
                    return true
            }
            FilterTags.TAG_MONOSITE.value -> {
                if (flag_monosite)
                    return true
            }
            FilterTags.TAG_MULTISITE.value -> {
                if (flag_multisite)
                    return true
            }
            else -> {
                if(costumerCodes_list.contains(filterTag))
                    return true
            }
        }
        return false
    }


    /**
     * Afterwards isFilterSet returns false.
     */
    fun resetFilter(){
        costumerCodes_list.clear()
        flag_luce = false
        flag_gas = false
        flag_pag = false
        flag_in_agg = false
        flag_da_pag = false
        flag_fatt = false
        flag_note_dc = false
        flag_monosite = false
        flag_multisite = false
    }

    /**
     * True as soon as one code is stored or one flag is on; with only flag_gas set, it returns at
     * the gas check.
     */
    fun isFilterSet(): Boolean {
        if(costumerCodes_list.size>0) return true
        if(flag_luce) return true
        if (flag_gas) return true
        if (flag_pag) return true
        if(flag_in_agg) return true
        if(flag_da_pag) return true
        if (flag_fatt) return true
        if (flag_note_dc) return true
        if (flag_monosite) return true
        if (flag_multisite) return true
        return false
    }
}
