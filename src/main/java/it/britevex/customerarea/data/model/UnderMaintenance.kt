/*
 * Maintenance state of the service, with one flag and a message that block the app, and one flag
 * and a text for a plain alert.
 */
package it.britevex.customerarea.data.model

import java.io.Serializable

/**
 * These parameters are not properties; init copies them into the matching vars.
 */
class UnderMaintenance(
    is_under_maintenance: Boolean,
    maintenance_alert_text: String,
    show_maintenance_alert: Boolean,
    under_maintenance_message: String,
    under_maintenance_title: String

) : Serializable {
    /**
     * Property initializers run before init, so these empty and false values are always replaced
     * by the constructor arguments.
     */
    var under_maintenance_title: String = ""
    var maintenance_alert_text: String = ""
    var is_under_maintenance: Boolean = false
    var under_maintenance_message: String = ""
    var show_maintenance_alert: Boolean = false

    init {
        this.is_under_maintenance = is_under_maintenance
        this.maintenance_alert_text = maintenance_alert_text
        this.show_maintenance_alert = show_maintenance_alert
        this.under_maintenance_message = under_maintenance_message
        this.under_maintenance_title = under_maintenance_title
    }

    /**
     * The no-argument form yields a state that is not under maintenance and shows no alert.
     */
    constructor() : this(false, "", false, "", "")

    fun getIs_under_maintenance(): Boolean = is_under_maintenance
}
