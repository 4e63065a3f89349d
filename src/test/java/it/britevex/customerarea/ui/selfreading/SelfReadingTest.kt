/*
 * Drives the self reading tab under Robolectric on a tall screen, so every card of the list is
 * laid out and can be found. Each test resets the app, signs a user in, and reaches the tab
 * through openSelfReadingTab. Cards are located by the text they show with shows and tapCard, and
 * openMeter opens a meter's detail screen and waits until its send button is clickable. Expected
 * dates are built by day relative to today, because the seeded readings and reading windows follow
 * the current date. The tutorial flag is saved before each test and put back after, since tests
 * set it to choose whether the tutorial opens.
 */
package it.britevex.customerarea.ui.selfreading

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.hardware.camera2.CameraManager
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import it.britevex.customerarea.AppHost
import it.britevex.customerarea.R
import it.britevex.customerarea.data.model.Pdr
import it.britevex.customerarea.utility.AppPreferences
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowCameraCharacteristics
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.format.TextStyle
import java.util.Locale

/**
 * Self reading as the seeded user mario.rossi@example.com reaches it from the
 * launcher: PDR 00880000000001 (open, not registered) and 00880000000002 (closed, opens in 10
 * days) under D123456, 00880000000003 (open, already registered) under B654321.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h2000dp") // tall enough for the whole list to be laid out
class SelfReadingTest {
    /**
     * Value of the tutorial flag before the test, written back by restore.
     */
    private var tutorialDone = false
    private val app get() = AppHost.app

    @Before
    fun setUp() {
        AppHost.fresh()
        AppHost.signIn()
        // Read after fresh and signIn, so restore puts back the value the test actually started
        // with.
        tutorialDone = AppPreferences.animSelfReadingDone
    }

    @After
    fun restore() {
        AppPreferences.animSelfReadingDone = tutorialDone
    }

    /**
     * Formats today plus plusDays. For example, day(-1, "d/M/yyyy") gives yesterday without
     * leading zeros, which is the form the list uses.
     */
    private fun day(plusDays: Long, pattern: String) = LocalDate.now().plusDays(plusDays).format(DateTimeFormatter.ofPattern(pattern))

    /**
     * True when v is shown and is either a TextView whose text equals text exactly, or a group
     * with such a descendant. A hidden branch never matches because its isShown is false.
     */
    private fun shows(v: View, text: String): Boolean = v.isShown &&
        ((v is TextView && v.text.toString() == text) || (v is ViewGroup && (0 until v.childCount).any { shows(v.getChildAt(it), text) }))

    /** Launcher -> main screen; taps the self reading tab once the user is loaded. */
    private fun openSelfReadingTab(): AppCompatActivity {
        AppHost.launch()
        val main = AppHost.next() as AppCompatActivity
        // Waits until a fragment sits in the holder before tapping the tab, since the tabs only
        // respond once the user is loaded.
        AppHost.runUntil { main.supportFragmentManager.findFragmentById(R.id.frame_fragmentholder) != null }
        main.findViewById<View>(R.id.navigation_selfreport).performClick()
        return main
    }

    /**
     * Fails the test unless the text appears within AppHost.runUntil's default wait.
     */
    private fun waitForList(main: Activity, text: String) =
        assertTrue(AppHost.runUntil { AppHost.texts(main).contains(text) })

    /** Taps the list's card that shows [text]. */
    private fun tapCard(main: Activity, text: String) {
        // Searches only laid-out children, which is why the class asks for a tall screen; first()
        // throws if no card shows the text.
        val list = main.findViewById<RecyclerView>(R.id.selfReadingRecycler)
        (0 until list.childCount).map { list.getChildAt(it) }.first { shows(it, text) }.performClick()
    }

    /** Taps the list's card that shows [name] and returns the detail screen it opens, loaded. */
    private fun openMeter(main: Activity, name: String): Activity {
        tapCard(main, name)
        val detail = AppHost.next()
        assertTrue(detail is SelfReadingDetailActivity)
        // The send button turning clickable marks the detail as loaded.
        assertTrue(AppHost.runUntil { detail.findViewById<View>(R.id.sendSelfReadingButton).isClickable })
        return detail
    }

    @Test
    fun metersListedPerCustomerCodeWithTheirStates() {
        // Tutorial not yet seen, so opening the tab starts the tutorial.
        AppPreferences.animSelfReadingDone = false
        openSelfReadingTab()
        // The first time the tab opens the tutorial, which comes back to this tab.
        val tutorial = AppHost.next()
        assertTrue(tutorial is SelfReadingTutorialActivity)
        tutorial.findViewById<View>(R.id.ab_tutorial_skip).performClick()
        val main = AppHost.next()
        waitForList(main, "B654321")

        val lastTitle = app.getString(R.string.self_reading_details_last_reading_title)
        val texts = AppHost.texts(main)
        // Checks 17 texts starting at the first code header: each code header, then for each meter
        // its name, address, the last-reading title, the reading, and its date.
        val from = texts.indexOf("D123456")
        assertEquals(listOf("D123456",
            "Casa gas", "Via Roma 1, Roma", lastTitle, "1234 Smc", day(-40, "d/M/yyyy"),
            "Seconda casa", "Via del Mare 3, Ostia", lastTitle, "310 Smc", day(-20, "d/M/yyyy"),
            "B654321",
            "Capannone gas", "Corso Como 10, Milano", lastTitle, "8800 Smc", day(-1, "d/M/yyyy")),
            texts.subList(from, from + 17))

        // The help button reopens the tutorial.
        main.findViewById<View>(R.id.showTutorialBtn).performClick()
        assertTrue(AppHost.next() is SelfReadingTutorialActivity)

        // A meter whose reading is already registered shows the done card and no input.
        val registered = openMeter(main, "Capannone gas")
        // The done message fills in the last reading's date and value.
        assertEquals(app.getString(R.string.self_reading_details_last_reading_already_done, day(-1, "d/M/yyyy"), "8800"),
            registered.findViewById<TextView>(R.id.SelfreadingDoneMessage).text.toString())
        assertTrue(registered.findViewById<View>(R.id.SelfreadingDoneCard).isShown)
        assertFalse(registered.findViewById<View>(R.id.left_edittext).isShown)
        assertFalse(registered.findViewById<View>(R.id.DateErrorCard).isShown)
    }

    @Test
    fun readingSentAfterAnEmptyTryShowsInDoneCardAndListAfterRefresh() {
        AppPreferences.animSelfReadingDone = true
        val main = openSelfReadingTab()
        waitForList(main, "Casa gas")
        val detail = openMeter(main, "Casa gas")
        assertEquals(listOf("Roma", "Via Roma 1"), listOf(R.id.supplyCity, R.id.supplyAddress).map { detail.findViewById<TextView>(it).text.toString() })
        val input = detail.findViewById<EditText>(R.id.left_edittext)
        val send = detail.findViewById<View>(R.id.sendSelfReadingButton)
        val done = detail.findViewById<View>(R.id.SelfreadingDoneCard)
        assertTrue(input.isShown && send.isShown)

        // A lone sign or separator is cleared; an empty value is not sent.
        for (lone in listOf("-", ",", ".")) {
            input.setText(lone)
            assertEquals("", input.text.toString())
        }
        // Sending with an empty field shows no done card, and the button stays clickable, so the
        // screen is not left locked.
        send.performClick()
        AppHost.runUntil(500)
        assertFalse(done.isShown)
        assertTrue(send.isClickable)

        input.setText("1300")
        send.performClick()
        assertTrue(AppHost.runUntil { done.isShown })
        // Here the date uses a two-digit day (dd), unlike the list's d.
        assertEquals(app.getString(R.string.self_reading_details_last_reading_already_done, day(0, "dd/M/yyyy"), "1300"),
            detail.findViewById<TextView>(R.id.SelfreadingDoneMessage).text.toString())
        assertFalse(input.isShown)

        // The torch: no flash on this device, then a camera with a flash that it switches on and off.
        detail.findViewById<View>(R.id.torchButton).performClick()
        assertTrue(AppHost.texts(detail).contains(app.getString(R.string.no_flash_advice)))
        shadowOf(detail.packageManager).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true)
        val cameras = detail.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics())
        detail.findViewById<View>(R.id.torchButton).performClick()
        assertTrue(shadowOf(cameras).getTorchMode("0"))
        detail.findViewById<View>(R.id.torchButton).performClick()
        assertFalse(shadowOf(cameras).getTorchMode("0"))

        // Back on the list, which still shows the old reading, pulling to refresh shows the one sent.
        detail.finish()
        // Pause and resume alone keep the old reading; only the pull to refresh loads the one just
        // sent.
        AppHost.controller(main).pause().resume()
        assertTrue(AppHost.texts(main).contains("1234 Smc"))
        AppHost.pullToRefresh(main.findViewById(R.id.swipe))
        waitForList(main, "1300 Smc")
        val texts = AppHost.texts(main)
        assertEquals(listOf("Casa gas", "Via Roma 1, Roma", app.getString(R.string.self_reading_details_last_reading_title), "1300 Smc", day(0, "d/M/yyyy")),
            texts.subList(texts.indexOf("Casa gas"), texts.indexOf("Casa gas") + 5))
        // The refresh must not duplicate the other meter's card.
        assertEquals(1, texts.count { it == "Seconda casa" })
    }

    @Test
    fun codeWithoutGasMetersShowsACardThatOpensNoMeter() {
        AppPreferences.animSelfReadingDone = true
        // Replaces setUp's user with one whose code has no gas meter.
        AppHost.signIn("luca.verdi@example.com")
        val main = openSelfReadingTab()
        val noPdr = "Nessun PDR gas per l'autolettura"
        waitForList(main, noPdr)
        tapCard(main, noPdr)
        AppHost.runUntil(500)
        // Tapping the no-meter card starts no activity.
        assertNull(shadowOf(app).nextStartedActivity)

        // A meter whose reading the server refuses (not this user's) gets an empty reading.
        val token = FirebaseAuth.getInstance().currentUser!!.getIdToken(false).result!!.token!!
        // Loads readings for a meter of another user with this user's token. The server refuses
        // it, so the single result is marked unavailable.
        val readings = runBlocking { SelfReadingFragmentViewModel(app).getSelfReading(arrayListOf(Pdr(number = "00880000000001")), token) }
        assertEquals(listOf(false), readings.map { it.available })
        // Its detail, opened all the same, shows the server's message instead of staying veiled.
        val detail = AppHost.start(Intent(app, SelfReadingDetailActivity::class.java).putExtra("number", "00880000000001"))
        assertTrue(AppHost.runUntil { AppHost.texts(detail).contains("Fornitura 00880000000001 non trovata") })
    }

    @Test
    fun closedWindowShowsItsDatesAndNoInput() {
        AppPreferences.animSelfReadingDone = true
        val main = openSelfReadingTab()
        waitForList(main, "Seconda casa")
        val detail = openMeter(main, "Seconda casa")

        // The window opens in 10 days: the title names that month in Italian, and the subtitle
        // spans day 10 to day 15 in d/M form.
        val from = LocalDate.now().plusDays(10)
        assertTrue(detail.findViewById<View>(R.id.DateErrorCard).isShown)
        assertEquals(app.getString(R.string.self_reading_details_reading_card_not_available_title, from.month.getDisplayName(TextStyle.FULL, Locale.ITALY)),
            detail.findViewById<TextView>(R.id.dateErrorMessage).text.toString())
        assertEquals(app.getString(R.string.self_reading_details_reading_card_not_available_message, day(10, "d/M"), day(15, "d/M")),
            detail.findViewById<TextView>(R.id.dateErrorMessageSubtitle).text.toString())
        // A closed window hides both the input and the done card.
        assertFalse(detail.findViewById<View>(R.id.left_edittext).isShown)
        assertFalse(detail.findViewById<View>(R.id.SelfreadingDoneCard).isShown)
    }
}
