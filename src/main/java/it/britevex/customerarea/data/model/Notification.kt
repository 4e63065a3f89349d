/*
 * Holds one notification as Gson maps it from JSON, with each snake_case key tied to a camelCase
 * property through @SerializedName.
 */
package it.britevex.customerarea.data.model

import com.google.gson.annotations.SerializedName

/**
 * Every field, including time and severity, stays a raw String with no parsing, and as a data
 * class equality compares all fifteen values.
 */
data class Notification (

    @SerializedName("property_data") val propertyData : String,
    @SerializedName("property_type") val propertyType : String,
    @SerializedName("event_category") val eventCategory : String,
    @SerializedName("body") val body : String,
    @SerializedName("time") val time : String,
    @SerializedName("vendor") val vendor : String,
    @SerializedName("sound") val sound : String,
    @SerializedName("title") val title : String,
    @SerializedName("event_type") val eventType : String,
    @SerializedName("event_id") val eventId : String,
    @SerializedName("group_id") val groupId : String,
    @SerializedName("event_action") val eventAction : String,
    @SerializedName("element_id") val elementId : String,
    @SerializedName("severity") val severity : String,
    @SerializedName("details") val details : String
)
