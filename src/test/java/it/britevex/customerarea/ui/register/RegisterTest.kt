/*
 * Drives the registration screens under Robolectric, clicking buttons and typing into fields as a
 * user would, then reading what each click starts through started() or AppHost.next. Every test
 * first resets the app with AppHost.fresh, and most reach the registration screen from the start
 * screen through openRegister. Accounts are seeded and checked through FirebaseAuth, and the
 * backend's record of a user is read over HTTP by backendUser with that user's ID token. Provider
 * sign-in is simulated by handing RegisterActivityViewModel an e-mail, a provider key and a token
 * built by idToken, because the provider screens themselves are only started.
 * AppPreferences.animClientCodeDone decides which client code screen follows, so a test that sets
 * it also restores it.
 */
package it.britevex.customerarea.ui.register

import android.app.Activity
import android.content.Intent
import android.text.Spanned
import android.text.style.ClickableSpan
import android.util.Base64
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import it.britevex.customerarea.AppHost
import it.britevex.customerarea.R
import it.britevex.customerarea.TestBackend
import it.britevex.customerarea.ui.SignInActivity
import it.britevex.customerarea.ui.StartActivity
import it.britevex.customerarea.ui.WebViewActivity
import it.britevex.customerarea.ui.clientcode.ClientCodeActivity
import it.britevex.customerarea.ui.clientcode.ClientCodeTutorialActivity
import it.britevex.customerarea.utility.AppPreferences
import it.britevex.customerarea.utility.Generics
import it.britevex.customerarea.utility.RegistrationKeys
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL

/** Identify by e-mail, create an account, sign in with a provider's credential. */
@RunWith(RobolectricTestRunner::class)
class RegisterTest {

    @Test
    fun identifyByEmail() {
        AppHost.fresh()
        val auth = FirebaseAuth.getInstance()
        // Seeds two accounts before the screen opens: one with an e-mail and password, and one
        // made from a Google credential. Signing out afterwards leaves no user signed in when the
        // registration screen is reached.
        auth.createUserWithEmailAndPassword("identify.known@example.com", "Password1")
        auth.signInWithCredential(GoogleAuthProvider.getCredential(idToken("identify-g", "identify.google@example.com"), null))
        auth.signOut()
        val register = openRegister()
        val email = register.findViewById<TextInputEditText>(R.id.editTextEmail)
        // Local helper that types the address, taps continue, and returns the intent started
        // within started()'s default 5000 ms, or null if nothing started.
        fun submit(text: String): Intent? {
            email.setText(text)
            register.findViewById<Button>(R.id.buttonContinueWithEmail).performClick()
            return started()
        }

        // An empty field and a malformed address start nothing, and each sets its own error on the
        // field, compared against the string resources.
        assertNull(submit(""))
        assertEquals(register.getString(R.string.validators_email_required_error), email.error)
        assertNull(submit("mario.rossi@"))
        assertEquals(register.getString(R.string.validators_email_format_error), email.error)

        // An unknown address goes to the name step with the e-mail under NEW_USER_EMAIL. A known
        // password account goes to sign-in with the e-mail under Generics.KEY_EMAIL, which is a
        // different key.
        val newUser = submit("identify.new@example.com")!!
        assertEquals(RegisterNameActivity::class.java.name, newUser.component!!.className)
        assertEquals("identify.new@example.com", newUser.getStringExtra(RegistrationKeys.NEW_USER_EMAIL.value))
        val known = submit("identify.known@example.com")!!
        assertEquals(SignInActivity::class.java.name, known.component!!.className)
        assertEquals("identify.known@example.com", known.getStringExtra(Generics.KEY_EMAIL.value))
        // An address registered only through Google starts nothing and is reported by a toast
        // instead.
        assertNull(submit("identify.google@example.com"))
        assertEquals("Questa e-mail è già registrata con Google", ShadowToast.getTextOfLatestToast())

        // The privacy text must hold exactly one clickable span, since single() throws otherwise.
        // Clicking that span opens the web view screen.
        val privacy = register.findViewById<TextView>(R.id.privacy_txt)
        (privacy.text as Spanned).getSpans(0, privacy.length(), ClickableSpan::class.java).single().onClick(privacy)
        assertEquals(WebViewActivity::class.java.name, started()!!.component!!.className)
    }

    @Test
    fun createAccount() {
        AppHost.fresh()
        val register = openRegister()
        register.findViewById<TextInputEditText>(R.id.editTextEmail).setText("create.new@example.com")
        register.findViewById<Button>(R.id.buttonContinueWithEmail).performClick()

        // AppHost.next yields the name screen as a live activity, so its fields can be filled and
        // its errors read.
        val nameScreen = AppHost.next()
        val name = nameScreen.findViewById<TextInputEditText>(R.id.nameEdit)
        val surname = nameScreen.findViewById<TextInputEditText>(R.id.surnameEdit)
        // With both fields empty, continue reports the name error first. The surname error only
        // appears once a name is set, so the checks must run in this order.
        nameScreen.findViewById<Button>(R.id.buttonContinue).performClick()
        assertEquals(nameScreen.getString(R.string.validators_name_required_error), name.error)
        name.setText("Nuovo")
        nameScreen.findViewById<Button>(R.id.buttonContinue).performClick()
        assertEquals(nameScreen.getString(R.string.validators_surname_required_error), surname.error)
        surname.setText("Utente")
        nameScreen.findViewById<Button>(R.id.buttonContinue).performClick()

        val passwordScreen = AppHost.next()
        val password = passwordScreen.findViewById<TextInputLayout>(R.id.editTextPassword).editText!!
        // Each rejected password sets its own error and, as started(200) checks, starts no screen
        // within 200 ms. The cases are empty, four characters, and eight letters only.
        for ((text, error) in listOf("" to R.string.validators_password_required_error,
                "abc1" to R.string.validators_password_length_error,
                "abcdefgh" to R.string.validators_password_format_error)) {
            password.setText(text)
            passwordScreen.findViewById<Button>(R.id.buttonContinue).performClick()
            assertEquals(passwordScreen.getString(error), password.error)
            assertNull(started(200))
        }
        password.setText("Password1")
        passwordScreen.findViewById<Button>(R.id.buttonContinue).performClick()

        // The screen after registration depends on the tutorial flag, which clientCodeFlow reads
        // at assertion time.
        assertEquals(clientCodeFlow(), started()!!.component!!.className)
        // Registration signs the user in with a display name of name, a space, then surname. It
        // also stores name and surname on the backend, where they are looked up by the user's ID
        // token.
        val user = FirebaseAuth.getInstance().currentUser!!
        assertEquals("create.new@example.com", user.email)
        assertEquals("Nuovo Utente", user.displayName)
        val registered = backendUser(user.getIdToken(false).result!!.token!!)
        // The backend's reply is passed as the assertion message, so a failure prints what was
        // stored.
        assertTrue(registered, registered.contains("\"name\":\"Nuovo\"") && registered.contains("\"surname\":\"Utente\""))
    }

    @Test
    fun signInWithProviderCredential() {
        AppHost.fresh()
        val register = openRegister()
        // The provider buttons only start each provider's own activity, identified by class name;
        // the test goes no further into them.
        register.findViewById<Button>(R.id.googleButton).performClick()
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity", started()!!.component!!.className)
        register.findViewById<Button>(R.id.facebookButton).performClick()
        assertEquals("com.facebook.FacebookActivity", started()!!.component!!.className)

        // What RegisterActivity hands on once Google's own screen answers: the e-mail and the ID token.
        val viewModel = ViewModelProvider(register as AppCompatActivity).get(RegisterActivityViewModel::class.java)
        // Forces the tutorial flag on so the client code screen itself is expected, and restores
        // it in finally so later tests see the old value even if an assertion fails.
        val tutorialDone = AppPreferences.animClientCodeDone
        AppPreferences.animClientCodeDone = true
        try {
            viewModel.checkPreviousLogins("social.user@example.com", RegistrationKeys.GOOGLE_PROVIDER.value,
                idToken("social-1", "social.user@example.com"))
            assertEquals(ClientCodeActivity::class.java.name, started()!!.component!!.className)
            // Left behind the client code screen, the registration screen would stay locked.
            assertTrue(register.isFinishing)
        } finally {
            AppPreferences.animClientCodeDone = tutorialDone
        }
        // The signed-in user carries Google's provider id, and the backend has a record holding
        // the e-mail.
        val user = FirebaseAuth.getInstance().currentUser!!
        assertEquals("google.com", user.providerId)
        assertTrue(backendUser(user.getIdToken(false).result!!.token!!).contains("social.user@example.com"))
    }

    /** A refused credential (46) and an unreachable server (13) are shown and unlock the screen. */
    @Test
    fun socialSignInFailuresUnlockTheScreen() {
        AppHost.fresh()
        val email = "twice@example.com"
        // Seeds a Google account for this address with subject g-1 and signs out. The same address
        // then arrives with a different subject and with the same one.
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential(idToken("g-1", email), null))
        FirebaseAuth.getInstance().signOut()
        val register = openRegister()
        val viewModel = ViewModelProvider(register as AppCompatActivity).get(RegisterActivityViewModel::class.java)
        val progress = register.findViewById<ProgressBar>(R.id.register_progressBar)
        // Local helper that taps the Google button, hands the view model a token with the given
        // subject, and lets 500 ms pass for the outcome to show.
        fun google(subject: String) {
            register.findViewById<Button>(R.id.googleButton).performClick()
            viewModel.checkPreviousLogins(email, RegistrationKeys.GOOGLE_PROVIDER.value, idToken(subject, email))
            AppHost.runUntil(500)
        }

        // A new subject for an already used address yields the account-exists message, and the
        // progress bar ends hidden.
        google("g-2")
        assertTrue(AppHost.texts(register).contains("An account already exists with the same email address but different sign-in credentials."))
        assertEquals(View.INVISIBLE, progress.visibility)
        // The matching subject g-1, tried while TestBackend.offline holds, ends in the generic
        // error toast, and again the progress bar is hidden.
        TestBackend.offline { google("g-1") }
        assertEquals(register.getString(R.string.generic_error_alert), ShadowToast.getTextOfLatestToast())
        assertEquals(View.INVISIBLE, progress.visibility)
    }

    /** Continue with a valid password but no e-mail carried: the error, then the screen unlocked (15). */
    @Test
    fun passwordScreenWithoutEmailUnlocks() {
        AppHost.fresh()
        // Opens the password screen directly with a name and an empty e-mail extra, so a valid
        // password reaches the step that needs the e-mail.
        val screen = AppHost.start(Intent(AppHost.app, RegisterPasswordActivity::class.java)
            .putExtra(RegistrationKeys.NEW_USER_NAME.value, "Nuovo").putExtra(RegistrationKeys.NEW_USER_EMAIL.value, ""))
        screen.findViewById<TextInputLayout>(R.id.editTextPassword).editText!!.setText("Password1")
        screen.findViewById<Button>(R.id.buttonContinue).performClick()
        assertEquals(View.INVISIBLE, screen.findViewById<ProgressBar>(R.id.registerPassword_progressBar).visibility)
    }

    /**
     * Starts StartActivity, taps register, and returns the registration activity that the click
     * starts.
     */
    private fun openRegister(): Activity {
        val start = AppHost.start(Intent(AppHost.app, StartActivity::class.java))
        start.findViewById<Button>(R.id.buttonRegister).performClick()
        return AppHost.next()
    }

    /** The activity the app starts next, if it starts one within [ms]. */
    private fun started(ms: Long = 5000): Intent? {
        // Runs the app until some activity is started or ms pass. nextStartedActivity then takes
        // it off the shadow's queue, so each call sees only newer starts, and it returns null if
        // there were none.
        AppHost.runUntil(ms) { shadowOf(AppHost.app).peekNextStartedActivity() != null }
        return shadowOf(AppHost.app).nextStartedActivity
    }

    /**
     * Expected class name after sign-up: the client code screen when its tutorial is done,
     * otherwise the tutorial.
     */
    private fun clientCodeFlow() =
        (if (AppPreferences.animClientCodeDone) ClientCodeActivity::class.java else ClientCodeTutorialActivity::class.java).name

    /** A provider's ID token (JWT) naming its user. */
    private fun idToken(subject: String, email: String): String {
        // Builds a three-part dot-separated token: a fixed first part, the claims with sub and
        // email as URL-safe Base64 without padding or line breaks, and a fixed last part.
        val claims = """{"sub":"$subject","email":"$email"}""".toByteArray()
        return "e30." + Base64.encodeToString(claims, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP) + ".sig"
    }

    /** The user the backend stand-in keeps for this token (GET /api/users). */
    private fun backendUser(token: String): String {
        // Sends the token as a bearer header to the local test backend on its running port and
        // returns the raw body, which callers match by substring rather than parse.
        val connection = URL("http://127.0.0.1:${TestBackend.server.port}/api/users").openConnection() as HttpURLConnection
        connection.setRequestProperty("Authorization", "Bearer $token")
        return connection.inputStream.reader().readText()
    }
}
