/*
 * Drives the app through the root of Firebase Realtime Database. With the maintenance flag off,
 * launch leads only to StartActivity. Writing the flag on, with a title and a message, opens
 * ServiceNotAvailableActivity showing both texts. The finally block writes the flag off again and
 * runs the main looper's pending work, so later tests do not start under maintenance.
 */
package it.britevex.customerarea.utility

import android.os.Looper
import com.google.firebase.database.FirebaseDatabase
import it.britevex.customerarea.AppHost
import it.britevex.customerarea.R
import it.britevex.customerarea.ui.StartActivity
import it.britevex.customerarea.ui.aux.ServiceNotAvailableActivity
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The realtime database's maintenance flag opens the lock screen with its texts. */
@RunWith(RobolectricTestRunner::class)
class MaintenanceLockTest {

    /**
     * setValue replaces the whole root, so every key is written each time. The alert stays off,
     * and the title and message default to empty.
     */
    private fun root(underMaintenance: Boolean, title: String = "", message: String = "") = mapOf(
        "is_under_maintenance" to underMaintenance,
        "show_maintenance_alert" to false,
        "maintenance_alert_text" to "",
        "under_maintenance_title" to title,
        "under_maintenance_message" to message
    )

    @Test
    fun flagOpensTheLockWithItsTitleAndMessageAndNothingElseDoes() {
        AppHost.fresh()
        val database = FirebaseDatabase.getInstance().reference
        try {
            // Not under maintenance: the app goes on from the splash to the start screen only.
            AppHost.launch()
            assertTrue(AppHost.next() is StartActivity)
            AppHost.runUntil(500)
            // After 500 ms no further activity has been started.
            assertEquals(null, shadowOf(AppHost.app).nextStartedActivity)

            // Written after the start screen is up, so the lock must open while the app is
            // running, not only at launch.
            database.setValue(root(true, "Manutenzione in corso", "Il servizio tornerà disponibile a breve"))

            val lock = AppHost.next()
            assertTrue(lock is ServiceNotAvailableActivity)
            assertEquals("Manutenzione in corso", lock.findViewById<TextView>(R.id.maintenance_title_txt).text.toString())
            assertEquals("Il servizio tornerà disponibile a breve", lock.findViewById<TextView>(R.id.maintenance_msg_txt).text.toString())
        } finally {
            database.setValue(root(false))
            shadowOf(Looper.getMainLooper()).idle()
        }
    }
}
