/*
 * Walks one account without customer codes from the launcher to a linked code. The path runs
 * through the client code tutorial, code entry, the OTP tutorial, the choice of delivery method
 * and OTP entry, ending on the main screen. Each screen is taken with AppHost.next() after the tap
 * that should open it. Validation is read from the EditText error or from the shown texts. Along
 * the way the test recreates screens to show they start nothing again, runs single actions with
 * TestBackend offline, and seeds a cached supply that the final link must clear.
 */
package it.britevex.customerarea.ui.clientcode

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import it.britevex.customerarea.AppHost
import it.britevex.customerarea.R
import it.britevex.customerarea.TestBackend
import it.britevex.customerarea.data.model.GenericSupply
import it.britevex.customerarea.data.repository.CustomerAreaRepository
import it.britevex.customerarea.ui.MainNavigationActivity
import it.britevex.customerarea.utility.AppPreferences
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A user without codes links one by OTP, from the launcher through both tutorials. */
@RunWith(RobolectricTestRunner::class)
class LinkClientCodeTest {
    /**
     * Runs after the test and is also called at its start, so both tutorials are unseen whatever
     * an earlier test left behind.
     */
    @After
    fun tutorialsUnseen() {
        AppPreferences.animClientCodeDone = false
        AppPreferences.animOTPDone = false
    }

    @Test
    fun newUserLinksACodeByOtp() {
        AppHost.fresh()
        tutorialsUnseen()
        AppHost.signIn("link.code@example.com")
        AppHost.launch()
        val tutorial = AppHost.next()
        assertTrue(tutorial is ClientCodeTutorialActivity)
        // The tutorial flag is already set while the tutorial is open, so a later launch would
        // skip it.
        assertTrue(AppPreferences.animClientCodeDone)
        tutorial.findViewById<Button>(R.id.ab_tutorial_done).performClick()

        val codeScreen = AppHost.next() as ClientCodeActivity
        val code = codeScreen.findViewById<EditText>(R.id.editTextCodeClient)
        // submit clears the error first, so the wait ends on the new error rather than the old
        // one. It stops on any error or after 1000.
        fun submit(text: String) {
            code.error = null
            code.setText(text)
            codeScreen.findViewById<Button>(R.id.buttonContinue).performClick()
            AppHost.runUntil(1000) { code.error != null }
        }
        // A single space counts as empty and gives the required-code error.
        submit(" ")
        assertEquals(codeScreen.getString(R.string.validators_customer_code_required_error), code.error)
        // D12345 has five digits, while the D123456 accepted below has six, so it gives the format
        // error.
        submit("D12345")
        assertEquals(codeScreen.getString(R.string.validators_customer_code_format_error), code.error)
        // "666" also opens the easter egg page, which stays open.
        submit("666")
        // AppHost.next() takes the easter egg start off the queue; the code screen stays below it.
        val egg = AppHost.next()
        assertTrue(egg is EasterEggActivity && !egg.isFinishing)
        // Offline, the check shows its error and leaves the screen usable.
        TestBackend.offline {
            code.setText("D123456")
            codeScreen.findViewById<Button>(R.id.buttonContinue).performClick()
            assertTrue(AppHost.runUntil { AppHost.texts(codeScreen).contains(codeScreen.getString(R.string.error_occurred_receiving_info)) })
        }
        // A zero result for the FLAG_NOT_TOUCHABLE bit means the window takes touches again after
        // the failed check.
        assertEquals(0, codeScreen.window.attributes.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        // The same code, now online, passes and opens the OTP tutorial.
        submit("D123456")

        val otpTutorial = AppHost.next()
        assertTrue(otpTutorial is OTPTutorialActivity)
        // Recreated (a rotation), the code screen opens neither the tutorial nor the easter egg again.
        recreatedStartsNothing(codeScreen)
        otpTutorial.findViewById<Button>(R.id.ab_tutorial_done).performClick()

        // D123456 offers e-mail and SMS: the group keeps one method chosen.
        val verify = AppHost.next() as VerifyUserActivity
        val group = verify.findViewById<RadioGroup>(R.id.verifyListRadioGroup)
        // radios lists the group's RadioButtons in view order. The destructuring takes the first
        // two, and throws if there are fewer.
        val (email, sms) = radios(group)
        // E-mail is checked at the start. Tapping SMS unchecks it, and the group then reports SMS
        // as its only checked button.
        assertTrue(email.isChecked)
        sms.performClick()
        assertFalse(email.isChecked)
        assertEquals(sms.id, group.checkedRadioButtonId)
        val send = verify.findViewById<Button>(R.id.buttonSend)
        // Offline, the send shows its error on this screen.
        TestBackend.offline {
            send.performClick()
            assertTrue(AppHost.runUntil { AppHost.texts(verify).contains("Si è verificato un problema, riprova") })
        }
        // The same send, now online, opens the OTP screen.
        send.performClick()

        // The OTP screen says how the code was sent.
        val otpScreen = AppHost.next() as OTPActivity
        // Nor does the verification screen open the OTP screen again.
        recreatedStartsNothing(verify)
        // The title is the label string formatted with the chosen method, SMS.
        assertEquals(otpScreen.getString(R.string.customer_code_otp_title_label, "SMS"),
            otpScreen.findViewById<TextView>(R.id.OTPCode).text.toString())
        val otp = otpScreen.findViewById<EditText>(R.id.editTextOTP)
        // A blank OTP shows its error and leaves the screen usable.
        otpScreen.findViewById<Button>(R.id.buttonRegister).performClick()
        // The blank-OTP error is checked right after the tap with no wait, so it is set within the
        // click itself.
        assertEquals(otpScreen.getString(R.string.validators_otp_required_error), otp.error)
        assertEquals(0, otpScreen.window.attributes.flags and WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        val wrong = otpScreen.getString(R.string.validators_otp_format_error)
        otp.setText("111111")
        otpScreen.findViewById<Button>(R.id.buttonRegister).performClick()
        // A well-formed but wrong OTP is refused with the format-error text, shown on the screen
        // rather than as the field error.
        assertTrue(AppHost.runUntil { AppHost.texts(otpScreen).contains(wrong) })

        // A stale cached supply, which a successful link clears.
        val repository = CustomerAreaRepository.getRepoInstance(AppHost.app)
        // The seeded supply belongs to D999999, a code this user does not hold. runBlocking is
        // needed because the repository insert suspends.
        runBlocking { repository.insertSupplies(listOf(GenericSupply("Old", "-", false, "-", "IT001E99999999", "D999999", 1))) }
        // The old reference lets the wait detect that signedInUser was replaced by a new object,
        // compared by identity.
        val before = MainNavigationActivity.signedInUser
        otp.setText("123456")
        otpScreen.findViewById<Button>(R.id.buttonRegister).performClick()

        assertTrue(AppHost.next() is MainNavigationActivity)
        assertTrue(AppHost.runUntil { MainNavigationActivity.signedInUser !== before })
        // After the link, the user holds exactly the new code.
        assertEquals(listOf("D123456"), MainNavigationActivity.signedInUser?.customerCodes)
        assertTrue(runBlocking { repository.getAllSuppliesByCustomerCode("D999999") }.isEmpty())
    }

    /**
     * Callers must have taken every earlier start off the queue, or nextStartedActivity would
     * return it and the check would fail.
     */
    private fun recreatedStartsNothing(screen: Activity) {
        AppHost.controller(screen).recreate()
        AppHost.runUntil(200)
        assertNull(shadowOf(AppHost.app).nextStartedActivity)
    }

    /**
     * Searches depth-first in child order. Views that are neither radio buttons nor groups add
     * nothing.
     */
    private fun radios(v: View): List<RadioButton> = when (v) {
        is RadioButton -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { radios(v.getChildAt(it)) }
        else -> emptyList()
    }
}
