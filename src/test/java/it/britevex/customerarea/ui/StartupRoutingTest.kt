/*
 * Checks where the launcher sends a signed-in user and how the biometric prompt gates that route.
 * Each case signs in through AppHost, launches, and reads the class of the first activity started.
 * The tutorial-done and biometric-login preferences persist between tests, so they are saved
 * before each test and written back after it. The biometric case uses Robolectric's biometric
 * shadows to report a usable sensor. It answers one prompt with success and another with a user
 * cancel, driving window focus by hand around the second.
 */
package it.britevex.customerarea.ui

import android.hardware.biometrics.BiometricManager
import com.google.firebase.auth.FirebaseAuth
import it.britevex.customerarea.AppHost
import it.britevex.customerarea.ui.clientcode.ClientCodeActivity
import it.britevex.customerarea.ui.clientcode.ClientCodeTutorialActivity
import it.britevex.customerarea.ui.register.RegisterActivity
import it.britevex.customerarea.utility.AppPreferences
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
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowBiometricPrompt

/**
 * Where the launcher leads a signed-in user (POST /api/users decides), and the biometric
 * gate. The route with nobody signed in (StartActivity) is StartTest's and OffersTest's start.
 */
@RunWith(RobolectricTestRunner::class)
class StartupRoutingTest {
    /**
     * Values saved by keepPreferences and written back by restorePreferences.
     */
    private var tutorialDone = false
    private var biometric = false

    @Before
    fun keepPreferences() {
        AppHost.fresh()
        tutorialDone = AppPreferences.animClientCodeDone
        biometric = AppPreferences.biometricLogin
    }

    @After
    fun restorePreferences() {
        AppPreferences.animClientCodeDone = tutorialDone
        AppPreferences.biometricLogin = biometric
    }

    /**
     * fresh() runs on each call, so every launch starts from an empty host and only this account's
     * data decides the route.
     */
    private fun launchAs(email: String): Class<*> {
        AppHost.fresh()
        AppHost.signIn(email)
        AppHost.launch()
        return AppHost.next().javaClass
    }

    @Test
    fun userWithCodesOpensMainAndOneWithoutOpensTheTutorialOnceThenClientCode() {
        AppPreferences.biometricLogin = false
        assertEquals(MainNavigationActivity::class.java, launchAs("mario.rossi@example.com"))

        // With the flag false, the first launch without codes shows the tutorial. The next line's
        // expectation of ClientCodeActivity shows that this launch also set the flag.
        AppPreferences.animClientCodeDone = false
        assertEquals(ClientCodeTutorialActivity::class.java, launchAs("routing.nocodes@example.com"))
        assertEquals(ClientCodeActivity::class.java, launchAs("routing.nocodes@example.com"))
    }

    @Test
    fun biometricPromptComesFirstSuccessOpensMainFailureSignsOut() {
        AppPreferences.biometricLogin = true
        // The shadow makes the system BiometricManager report that biometric authentication is
        // possible; the test then expects the launcher to show the prompt.
        Shadow.extract<ShadowBiometricManager>(AppHost.app.getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)

        AppHost.fresh()
        AppHost.signIn("mario.rossi@example.com")
        AppHost.launch()
        assertTrue(AppHost.runUntil { ShadowBiometricPrompt.getCurrentPrompt() != null })
        // Nothing may start while the prompt is open: routing waits for its answer.
        assertNull(shadowOf(AppHost.app).peekNextStartedActivity())
        ShadowBiometricPrompt.authenticateCurrentSessionSuccessfully()
        assertEquals(MainNavigationActivity::class.java, AppHost.next().javaClass)

        // The controller wraps the second launch so focus changes can be sent by hand around the
        // prompt.
        val splash = AppHost.controller(AppHost.launch())
        assertTrue(AppHost.runUntil { ShadowBiometricPrompt.getCurrentPrompt() != null })
        // The prompt takes the window's focus and gives it back when it closes: no second check.
        splash.windowFocusChanged(false)
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(android.hardware.biometrics.BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "Annulla")
        splash.windowFocusChanged(true)
        val started = ArrayList<String>()
        // The condition always returns false, so the wait runs its whole length of 2000 while
        // collecting every started activity. Exactly one RegisterActivity then proves a single
        // route after the cancel.
        AppHost.runUntil(2000) { shadowOf(AppHost.app).nextStartedActivity?.let { started.add(it.component!!.className) }; false }
        assertEquals(listOf(RegisterActivity::class.java.name), started)
        // A cancelled prompt leaves nobody signed in and turns biometric login off.
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertFalse(AppPreferences.biometricLogin)
    }
}
