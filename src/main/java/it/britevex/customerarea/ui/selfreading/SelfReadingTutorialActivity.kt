/*
 * Shows a two-slide tutorial about the gas meter and self reading, then opens
 * MainNavigationActivity. Building the slides in onCreate also marks the tutorial as done in
 * AppPreferences. Finishing and skipping both lead to the same navigation.
 */
package it.britevex.customerarea.ui.selfreading

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import it.britevex.customerarea.R
import it.britevex.customerarea.ui.MainNavigationActivity
import it.britevex.customerarea.utility.AppPreferences
import it.britevex.libtutorial.ABTutorial
import it.britevex.libtutorial.ABTutorialFragment

class SelfReadingTutorialActivity : ABTutorial() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showTutorial()
    }

    private fun showTutorial() {
        // Set when the slides are built, so the flag is true even if the user leaves the tutorial
        // without finishing or skipping.
        AppPreferences.animSelfReadingDone = true
        addSlide(ABTutorialFragment.newInstance(getString(R.string.abtutorial_customer_gas_meter_title),
            getString(R.string.abtutorial_customer_gas_meter_description), 0, R.raw.step_03_data,
            getColor(R.color.backgroundColor), getColor(R.color.textDesc), getColor(R.color.textDesc)))
        addSlide(ABTutorialFragment.newInstance(getString(R.string.abtutorial_customer_self_reading_title),
            getString(R.string.abtutorial_customer_self_reading_description), 0, R.raw.step_04_data,
            getColor(R.color.backgroundColor), getColor(R.color.textDesc), getColor(R.color.textDesc)))
        setIndicatorColor(getColor(R.color.grey_10), getColor(R.color.grey_02))
    }

    override fun onTutorialFinished() {
        super.onTutorialFinished()
        gotoSelfReadingFrag()
    }

    override fun onSkipPressed(currentFragment: Fragment?) {
        super.onSkipPressed(currentFragment)
        gotoSelfReadingFrag()
    }

    override fun onNextSlide() {
        super.onNextSlide()
    }

    private fun gotoSelfReadingFrag() {
        val intent = Intent(this, MainNavigationActivity::class.java)
        // The origin extra names this activity for the receiving MainNavigationActivity.
        intent.putExtra("origin","SelfReadingTutorialActivity")
        startActivity(intent)
        // Finishing removes the tutorial from the back stack, so pressing back on the main screen
        // does not reopen it.
        finish()
    }


}
