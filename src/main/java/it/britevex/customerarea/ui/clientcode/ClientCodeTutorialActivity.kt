package it.britevex.customerarea.ui.clientcode

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import it.britevex.customerarea.R
import it.britevex.customerarea.utility.AppPreferences
import it.britevex.libtutorial.ABTutorial
import it.britevex.libtutorial.ABTutorialFragment

class ClientCodeTutorialActivity: ABTutorial() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTutorial()
    }

    private fun showTutorial() {
        // The flag is set when the slides are built, not when the tutorial ends. It is already
        // true even if the user leaves before finishing.
        AppPreferences.animClientCodeDone = true
        addSlide(
            ABTutorialFragment.newInstance(
                title = getString(R.string.abtutorial_customer_code_title),
                description = getString(R.string.abtutorial_customer_code_description),
                animationRawId = R.raw.step_01_data,
                descriptionBgColor = getColor(R.color.backgroundColor),
                textTitleColor = getColor(R.color.textDesc),
                textDescriptionColor = getColor(R.color.textDesc)
            )
        )
        setIndicatorColor(getColor(R.color.white), getColor(R.color.white))
    }

    override fun onTutorialFinished() {
        super.onTutorialFinished()
        // Opens ClientCodeActivity and finishes this one, so back does not return to the tutorial.
        // Opened from that screen's help, it returns to it (with its extras and typed code)
        // instead of starting a second one.
        gotoClientCode()
    }

    override fun onSkipPressed(currentFragment: Fragment?) {
        super.onSkipPressed(currentFragment)
    }

    override fun onNextSlide() {
        super.onNextSlide()
    }


    private fun gotoClientCode() {
        startActivity(Intent(this, ClientCodeActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
        finish()
    }

}
