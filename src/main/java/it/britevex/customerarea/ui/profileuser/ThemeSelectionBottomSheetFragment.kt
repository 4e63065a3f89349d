/*
 * Shows a bottom sheet where the user picks a light, dark or system-following theme. When opened
 * it checks the radio button matching the stored AppPreferences.darkmodeFlag. Each radio button
 * and its surrounding row call the same apply method. That method sets the AppCompat night mode,
 * stores the choice, marks the activity intent with RECREATE, recreates the activity, updates the
 * radios and dismisses. The dialog is forced fully expanded each time it is shown.
 */
package it.britevex.customerarea.ui.profileuser

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.RadioButton

import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.ActivityCompat

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import it.britevex.customerarea.R
import it.britevex.customerarea.enums.DarkModeOptions
import it.britevex.customerarea.utility.AppPreferences

class ThemeSelectionBottomSheetFragment : BottomSheetDialogFragment() {

    companion object {
        /**
         * newInstance is the only shown place that sets the lateinit callBack, so an instance
         * built with the plain constructor leaves it uninitialized.
         */
        fun newInstance(callBack: BottomSheetCallBack): ThemeSelectionBottomSheetFragment =
            ThemeSelectionBottomSheetFragment().apply { this.callBack = callBack }
    }

    private lateinit var callBack: BottomSheetCallBack


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_bottom_sheet_theme_selection, container, false)

    /**
     * This runs after onCreateView, so requireView() has a view here; setChooseTheme comes first
     * so the saved choice is checked before any click.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        setChooseTheme()

        //ON CLICK LISTENER FOR RADIO BUTTON
        requireView().findViewById<RadioButton>(R.id.lightClick).setOnClickListener {
            applyLightTheme()
        }
        requireView().findViewById<RadioButton>(R.id.darkClick).setOnClickListener {
            applyDarkTheme()
        }
        requireView().findViewById<RadioButton>(R.id.darkLightClick).setOnClickListener {
            applyAutoTheme()
        }

        //ON CLICK LISTENER FOR VIEW
        requireView().findViewById<View>(R.id.lightView).setOnClickListener {
            applyLightTheme()
        }
        requireView().findViewById<View>(R.id.darkView).setOnClickListener {
            applyDarkTheme()
        }
        requireView().findViewById<View>(R.id.autoThemeView).setOnClickListener {
            applyAutoTheme()
        }

    }

    //PERMETTE DI ESPANDERE IL BOTTOM SHEET FRAGMENT (DI DEFAULT è SVILUPPATO A META)
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because BottomSheetDialogFragment creates a BottomSheetDialog.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        dialog.setOnShowListener { shownDialog ->
            val sheetDialog = shownDialog as BottomSheetDialog
            // The lookup runs inside the show listener, after the sheet's container exists; the !!
            // throws if the Material id design_bottom_sheet is not found.
            val bottomSheet = sheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            val behavior = BottomSheetBehavior.from(bottomSheet)
            // Without this the sheet opens at its collapsed peek height instead of full height.
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    //PERMETTE DI EVIDENZIARE IL CAMPO DELLA SCELTA UTENTE
    private fun setChooseTheme() {
        // Any value other than the light or dark choice, including SYSTEM_MODE, falls to the else
        // branch and checks the auto option.
        when (AppPreferences.darkmodeFlag) {
            DarkModeOptions.LIGHT_MODE.choice -> {
                requireView().findViewById<RadioButton>(R.id.lightClick).isChecked = true
            }
            DarkModeOptions.DARK_MODE.choice -> {
                requireView().findViewById<RadioButton>(R.id.darkClick).isChecked = true
            }
            else -> {
                requireView().findViewById<RadioButton>(R.id.darkLightClick).isChecked = true
            }
        }
    }

    //PERMETTE DI IMPOSTARE IL TEMA CHIARO E RICREARE L'ACTIVITY
    private fun applyLightTheme() {
        // The stored flag set below is what setChooseTheme reads the next time the sheet opens.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        // CONTIENE IL VALORE ASSOCIATO ALLA MODALITA DI TEMA SCELTO DALL'UTENTE
        AppPreferences.darkmodeFlag = DarkModeOptions.LIGHT_MODE.choice

        // The extra goes on the activity's current intent, so the recreated activity can read
        // RECREATE as true; the !! throws if the fragment is detached.
        activity?.intent!!.putExtra("RECREATE", true)
        activity?.let { ActivityCompat.recreate(it) }

        // All three radios are set explicitly, so exactly one shows checked even without a shared
        // group managing them.
        requireView().findViewById<RadioButton>(R.id.lightClick).isChecked = true
        requireView().findViewById<RadioButton>(R.id.darkClick).isChecked = false
        requireView().findViewById<RadioButton>(R.id.darkLightClick).isChecked = false
        dismiss()
    }

    //PERMETTE DI IMPOSTARE IL TEMA SCURO E RICREARE L'ACTIVITY
    private fun applyDarkTheme() {
        // Same sequence as applyLightTheme, with night mode forced on and the dark choice stored.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
        // CONTIENE IL VALORE ASSOCIATO ALLA MODALITA DI TEMA SCELTO DALL'UTENTE
        AppPreferences.darkmodeFlag = DarkModeOptions.DARK_MODE.choice

        activity?.intent!!.putExtra("RECREATE", true)
        activity?.let { ActivityCompat.recreate(it) }

        requireView().findViewById<RadioButton>(R.id.darkClick).isChecked = true
        requireView().findViewById<RadioButton>(R.id.lightClick).isChecked = false
        requireView().findViewById<RadioButton>(R.id.darkLightClick).isChecked = false
        dismiss()
    }

    //PERMETTE DI IMPOSTARE IL TEMA SIMULA SISTEMA E RICREARE L'ACTIVITY
    private fun applyAutoTheme() {
        // The system-following mode lets the device setting decide light or dark; the stored
        // SYSTEM_MODE value selects the auto radio next time.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)

        // CONTIENE IL VALORE ASSOCIATO ALLA MODALITA DI TEMA SCELTO DALL'UTENTE
        AppPreferences.darkmodeFlag = DarkModeOptions.SYSTEM_MODE.choice

        activity?.intent!!.putExtra("RECREATE", true)
        activity?.let { ActivityCompat.recreate(it) }

        requireView().findViewById<RadioButton>(R.id.darkLightClick).isChecked = true
        requireView().findViewById<RadioButton>(R.id.lightClick).isChecked = false
        requireView().findViewById<RadioButton>(R.id.darkClick).isChecked = false
        dismiss()
    }

}
