/*
 * Exercises the customer code list that the default account reaches from its profile tab; that
 * account holds B654321 and D123456. Tests open the list, tap rows found by their text, and take
 * each new screen with AppHost.next(). A deletion is checked both in
 * MainNavigationActivity.signedInUser and in the supplies cached by CustomerAreaRepository. For
 * the refused delete, the code is first removed straight through CustomerAreaAPI, so the screen's
 * own delete asks for a code the server no longer holds.
 */
package it.britevex.customerarea.ui.clientcode

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.firebase.auth.FirebaseAuth
import it.britevex.customerarea.AppHost
import it.britevex.customerarea.R
import it.britevex.customerarea.data.api.CustomerAreaAPI
import it.britevex.customerarea.data.repository.CustomerAreaRepository
import it.britevex.customerarea.ui.MainNavigationActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Profile -> customer codes: a code's detail, deleting the second code, the last one kept, the add button, a delete the server refuses. */
@RunWith(RobolectricTestRunner::class)
class ManageClientCodesTest {
    @Test
    fun detailShownSecondCodeDeletedLastOneKept() {
        AppHost.fresh()
        AppHost.signIn()
        AppHost.launch()
        val main = AppHost.next()
        val repository = CustomerAreaRepository.getRepoInstance(AppHost.app)
        fun cached(code: String) = runBlocking { repository.getAllSuppliesByCustomerCode(code) }
        // Waiting until B654321 has cached supplies makes their later absence proof of the
        // deletion.
        assertTrue(AppHost.runUntil { cached("B654321").isNotEmpty() })

        val list = openCodes(main)
        assertTrue(AppHost.texts(list).containsAll(listOf("D123456", "B654321")))

        // The add button starts the link flow, whose back button returns here.
        list.findViewById<View>(R.id.floatingActionButton).performClick()
        val add = AppHost.next()
        // The link flow started from here carries "AddClientCode" in its "previous" extra.
        assertEquals("AddClientCode", add.intent.getStringExtra("previous"))
        add.findViewById<ImageButton>(R.id.backButtonPressed).performClick()
        assertTrue(add.isFinishing)
        // The back button only finishes the add screen. Nothing else starts, so the list is what
        // remains on top.
        assertNull(shadowOf(AppHost.app).nextStartedActivity)

        row(list, "B654321").performClick()
        val detail = AppHost.next()
        // The detail fills asynchronously. The company name is awaited before the other fields are
        // checked all at once.
        assertTrue(AppHost.runUntil { AppHost.texts(detail).contains("Rossi Impianti Srl") })
        assertTrue(AppHost.texts(detail).containsAll(listOf("+39 02 5550202", "01234567890", "Corso Como 10", "Milano", "Paolo Neri (AG02)")))

        // Kept to detect, by identity, the new user object the delete brings.
        val before = MainNavigationActivity.signedInUser
        detail.findViewById<View>(R.id.delete_btn).performClick()
        val newMain = AppHost.next()
        // The delete opens a new main screen and finishes the detail.
        assertTrue(newMain is MainNavigationActivity && detail.isFinishing)
        assertTrue(AppHost.runUntil { MainNavigationActivity.signedInUser !== before })
        assertEquals(listOf("D123456"), MainNavigationActivity.signedInUser?.customerCodes)
        // Removing the code also drops its cached supplies.
        assertTrue(AppHost.runUntil { cached("B654321").isEmpty() })

        // The last code left is not deleted: the one-code message shows.
        val lastDetail = row(openCodes(newMain), "D123456").let { it.performClick(); AppHost.next() }
        lastDetail.findViewById<View>(R.id.delete_btn).performClick()
        AppHost.runUntil(500)
        // The only remaining code is kept: the message shows and no screen starts.
        assertTrue(AppHost.texts(lastDetail).contains(lastDetail.getString(R.string.one_client_code_msg)))
        assertNull(shadowOf(AppHost.app).nextStartedActivity)
    }

    @Test
    fun deleteRefusedShowsTheServerMessage() {
        AppHost.fresh()
        AppHost.signIn()
        AppHost.launch()
        val main = AppHost.next()
        // The supplies tab shows once this screen has its user (MainNavigationActivity.signedInUser may still hold an earlier test's).
        assertTrue(AppHost.runUntil { AppHost.texts(main).contains("D123456") })
        val detail = row(openCodes(main), "B654321").let { it.performClick(); AppHost.next() }
        // Meanwhile unlinked elsewhere (another device): the server refuses the delete.
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        // Removes B654321 through the API with a bearer header built from the current uid, before
        // the screen tries to.
        runBlocking { CustomerAreaAPI.removeCustomerCode("Bearer stub-token-$uid", "B654321") }
        detail.findViewById<View>(R.id.delete_btn).performClick()
        assertTrue(AppHost.runUntil { AppHost.texts(detail).contains("Codice cliente B654321 non trovato") })
    }

    /** Profile tab, then its "customer codes" row. */
    private fun openCodes(main: Activity): Activity {
        // Setting selectedItemId switches to the profile tab as a tap would.
        main.findViewById<BottomNavigationView>(R.id.navigationView).selectedItemId = R.id.navigation_profile
        AppHost.runUntil { AppHost.texts(main).contains("Codici cliente") }
        row(main, "Codici cliente").performClick()
        // The short wait after opening gives the list time to fill before the caller looks for
        // rows.
        return AppHost.next().also { AppHost.runUntil(500) }
    }

    /** The list row that shows [text]. */
    private fun row(activity: Activity, text: String): View {
        // Depth-first search for the first TextView whose whole text equals the target.
        fun find(v: View): View? = when {
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        // The "!!" fails the test if no view shows the text.
        var v = find(activity.window.decorView)!!
        // Climbs to the direct child of the RecyclerView, which is the clickable row. If the text
        // is not inside a RecyclerView, the climb reaches a parent that is not a View and the cast
        // throws.
        while (v.parent !is RecyclerView) v = v.parent as View
        return v
    }
}
