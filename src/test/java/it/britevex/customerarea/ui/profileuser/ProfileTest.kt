/*
 * Drives the profile tab of the default signed-in account: personal data, the biometric switch,
 * the theme sheet, launcher icon aliases, outside links and sign-out. Each test goes through
 * profile(), which launches, waits for the first tab and opens the profile, then acts on rows and
 * cards. Several preferences, the default night mode and AppCompat's static list of activity
 * delegates outlive a test. The @Before method saves the preferences and the night mode. The
 * @After method writes them back and empties the delegate list so no leftover activity is
 * recreated.
 */
package it.britevex.customerarea.ui.profileuser

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.auth.FirebaseAuth
import it.britevex.customerarea.AppHost
import it.britevex.customerarea.CustomerAreaApplication
import it.britevex.customerarea.R
import it.britevex.customerarea.enums.DarkModeOptions
import it.britevex.customerarea.launchericons.GreenIconLauncher
import it.britevex.customerarea.ui.MainNavigationActivity
import it.britevex.customerarea.ui.StartActivity
import it.britevex.customerarea.ui.WebViewActivity
import it.britevex.customerarea.ui.filters.FiltersPreferences
import it.britevex.customerarea.ui.salesdocuments.SaleDocumentsFragment
import it.britevex.customerarea.utility.AppPreferences
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Before
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.lang.ref.WeakReference

/** The profile tab of a signed-in user with customer codes. */
@RunWith(RobolectricTestRunner::class)
class ProfileTest {

    /**
     * These fields hold the values keep() reads, which restore() writes back after each test.
     */
    private var biometric = false
    private var theme = 0
    private var icon = ""
    private var titleTaps = 0
    private var nightMode = 0

    @Before
    fun keep() {
        AppHost.fresh()
        biometric = AppPreferences.biometricLogin
        theme = AppPreferences.darkmodeFlag
        icon = AppPreferences.choosenIcon
        titleTaps = AppPreferences.clickChangeIconTitleCount
        nightMode = AppCompatDelegate.getDefaultNightMode()
    }

    @After
    fun restore() {
        // Emptying the delegate list first means restoring the night mode recreates no activity
        // left from this test.
        forgetActivitiesBut(null)
        AppCompatDelegate.setDefaultNightMode(nightMode)
        AppPreferences.biometricLogin = biometric
        AppPreferences.darkmodeFlag = theme
        AppPreferences.choosenIcon = icon
        AppPreferences.clickChangeIconTitleCount = titleTaps
    }

    /** Signed in (after fresh()), launched through the launcher, the profile tab opened. */
    private fun profile(onSupplies: () -> Unit = {}): Activity {
        AppHost.signIn()
        AppHost.launch()
        val main = AppHost.next()
        // The tabs answer once the user is in and the first tab is shown.
        assertTrue(AppHost.runUntil { (main as MainNavigationActivity).supportFragmentManager.findFragmentById(R.id.frame_fragmentholder) != null })
        onSupplies()
        main.findViewById<View>(R.id.navigation_profile).performClick()
        // The shown exit button marks the profile tab as displayed.
        assertTrue(AppHost.runUntil { main.findViewById<View?>(R.id.exitBtn)?.isShown == true })
        return main
    }

    /**
     * Collects every TextView's text under a view, depth-first.
     */
    private fun texts(v: View): List<String> = when (v) {
        is TextView -> listOf(v.text.toString())
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }

    /** Taps the row of a profile list that shows [text]. */
    private fun tapRow(activity: Activity, text: String) {
        fun find(v: View): View? = when {
            // Inside a RecyclerView the match is the direct child whose texts include the target,
            // which is the row to tap.
            v is RecyclerView -> (0 until v.childCount).map { v.getChildAt(it) }.firstOrNull { text in texts(it) }
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        lateinit var row: View
        // Retries the search until the row exists, since the list may fill after the tab opens.
        // The row is captured inside the condition.
        assertTrue(AppHost.runUntil { find(activity.window.decorView)?.also { row = it } != null })
        row.performClick()
    }

    /**
     * AppCompat recreates every activity it still knows of when the night mode changes; activities
     * of earlier tests are never destroyed under Robolectric, so only [keep] stays known.
     */
    @Suppress("UNCHECKED_CAST")
    private fun forgetActivitiesBut(keep: AppCompatActivity?) {
        // Reflects on AppCompat's private static sActivityDelegates field. Every delegate except
        // keep's is dropped, and with null all live ones go.
        val field = AppCompatDelegate::class.java.getDeclaredField("sActivityDelegates").apply { isAccessible = true }
        (field.get(null) as MutableCollection<WeakReference<AppCompatDelegate>>).removeAll { it.get() !== keep?.delegate }
    }

    @Test
    fun personalDataAreRequiredThenSaved() {
        val main = profile()
        tapRow(main, "Dati utente")
        var data = AppHost.next()
        val mail = data.findViewById<TextView>(R.id.mailEdit)
        assertTrue(AppHost.runUntil { mail.text.toString() == "mario.rossi@example.com" })

        // The new user has no name yet: saving is refused on the name.
        data.findViewById<View>(R.id.modifyDataBtn).performClick()
        // The account starts with no name, so the first save is refused with this error on the
        // name field.
        assertEquals("Inserisci Nome", data.findViewById<TextView>(R.id.nameEdit).error)
        data.findViewById<TextView>(R.id.nameEdit).text = "Mario"
        data.findViewById<TextView>(R.id.surnameEdit).text = "Rossi"
        data.findViewById<TextView>(R.id.displayEdit).text = "Mario R."
        data.findViewById<TextView>(R.id.telephoneEdit).text = "3331234567"
        data.findViewById<View>(R.id.modifyDataBtn).performClick()
        // A val snapshot, so the wait keeps reading this screen even after data is reassigned
        // below.
        val screen = data
        assertTrue(AppHost.runUntil { "I tuoi dati sono stati aggiornati" in AppHost.texts(screen) })

        // Opened again, the screen shows what PUT /api/users stored.
        data.finish()
        tapRow(main, "Dati utente")
        data = AppHost.next()
        val name = data.findViewById<TextView>(R.id.nameEdit)
        assertTrue(AppHost.runUntil { name.text.toString() == "Mario" })
        assertEquals("Rossi", data.findViewById<TextView>(R.id.surnameEdit).text.toString())
        assertEquals("Mario R.", data.findViewById<TextView>(R.id.displayEdit).text.toString())
        assertEquals("3331234567", data.findViewById<TextView>(R.id.telephoneEdit).text.toString())
    }

    @Test
    fun aProfileRowOpensItsScreenOnlyWhenTapped() {
        val main = profile()
        tapRow(main, "Dati utente")
        // The personal data start was taken by next(), so the final null check sees only starts
        // from the icon screen round trip.
        AppHost.next().finish()
        // Back from the icon screen, the profile's view is made again: it opens nothing by itself.
        main.findViewById<View>(R.id.change_icon_card).performClick()
        AppHost.runUntil(500)
        main.findViewById<View>(R.id.backArrowChooseIcon).performClick()
        assertTrue(AppHost.runUntil { main.findViewById<View?>(R.id.exitBtn)?.isShown == true })
        // The bottom bar, hidden on the icon screen, is shown again.
        assertTrue(MainNavigationActivity.bottom!!.isShown)
        assertNull(shadowOf(AppHost.app).nextStartedActivity)
    }

    @Test
    fun biometricSwitchIsStored() {
        val main = profile()
        // The switch stores its value on the tap itself; no wait is needed.
        main.findViewById<CompoundButton>(R.id.biometric_switch).performClick()
        assertTrue(AppPreferences.biometricLogin)

        // The profile shown again reads the stored choice; switching off stores it too.
        main.findViewById<View>(R.id.navigation_users).performClick()
        main.findViewById<View>(R.id.navigation_profile).performClick()
        lateinit var switch: CompoundButton
        assertTrue(AppHost.runUntil { main.findViewById<CompoundButton?>(R.id.biometric_switch)?.also { switch = it }?.isShown == true })
        assertTrue(switch.isChecked)
        switch.performClick()
        assertFalse(AppPreferences.biometricLogin)
    }

    @Test
    fun darkThemeIsAppliedAtOnceAndAtTheNextStart() {
        val main = profile() as AppCompatActivity
        // Only this activity stays known to AppCompat, so the theme change recreates just this
        // one.
        forgetActivitiesBut(main)
        main.findViewById<View>(R.id.theme_layout_card).performClick()
        AppHost.runUntil(1000)
        // The sheet is found by its tag, and the cast fails if it is missing.
        val sheet = main.supportFragmentManager.findFragmentByTag("watch_me") as ThemeSelectionBottomSheetFragment
        sheet.requireView().findViewById<View>(R.id.darkView).performClick()

        // The profile screen comes back in the dark configuration.
        assertTrue(AppHost.runUntil { main.isDestroyed && MainNavigationActivity.bottom!!.isAttachedToWindow })
        assertEquals(DarkModeOptions.DARK_MODE.choice, AppPreferences.darkmodeFlag)
        val uiMode = MainNavigationActivity.bottom!!.context.resources.configuration.uiMode
        // Masking with UI_MODE_NIGHT_MASK isolates the night bits of uiMode.
        assertEquals(Configuration.UI_MODE_NIGHT_YES, uiMode and Configuration.UI_MODE_NIGHT_MASK)

        // The next start applies the stored choice.
        forgetActivitiesBut(null)
        // The default is reset to follow the system, so MODE_NIGHT_YES after launch can only come
        // from the stored choice.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        AppHost.launch()
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
    }

    @Test
    fun chosenIconEnablesItsAliasOnly() {
        val main = profile()
        main.findViewById<View>(R.id.change_icon_card).performClick()
        AppHost.runUntil(500)
        // The icon screen hides the bottom bar.
        assertFalse(MainNavigationActivity.bottom!!.isShown)

        // The hidden icons show after ten taps on the title.
        val title = main.findViewById<View>(R.id.choose_icon_title)
        // Nine taps leave the hidden card hidden and the tenth shows it. The count is a stored
        // preference, written back after the test.
        repeat(9) { title.performClick() }
        assertFalse(main.findViewById<View>(R.id.card_ic_beta).isShown)
        title.performClick()
        assertTrue(main.findViewById<View>(R.id.card_ic_beta).isShown)

        main.findViewById<View>(R.id.greenView).performClick()
        assertEquals("green", AppPreferences.choosenIcon)
        val pm = main.packageManager
        // MATCH_DISABLED_COMPONENTS also lists disabled entries, and a non-null targetActivity
        // keeps only activity aliases, ten of them.
        val aliases = pm.getPackageInfo(main.packageName, PackageManager.GET_ACTIVITIES or PackageManager.MATCH_DISABLED_COMPONENTS)
            .activities!!.filter { it.targetActivity != null }
        assertEquals(10, aliases.size)
        for (alias in aliases) {
            // Only the green alias may be enabled. The alias name is the assertion message, so a
            // failure names the alias.
            val expected = if (alias.name == GreenIconLauncher::class.java.name) PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                else PackageManager.COMPONENT_ENABLED_STATE_DISABLED
            assertEquals(alias.name, expected, pm.getComponentEnabledSetting(ComponentName(main, alias.name)))
        }
        // With only the green alias enabled, the package's launch intent resolves to it.
        assertEquals(GreenIconLauncher::class.java.name, pm.getLaunchIntentForPackage(main.packageName)!!.component!!.className)
    }

    @Test
    fun companyLinksOpenInTheWebViewAndFacebookInItsApp() {
        val main = profile()
        tapRow(main, "Contattaci")
        val web = AppHost.next()
        assertTrue(web is WebViewActivity)
        // The contact row opens the in-app web view. ShadowWebView reports the last URL it was
        // asked to load.
        assertEquals("https://www.provider.example/contatti", shadowOf(web.findViewById<WebView>(R.id.offerWebView)).lastLoadedUrl)
        main.findViewById<View>(R.id.privacy_card).performClick()
        // The privacy card starts a screen carrying the page in its "url" extra. The intent is
        // checked without opening that screen.
        assertEquals("https://www.provider.example/informativa-sulla-privacy", shadowOf(AppHost.app).nextStartedActivity.getStringExtra("url"))

        // Registering the package with the shadow package manager makes the app see it installed.
        // The row then sends an ACTION_VIEW intent with a custom-scheme URI instead of a web page.
        shadowOf(main.packageManager).installPackage(PackageInfo().apply { packageName = "com.facebook.katana" })
        tapRow(main, "Facebook")
        val intent = shadowOf(AppHost.app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("fb://page/SamplePower", intent.dataString)
    }

    @Test
    fun logOutClearsTheCacheAndLandsOnStart() {
        val repository = CustomerAreaApplication().repository
        val main = profile {
            // The supplies tab has cached the user's supplies.
            assertTrue(AppHost.runUntil { runBlocking { repository.getAllSupplies() }.any { it.number == "IT001E00000001" } })
        }
        // Filter state is set by hand so its reset by sign-out can be seen.
        FiltersPreferences.flag_luce = true
        SaleDocumentsFragment.userFiltersString = "serviceType==1"

        main.findViewById<View>(R.id.exitBtn).performClick()
        // The finished screen goes at once, and its view model with it: the clearing still ends.
        AppHost.controller(main).pause().stop().destroy()
        val start = AppHost.next()
        assertTrue(start is StartActivity)
        assertTrue(main.isFinishing)
        assertNull(FirebaseAuth.getInstance().currentUser)
        // The cache is emptied asynchronously, so the check waits for it.
        assertTrue(AppHost.runUntil { runBlocking { repository.getAllSupplies() }.isEmpty() })
        // Sign-out also resets the filter flag and the sale documents filter string.
        assertFalse(FiltersPreferences.flag_luce)
        assertEquals("", SaleDocumentsFragment.userFiltersString)
    }
}
