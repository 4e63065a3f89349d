/*
 * Drives the sign-in screen under Robolectric by tapping its buttons, stepping the app with
 * AppHost.runUntil, then checking the shown texts, the progress bar and the queue of started
 * activities. Most tests reach SignInActivity the way a user would, through the start and register
 * screens, via openSignIn. One test starts it directly with an address extra instead. The Firebase
 * auth singleton and CustomerAreaApplication.dbNeedsUpdate are global and outlive a step, so a
 * flag is set to a known value before the action expected to change it. Offline cases put only the
 * tap and its wait inside TestBackend.offline.
 */
package it.britevex.customerarea.ui

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.FirebaseAuth
import it.britevex.customerarea.AppHost
import it.britevex.customerarea.CustomerAreaApplication
import it.britevex.customerarea.R
import it.britevex.customerarea.TestBackend
import it.britevex.customerarea.utility.FirebaseError
import it.britevex.customerarea.utility.Generics
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/** Sign in by e-mail and password reset, on SignInActivity reached from RegisterActivity. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {

    @Test
    fun signInWithWrongThenRightPassword() {
        val signIn = openSignIn()
        // The "!!" fails the test at once if the password layout holds no inner field. The same
        // field is reused for both attempts.
        val password = signIn.findViewById<TextInputLayout>(R.id.editTextPassword).editText!!
        password.setText("Wrong1234")
        signIn.findViewById<Button>(R.id.buttonEmailSignIn).performClick()
        // Called with only a number, runUntil serves as a wait before checks that something did
        // not happen. Its result is not asserted.
        AppHost.runUntil(200)
        assertTrue(AppHost.texts(signIn).contains(FirebaseError.FIREBASE_WRONG_PASSWORD.value))
        assertEquals(View.INVISIBLE, signIn.findViewById<ProgressBar>(R.id.signIn_progressBar).visibility)
        // Robolectric's nextStartedActivity removes the intent it returns from the queue. Null
        // here means the failed attempt started no screen.
        assertNull(shadowOf(AppHost.app).nextStartedActivity)

        // The flag is cleared first so the later assertTrue proves that this successful sign-in
        // set it, not an earlier test.
        CustomerAreaApplication.dbNeedsUpdate = false
        password.setText("Password1")
        signIn.findViewById<Button>(R.id.buttonEmailSignIn).performClick()
        // peekNextStartedActivity leaves the intent queued, so the next line can still take and
        // inspect it.
        AppHost.runUntil { shadowOf(AppHost.app).peekNextStartedActivity() != null }
        // mario.rossi@example.com has customer codes, so checkUser says "true": the main screen.
        assertEquals(MainNavigationActivity::class.java.name, shadowOf(AppHost.app).nextStartedActivity.component!!.className)
        assertTrue(CustomerAreaApplication.dbNeedsUpdate)
        // The signed-in Firebase user confirms that authentication succeeded, not only that the
        // route changed.
        assertEquals("mario.rossi@example.com", FirebaseAuth.getInstance().currentUser!!.email)
    }

    @Test
    fun passwordReset() {
        val signIn = openSignIn()
        // Tapping the forgot-password link opens a dialog. getLatestAlertDialog returns the most
        // recent one shown, so its positive button confirms the reset.
        signIn.findViewById<TextView>(R.id.forgotPassword).performClick()
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHost.runUntil(200)
        // A successful reset shows the confirmation string on the sign-in screen.
        assertTrue(AppHost.texts(signIn).contains(signIn.getString(R.string.login_reset_password_confirmation_button)))
    }

    @Test
    fun passwordResetFailureShowsWhy() {
        AppHost.fresh()
        // Starting the screen directly with the KEY_EMAIL extra skips openSignIn, so this address
        // was never given an account. The reset then fails with the auth backend's unknown-user
        // message.
        val signIn = AppHost.start(Intent(AppHost.app, SignInActivity::class.java).putExtra(Generics.KEY_EMAIL.value, "nobody@example.com"))
        signIn.findViewById<TextView>(R.id.forgotPassword).performClick()
        (ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        AppHost.runUntil(200)
        assertTrue(AppHost.texts(signIn).contains("There is no user record corresponding to this identifier."))
    }

    /** An unreachable server: its error is shown and the screen unlocked, once, not again when the screen is made anew. */
    @Test
    fun checkErrorIsShownOnceAndUnlocks() {
        val signIn = openSignIn()
        signIn.findViewById<TextInputLayout>(R.id.editTextPassword).editText!!.setText("Password1")
        TestBackend.offline {
            signIn.findViewById<Button>(R.id.buttonEmailSignIn).performClick()
            // runUntil with a condition returns whether the offline text appeared, so a missing
            // message fails here instead of hanging.
            assertTrue(AppHost.runUntil { AppHost.texts(signIn).contains(OFFLINE) })
        }
        // After the error the progress bar must be INVISIBLE again, or the screen would stay
        // locked.
        assertEquals(View.INVISIBLE, signIn.findViewById<ProgressBar>(R.id.signIn_progressBar).visibility)
        // recreate() rebuilds the activity as on a configuration change, and get() returns the new
        // instance. The error must not come back on it.
        val again = AppHost.controller(signIn).recreate().get()
        AppHost.runUntil(200)
        assertFalse(AppHost.texts(again).contains(OFFLINE))
    }

    /** A user without customer codes goes on to the client code flow once, not again when the screen is made anew. */
    @Test
    fun clientCodeFlowOpensOnce() {
        val signIn = openSignIn("signin.nocodes@example.com")
        signIn.findViewById<TextInputLayout>(R.id.editTextPassword).editText!!.setText("Password1")
        signIn.findViewById<Button>(R.id.buttonEmailSignIn).performClick()
        // Taking the start off the queue empties it, so the null check after recreate shows that
        // the new instance started nothing.
        assertTrue(AppHost.runUntil { shadowOf(AppHost.app).nextStartedActivity != null })
        AppHost.controller(signIn).recreate()
        AppHost.runUntil(200)
        assertNull(shadowOf(AppHost.app).nextStartedActivity)
    }

    /** The address has an e-mail account; RegisterActivity sends the known address here. */
    private fun openSignIn(email: String = "mario.rossi@example.com"): SignInActivity {
        // fresh() comes first so no earlier test's user or cache leaks in.
        AppHost.fresh()
        AppHost.signIn(email)
        // Signing straight back out means StartActivity sees nobody signed in, while the address
        // now has an account for register to find.
        FirebaseAuth.getInstance().signOut()
        val start = AppHost.start(Intent(AppHost.app, StartActivity::class.java))
        start.findViewById<Button>(R.id.buttonRegister).performClick()
        val register = AppHost.next()
        register.findViewById<TextInputEditText>(R.id.editTextEmail).setText(email)
        register.findViewById<Button>(R.id.buttonContinueWithEmail).performClick()
        // The cast fails the test if register routed anywhere other than sign-in.
        return AppHost.next() as SignInActivity
    }

    private companion object {
        /**
         * AppHost.texts returns a collection of strings, so this must equal the shown offline
         * message exactly, not just be part of it.
         */
        const val OFFLINE = "Errore di connessione, riprova!"
    }
}
