/*
 * Drives the launcher path to MainNavigationActivity with a signed-in user and walks its bottom
 * navigation: it waits for the user load, checks the four tab titles, switches tabs, opens and
 * leaves the icon chooser, and checks the order in which back presses return home and then finish.
 * The static signedInUser and the saved animSelfReadingDone flag live for the whole process, so
 * the test clears the first and restores the second in finally.
 */
package it.britevex.customerarea.ui

import android.os.Looper
import android.view.View
import com.google.android.material.bottomnavigation.BottomNavigationView
import it.britevex.customerarea.AppHost
import it.britevex.customerarea.R
import it.britevex.customerarea.ui.profileuser.ChooseIconFragment
import it.britevex.customerarea.ui.profileuser.ProfileFragment
import it.britevex.customerarea.ui.salesdocuments.SaleDocumentsFragment
import it.britevex.customerarea.ui.selfreading.SelfReadingTutorialActivity
import it.britevex.customerarea.ui.supply.SupplyFragment
import it.britevex.customerarea.utility.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The main screen reached from the launcher by a signed-in user. */
@RunWith(RobolectricTestRunner::class)
class MainNavigationActivityTest {

    @Test
    fun loadsUserThenTabsSwitchAndBackReturnsHomeBeforeLeaving() {
        AppHost.fresh()
        AppHost.signIn()
        // Cleared so the wait below sees the user this launch loads, not one left in the static by
        // an earlier test.
        MainNavigationActivity.signedInUser = null
        val tutorialDone = AppPreferences.animSelfReadingDone
        // false makes the self-reading tab open its tutorial, which the test checks below.
        AppPreferences.animSelfReadingDone = false
        try {
            AppHost.launch()
            val main = AppHost.next() as MainNavigationActivity
            fun shown() = main.supportFragmentManager.findFragmentById(R.id.frame_fragmentholder)
            // The wait ends only when the static user is set and the supply fragment fills the
            // holder; 15 s leaves room for the backend calls.
            assertTrue(AppHost.runUntil(15000) { MainNavigationActivity.signedInUser != null && shown() is SupplyFragment })
            assertEquals(listOf("D123456", "B654321"), MainNavigationActivity.signedInUser!!.customerCodes)

            val nav = main.findViewById<BottomNavigationView>(R.id.navigationView)
            assertEquals(listOf("Forniture", "Bollette", "Autolettura", "Profilo"), (0 until nav.menu.size()).map { nav.menu.getItem(it).title.toString() })
            // Each tap idles the main looper so the fragment transactions it posts are done before
            // the next assertion.
            fun tap(id: Int) { nav.findViewById<View>(id).performClick(); shadowOf(Looper.getMainLooper()).idle() }

            tap(R.id.navigation_bills)
            assertTrue(shown() is SaleDocumentsFragment)
            // The first time, self reading opens its tutorial and keeps the current content.
            tap(R.id.navigation_selfreport)
            // nextStartedActivity removes the intent it returns, and the launch intents were
            // already taken by AppHost, so this is the tutorial started by the tap.
            assertEquals(SelfReadingTutorialActivity::class.java.name, shadowOf(AppHost.app).nextStartedActivity.component!!.className)
            assertTrue(shown() is SaleDocumentsFragment)
            tap(R.id.navigation_profile)
            assertTrue(shown() is ProfileFragment)
            // Back from the icon chooser returns to the profile and leaves nothing for a later back.
            main.findViewById<View>(R.id.change_icon_card).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(shown() is ChooseIconFragment)
            // Called directly, then the looper is idled so the pop of the chooser is applied
            // before checking.
            main.onBackPressed()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(shown() is ProfileFragment)

            // Back from another tab returns to the supplies; only from there does it leave.
            main.onBackPressed()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(R.id.navigation_users, nav.selectedItemId)
            assertTrue(shown() is SupplyFragment)
            assertFalse(main.isFinishing)
            main.onBackPressed()
            assertTrue(main.isFinishing)
        } finally {
            // Restores the flag even when an assertion fails, since AppPreferences outlives this
            // test.
            AppPreferences.animSelfReadingDone = tutorialDone
        }
    }
}
