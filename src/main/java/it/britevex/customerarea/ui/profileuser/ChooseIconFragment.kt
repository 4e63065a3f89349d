/*
 * Lets the user pick one of ten launcher icons for the app and applies that choice through the
 * system package manager. onViewCreated does several things in order. It hides the navigation bar,
 * ticks the radio button that matches AppPreferences.choosenIcon, and reveals six extra icon cards
 * once the title tap counter has reached 10. It then attaches one click listener per icon view,
 * each calling its own set…Icon method. Every setter does the same steps in the same order: it
 * writes the preference key, sets all ten radio buttons, requests an enabled or disabled state for
 * all ten launcher components, and shows a confirmation toast. The back arrow shows the navigation
 * bar again and pops the fragment back stack.
 */
package it.britevex.customerarea.ui.profileuser

import android.content.ComponentName
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.RadioButton
import android.widget.TextView
import android.widget.Toast
import android.content.pm.PackageManager
import androidx.fragment.app.Fragment
import com.google.android.material.card.MaterialCardView
import it.britevex.customerarea.R
import it.britevex.customerarea.launchericons.BetaIconLauncher
import it.britevex.customerarea.launchericons.BlackIconLauncher
import it.britevex.customerarea.launchericons.ClassicIconLauncher
import it.britevex.customerarea.launchericons.DarkNeonIconLauncher
import it.britevex.customerarea.launchericons.FlowerRainbowIconLauncher
import it.britevex.customerarea.launchericons.GreenIconLauncher
import it.britevex.customerarea.launchericons.NeonClassicIconLauncher
import it.britevex.customerarea.launchericons.NeumorphisIconLauncher
import it.britevex.customerarea.launchericons.OledIconLauncher
import it.britevex.customerarea.launchericons.RainbowIconLauncher
import it.britevex.customerarea.ui.MainNavigationActivity
import it.britevex.customerarea.utility.AppPreferences
import it.britevex.customerarea.utility.extensions.visible

/**
 * Declares no fields of its own. The state it works with lives in three places: AppPreferences
 * (the chosen icon key and the title tap counter), the checked state of the radio buttons in the
 * inflated view, and the enabled state of the ten launcher components. Each setter rewrites all
 * three so they name the same icon.
 */
class ChooseIconFragment : Fragment() {

    /**
     * Member extension, usable only inside this class, that returns the hosting activity's
     * PackageManager, or null while the fragment has no activity. Every caller uses ?. on the
     * result. When it is null, Kotlin skips the whole setComponentEnabledSetting call, including
     * building its ComponentName argument and the requireActivity() inside it. The surrounding
     * setter then carries on to its toast.
     */
    fun Fragment.getPackageManager(): PackageManager? {
        return this.activity?.packageManager
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with attachToRoot false because the fragment manager adds the returned view to
        // the container itself. The view returned here is what requireView() hands back in
        // onViewCreated and in every click handler and setter afterwards.
        return inflater.inflate(R.layout.fragment_choose_icon, container, false)
    }

    /**
     * Runs each time the fragment's view is created. The radio state and the secret-card check are
     * therefore re-applied from AppPreferences on every new view, not kept from a previous one.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hides the shared navigation bar while this screen is up. The back arrow handler calls
        // MainNavigationActivity.showNavBar() before popping, so these two calls must stay paired
        // if either exit path changes.
        MainNavigationActivity.hideNavBar()

        // Runs before any listener is attached, so the checked radio button already reflects the
        // stored choice before the user can tap. It only reads the preference and never calls
        // PackageManager, so it cannot change which launcher is active.
        setInitialRbCheck()

        // Secret icons stay unlocked once the title has been tapped 10 times
        if(AppPreferences.clickChangeIconTitleCount >= 10)
            // Uses >= rather than == because the title listener keeps incrementing the counter
            // past 10. A counter of 13, for example, still passes this test and the cards are
            // revealed again on every later visit.
            showSecretsIcons()

        // Each icon view gets its own listener calling exactly one setter. Tapping the view for
        // the icon that is already selected reruns the whole setter: the same key, radio states
        // and component states are written again, and the toast appears again.
        requireView().findViewById<View>(R.id.classicView).setOnClickListener {
            setClassicIcon()
        }

        requireView().findViewById<View>(R.id.greenView).setOnClickListener {
            setGreenIcon()
        }

        requireView().findViewById<View>(R.id.blackView).setOnClickListener {
            setBlackIcon()
        }

        requireView().findViewById<View>(R.id.rainbowView).setOnClickListener {
            setRainbowIcon()
        }

        // The listeners for flowerRainbowView, neuromorphisView, oledView, classic_neon_View,
        // dark_neon_View and betaView are attached unconditionally. Whether they are attached does
        // not depend on the tap counter or on showSecretsIcons having run.
        requireView().findViewById<View>(R.id.flowerRainbowView).setOnClickListener {
            setFlowerRainbowIcon()
        }

        requireView().findViewById<View>(R.id.neuromorphisView).setOnClickListener {
            setNeumorphisIcon()
        }

        requireView().findViewById<View>(R.id.oledView).setOnClickListener {
            setOledIcon()
        }

        requireView().findViewById<View>(R.id.classic_neon_View).setOnClickListener {
            setClassicNeonIcon()
        }

        requireView().findViewById<View>(R.id.dark_neon_View).setOnClickListener {
            setDarkNeonIcon()
        }

        requireView().findViewById<View>(R.id.betaView).setOnClickListener {
            setBetaIcon()
        }

        // Every tap on the title adds one to the stored counter, with no upper bound in this code.
        // The increment happens before the comparison below, so the comparison sees the new value.
        requireView().findViewById<TextView>(R.id.choose_icon_title).setOnClickListener{

            AppPreferences.clickChangeIconTitleCount += 1
            // Equality makes the toast and reveal happen only on the tap that moves the counter
            // from 9 to 10. Taps 11, 12 and later still increment it but show nothing. If the
            // counter was already 10 or more when the view was created, the check in onViewCreated
            // has revealed the cards already.
            if(AppPreferences.clickChangeIconTitleCount == 10) {
                // Uses the fragment's context property for the toast. The message comes from the
                // profile_app_secret_icon_message string resource, and the toast is shown before
                // the cards are revealed within the same tap.
                Toast.makeText(
                    context,
                    getString(R.string.profile_app_secret_icon_message),
                    Toast.LENGTH_SHORT
                ).show()
                // Reveals the cards right away in the current view, without waiting for the next
                // onViewCreated to apply the >= 10 check.
                showSecretsIcons()
            }
        }

        // Leaving through this arrow is the only place in this class that calls showNavBar(). It
        // undoes the hideNavBar() call made in onViewCreated.
        requireView().findViewById<ImageButton>(R.id.backArrowChooseIcon).setOnClickListener {
            MainNavigationActivity.showNavBar()
            // Pops the top entry of the activity's support fragment back stack, which returns to
            // the previous screen only if this fragment was added to that stack. The nav bar has
            // already been shown by the time the pop is queued.
            requireActivity().supportFragmentManager.popBackStack()
        }
    }

    /**
     * Reveals six cards, those for flower rainbow, neuromorphis, oled, classic neon, dark neon and
     * beta. The classic, green, black and rainbow cards are never touched here. Nothing in this
     * class hides these cards again, so once revealed they stay revealed for the life of the view.
     */
    private fun showSecretsIcons(){
        requireView().findViewById<MaterialCardView>(R.id.card_ic_flower_rainbow).visible()
        requireView().findViewById<MaterialCardView>(R.id.card_ic_neuromorphis).visible()
        requireView().findViewById<MaterialCardView>(R.id.card_ic_oled).visible()
        requireView().findViewById<MaterialCardView>(R.id.card_ic_classic_neon).visible()
        requireView().findViewById<MaterialCardView>(R.id.card_ic_dark_neon).visible()
        requireView().findViewById<MaterialCardView>(R.id.card_ic_beta).visible()
    }

    /**
     * Maps the stored key to its radio button; for example, choosenIcon equal to "oled" checks
     * radioButton_ic_oled. Any value matching none of the ten keys falls to else and checks the
     * classic button. It sets one button to true and clears none. The keys here must match,
     * character for character, the strings written by the ten setters, or a stored choice will be
     * shown as classic.
     */
    private fun setInitialRbCheck(){
        // A when without a subject tests its conditions top to bottom and runs only the first that
        // is true. The ten keys are distinct, so the order of the branches does not change the
        // result.
        when{
            AppPreferences.choosenIcon == "classic" ->
                requireView().findViewById<RadioButton>(R.id.radioButton_ic_classic).isChecked = true

            AppPreferences.choosenIcon == "green" ->
                requireView().findViewById<RadioButton>(R.id.radioButton_ic_green).isChecked = true

            AppPreferences.choosenIcon == "rainbow" ->
                requireView().findViewById<RadioButton>(R.id.radioButton_ic_rainbow).isChecked = true

            AppPreferences.choosenIcon == "black" ->
                requireView().findViewById<RadioButton>(R.id.radioButton_ic_black).isChecked = true

            // The key is compared in exactly this camel-case form. A stored "flower_rainbow", for
            // instance, would match no branch and end in the classic default.
            AppPreferences.choosenIcon == "flowerRainbow" ->
                requireView().findViewById<RadioButton>(R.id.radioButton_ic_flower_rainbow).isChecked = true

            // The key "neumorphis" selects radioButton_ic_neuromorphis. The two spellings are tied
            // together only by this branch and by setNeumorphisIcon.
            AppPreferences.choosenIcon == "neumorphis" ->
                requireView().findViewById<RadioButton>(R.id.radioButton_ic_neuromorphis).isChecked = true

            AppPreferences.choosenIcon == "oled" ->
                requireView().findViewById<RadioButton>(R.id.radioButton_ic_oled).isChecked = true

            // The snake-case keys "classic_neon" and "dark_neon" must stay in step with
            // setClassicNeonIcon and setDarkNeonIcon, which write them.
            AppPreferences.choosenIcon == "classic_neon" ->
                requireView().findViewById<RadioButton>(R.id.radioButton_ic_classic_neon).isChecked = true

            AppPreferences.choosenIcon == "dark_neon" ->
                requireView().findViewById<RadioButton>(R.id.radioButton_ic_dark_neon).isChecked = true

            AppPreferences.choosenIcon == "beta" ->
                requireView().findViewById<RadioButton>(R.id.radioButton_ic_beta).isChecked = true

            else ->
                requireView().findViewById<RadioButton>(R.id.radioButton_ic_classic).isChecked = true
        }
    }

    /**
     * Public, but it calls requireView() and requireActivity(). Calling it when the fragment has
     * no view or no activity throws IllegalStateException, so it is only safe to call while the
     * view exists, as it does from the click listener. The key it stores, "classic", has its own
     * branch in setInitialRbCheck as well as being the else fallback.
     */
    fun setClassicIcon() {

        // The key is written before any UI or component change. If a later line throws, the
        // preference already names classic while radio buttons and components may still show the
        // previous choice.
        AppPreferences.choosenIcon = "classic"

        // All ten buttons are written, one true and nine false, so exactly one stays checked
        // whatever was checked before. setInitialRbCheck never clears buttons, so the setters are
        // where a stale check is removed.
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_classic).isChecked = true
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_green).isChecked = false
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_black).isChecked = false
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_rainbow).isChecked = false
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_flower_rainbow).isChecked = false
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_neuromorphis).isChecked = false
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_oled).isChecked = false
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_classic_neon).isChecked = false
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_dark_neon).isChecked = false
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_beta).isChecked = false

        // Enables the classic launcher and disables the other nine below.
        // setComponentEnabledSetting records the new state with the system, and it stays in effect
        // after the app restarts. DONT_KILL_APP asks the system not to kill the app process for
        // this change, so this screen stays open while the icon switches.
        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                ClassicIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )

        // The component list runs in the same order in every setter: classic, green, black,
        // rainbow, flower rainbow, neumorphis, oled, neon classic, dark neon, beta. Only the
        // chosen entry uses ENABLED; all others use DISABLED.
        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                GreenIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                BlackIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                RainbowIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                FlowerRainbowIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                NeumorphisIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                OledIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                NeonClassicIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                DarkNeonIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        // Beta is disabled here even when its card has never been revealed. Choosing classic
        // therefore also switches off any secret launcher that was active before.
        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                BetaIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        // Shown once all ten component requests have been made. It also appears when
        // getPackageManager() returned null and every component call was skipped, so the toast
        // alone does not prove the launcher changed.
        Toast.makeText(
            requireActivity(),
            getString(R.string.profile_app_icon_classic_confirmation),
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Runs the same steps as setClassicIcon with green as the single selected entry. The key
     * "green" is matched by the second branch of setInitialRbCheck.
     */
    fun setGreenIcon() {

        AppPreferences.choosenIcon = "green"

        // Clears the classic button explicitly. Suppose the stored key was unknown, so
        // setInitialRbCheck's else branch checked classic: without this line that classic check
        // would remain alongside green.
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_classic).isChecked = false
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_green).isChecked = true
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_black).isChecked = false
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_rainbow).isChecked = false
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_flower_rainbow).isChecked = false
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_neuromorphis).isChecked = false
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_oled).isChecked = false
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_classic_neon).isChecked = false
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_dark_neon).isChecked = false
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_beta).isChecked = false

        // Classic is disabled first, then green is enabled by the next call. Where the single
        // ENABLED request falls depends on the icon's position in the fixed list, not on which
        // icon was active before.
        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                ClassicIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        // The only ENABLED request in this method, making GreenIconLauncher the launcher component
        // that should remain enabled once the calls finish.
        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                GreenIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                BlackIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                RainbowIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                FlowerRainbowIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                NeumorphisIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                OledIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                NeonClassicIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                DarkNeonIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        // Beta, the last entry in the list, is disabled regardless of whether it was ever
        // selected. A repeated DISABLED request for an already disabled component leaves it
        // disabled.
        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                BetaIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        // Confirms the green choice using the profile_app_icon_green_confirmation string resource,
        // after the component requests have been made or skipped.
        Toast.makeText(requireActivity(), getString(R.string.profile_app_icon_green_confirmation), Toast.LENGTH_SHORT).show()
    }

    /**
     * Stores "black". The radio buttons are written in the order classic, green, black, rainbow,
     * while setInitialRbCheck tests rainbow before black. That difference has no effect, because
     * each key matches only one branch.
     */
    fun setBlackIcon() {

        AppPreferences.choosenIcon = "black"

        requireView().findViewById<RadioButton>(R.id.radioButton_ic_classic).isChecked = false
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_green).isChecked = false
        // Checks only the black button; the surrounding nine writes clear every other button,
        // including any of the six secret ones checked earlier.
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_black).isChecked = true
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_rainbow).isChecked = false
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_flower_rainbow).isChecked = false
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_neuromorphis).isChecked = false
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_oled).isChecked = false
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_classic_neon).isChecked = false
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_dark_neon).isChecked = false
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_beta).isChecked = false

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                ClassicIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                GreenIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        // Black becomes the single ENABLED launcher. The other nine, including the six secret
        // ones, receive DISABLED even if they were already disabled.
        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                BlackIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                RainbowIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                FlowerRainbowIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                NeumorphisIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                OledIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                NeonClassicIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                DarkNeonIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                BetaIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        // Shows the black confirmation text once the ten component requests have been made or
        // skipped.
        Toast.makeText(requireActivity(), getString(R.string.profile_app_icon_black_confirmation), Toast.LENGTH_SHORT).show()
    }

    /**
     * Stores "rainbow". Its card is not among the six that showSecretsIcons reveals, so the reveal
     * logic in this class has no part in offering this icon.
     */
    fun setRainbowIcon() {

        AppPreferences.choosenIcon = "rainbow"

        requireView().findViewById<RadioButton>(R.id.radioButton_ic_classic).isChecked = false
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_green).isChecked = false
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_black).isChecked = false
        // Rainbow is the only button set to true; the radio state ends up the same whichever icon
        // was checked before this call.
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_rainbow).isChecked = true
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_flower_rainbow).isChecked = false
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_neuromorphis).isChecked = false
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_oled).isChecked = false
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_classic_neon).isChecked = false
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_dark_neon).isChecked = false
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_beta).isChecked = false

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                ClassicIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                GreenIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                BlackIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        // Requests ENABLED for RainbowIconLauncher. It is the fourth entry in the list, after
        // classic, green and black have been disabled.
        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                RainbowIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                FlowerRainbowIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                NeumorphisIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                OledIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                NeonClassicIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                DarkNeonIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                BetaIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        // The rainbow confirmation toast follows the component requests in the same order as in
        // every other setter.
        Toast.makeText(requireActivity(), getString(R.string.profile_app_icon_rainbow_confirmation), Toast.LENGTH_SHORT).show()
    }

    /**
     * Stores the camel-case key "flowerRainbow", unlike the snake-case "classic_neon" and
     * "dark_neon" keys. setInitialRbCheck compares against exactly this spelling.
     */
    fun setFlowerRainbowIcon() {

        AppPreferences.choosenIcon = "flowerRainbow"

        requireView().findViewById<RadioButton>(R.id.radioButton_ic_classic).isChecked = false
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_green).isChecked = false
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_black).isChecked = false
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_rainbow).isChecked = false
        // Checks the flower rainbow button, which sits on one of the cards revealed by
        // showSecretsIcons.
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_flower_rainbow).isChecked = true
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_neuromorphis).isChecked = false
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_oled).isChecked = false
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_classic_neon).isChecked = false
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_dark_neon).isChecked = false
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_beta).isChecked = false

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                ClassicIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                GreenIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                BlackIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                RainbowIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        // FlowerRainbowIconLauncher is the single launcher enabled by this method. It is the fifth
        // request in the fixed list, after four DISABLED calls.
        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                FlowerRainbowIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                NeumorphisIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                OledIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                NeonClassicIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                DarkNeonIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                BetaIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        // Confirms the flower rainbow choice through its own string resource,
        // profile_app_icon_flower_rainbow_confirmation.
        Toast.makeText(requireActivity(), getString(R.string.profile_app_icon_flower_rainbow_confirmation), Toast.LENGTH_SHORT).show()
    }

    /**
     * Stores "neumorphis" but checks radioButton_ic_neuromorphis and enables
     * NeumorphisIconLauncher. The key, the view id and the launcher class are linked only by this
     * method and the matching branch in setInitialRbCheck.
     */
    fun setNeumorphisIcon() {

        AppPreferences.choosenIcon = "neumorphis"

        requireView().findViewById<RadioButton>(R.id.radioButton_ic_classic).isChecked = false
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_green).isChecked = false
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_black).isChecked = false
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_rainbow).isChecked = false
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_flower_rainbow).isChecked = false
        // The single true write in this block, on the button whose id uses the neuromorphis
        // spelling.
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_neuromorphis).isChecked = true
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_oled).isChecked = false
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_classic_neon).isChecked = false
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_dark_neon).isChecked = false
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_beta).isChecked = false

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                ClassicIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                GreenIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                BlackIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                RainbowIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                FlowerRainbowIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        // ENABLED goes to NeumorphisIconLauncher, the sixth entry. Every other entry, before and
        // after it, receives DISABLED.
        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                NeumorphisIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                OledIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                NeonClassicIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                DarkNeonIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                BetaIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        // The toast text comes from profile_app_icon_neumorphism_confirmation, whose resource name
        // uses yet another spelling of this icon.
        Toast.makeText(requireActivity(), getString(R.string.profile_app_icon_neumorphism_confirmation), Toast.LENGTH_SHORT).show()
    }

    /**
     * Stores "oled", one of the six icons whose card showSecretsIcons reveals. Selecting it
     * through the oledView listener does not check the tap counter in this code.
     */
    fun setOledIcon() {

        AppPreferences.choosenIcon = "oled"

        requireView().findViewById<RadioButton>(R.id.radioButton_ic_classic).isChecked = false
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_green).isChecked = false
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_black).isChecked = false
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_rainbow).isChecked = false
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_flower_rainbow).isChecked = false
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_neuromorphis).isChecked = false
        // Oled is checked and the nine other buttons are cleared, so the radio state and the
        // stored key both name oled after this block.
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_oled).isChecked = true
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_classic_neon).isChecked = false
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_dark_neon).isChecked = false
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_beta).isChecked = false

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                ClassicIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                GreenIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                BlackIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                RainbowIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                FlowerRainbowIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                NeumorphisIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        // OledIconLauncher receives the only ENABLED request, as the seventh call in the fixed
        // order.
        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                OledIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                NeonClassicIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                DarkNeonIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                BetaIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        // Confirms the oled choice after the ten component requests have been made or skipped.
        Toast.makeText(requireActivity(), getString(R.string.profile_app_icon_oled_confirmation), Toast.LENGTH_SHORT).show()
    }

    /**
     * The names here differ in word order. The method is setClassicNeonIcon, the key is
     * "classic_neon" and the button is radioButton_ic_classic_neon, but the component enabled
     * below is NeonClassicIconLauncher. A maintainer adding or renaming icons must keep these four
     * names paired by hand.
     */
    fun setClassicNeonIcon() {

        AppPreferences.choosenIcon = "classic_neon"

        requireView().findViewById<RadioButton>(R.id.radioButton_ic_classic).isChecked = false
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_green).isChecked = false
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_black).isChecked = false
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_rainbow).isChecked = false
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_flower_rainbow).isChecked = false
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_neuromorphis).isChecked = false
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_oled).isChecked = false
        // Checks the classic neon button and leaves the plain classic button, written three lines
        // above, cleared.
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_classic_neon).isChecked = true
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_dark_neon).isChecked = false
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_beta).isChecked = false

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                ClassicIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                GreenIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                BlackIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                RainbowIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                FlowerRainbowIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                NeumorphisIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                OledIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        // The ENABLED request targets NeonClassicIconLauncher, the class paired with the
        // "classic_neon" key. ClassicIconLauncher was disabled by the first call in this method.
        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                NeonClassicIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                DarkNeonIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                BetaIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        // Confirms the classic neon choice with its own string resource once the component calls
        // are done or skipped.
        Toast.makeText(requireActivity(), getString(R.string.profile_app_icon_classic_neon_confirmation), Toast.LENGTH_SHORT).show()
    }

    /**
     * Stores "dark_neon". Classic neon and dark neon each have their own setter, key, button and
     * launcher, and choosing one disables the other.
     */
    fun setDarkNeonIcon() {

        AppPreferences.choosenIcon = "dark_neon"

        requireView().findViewById<RadioButton>(R.id.radioButton_ic_classic).isChecked = false
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_green).isChecked = false
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_black).isChecked = false
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_rainbow).isChecked = false
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_flower_rainbow).isChecked = false
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_neuromorphis).isChecked = false
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_oled).isChecked = false
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_classic_neon).isChecked = false
        // Only the dark neon button ends up checked; the classic neon button just above is cleared
        // in the same pass.
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_dark_neon).isChecked = true
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_beta).isChecked = false

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                ClassicIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                GreenIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                BlackIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                RainbowIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                FlowerRainbowIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                NeumorphisIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                OledIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                NeonClassicIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        // DarkNeonIconLauncher is enabled as the ninth call. Beta, the only entry left after it,
        // is then disabled.
        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                DarkNeonIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                BetaIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        // Confirms the dark neon choice using profile_app_icon_dark_neon_confirmation.
        Toast.makeText(requireActivity(), getString(R.string.profile_app_icon_dark_neon_confirmation), Toast.LENGTH_SHORT).show()
    }

    /**
     * The last of the ten setters, storing "beta". BetaIconLauncher is also the last entry in
     * every list, so here all nine other components are disabled before beta is enabled.
     */
    fun setBetaIcon() {

        AppPreferences.choosenIcon = "beta"

        requireView().findViewById<RadioButton>(R.id.radioButton_ic_classic).isChecked = false
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_green).isChecked = false
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_black).isChecked = false
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_rainbow).isChecked = false
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_flower_rainbow).isChecked = false
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_neuromorphis).isChecked = false
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_oled).isChecked = false
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_classic_neon).isChecked = false
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_dark_neon).isChecked = false
        // Beta's button is the final write of the radio block, so after it exactly one of the ten
        // buttons is checked.
        requireView().findViewById<RadioButton>(R.id.radioButton_ic_beta).isChecked = true

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                ClassicIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                GreenIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                BlackIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                RainbowIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                FlowerRainbowIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                NeumorphisIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                OledIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                NeonClassicIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                DarkNeonIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
            PackageManager.DONT_KILL_APP
        )

        // The only ENABLED request in this method, issued as the final component call. Up to this
        // point every launcher in the list has been set to DISABLED.
        getPackageManager()?.setComponentEnabledSetting(
            ComponentName(
                requireActivity(),
                BetaIconLauncher::class.java
            ),
            PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
            PackageManager.DONT_KILL_APP
        )

        // Confirms the beta choice. As in every setter, the toast is shown whether or not the
        // package manager was available.
        Toast.makeText(requireActivity(), getString(R.string.profile_app_icon_beta_confirmation), Toast.LENGTH_SHORT).show()
    }
}
