/*
 * Lets the user pick one of three launcher icons. It does this by enabling one launcher component
 * and disabling the other two through the host activity's PackageManager. The sheet's layout is
 * inflated in onCreateView, and the click listeners are wired in onViewCreated once that view
 * exists. onCreateDialog forces the sheet open to full height. Each icon click flips all three
 * components, shows a toast and dismisses the sheet.
 */
package it.britevex.customerarea.ui.profileuser

import android.app.Dialog
import android.content.ComponentName
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import it.britevex.customerarea.R
import it.britevex.customerarea.launchericons.BlackIconLauncher
import it.britevex.customerarea.launchericons.ClassicIconLauncher
import it.britevex.customerarea.launchericons.GreenIconLauncher

class AppIconChangeBottomSheetFragment: BottomSheetDialogFragment() {

    companion object{
        /**
         * Build the sheet through this method, since it is the only place that sets the lateinit
         * callBack. The value is held in a field rather than the arguments Bundle.
         */
        fun newInstance(callBack: BottomSheetCallBack): AppIconChangeBottomSheetFragment{
            val fragment= AppIconChangeBottomSheetFragment()
            fragment.callBack =callBack
            return fragment
        }
    }


    /**
     * Member extension that resolves through the attached activity and returns null when the
     * fragment is detached. Every caller uses ?., so in that case the component changes are
     * skipped without an error.
     */
    fun Fragment.getPackageManager(): PackageManager? {
        return activity?.packageManager
    }


    private lateinit var callBack: BottomSheetCallBack


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_app_icon_change_bottom_sheet, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupBtn()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast holds because BottomSheetDialogFragment builds a BottomSheetDialog. The
        // listener runs on show, when the sheet container is already in the dialog's hierarchy.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Open the sheet fully expanded as soon as it is shown
        dialog.setOnShowListener { dialog ->
            val sheetDialog= dialog as BottomSheetDialog
            // design_bottom_sheet is the container id that Material's BottomSheetDialog gives its
            // sheet. The !! throws if that view is missing.
            val bottomSheet = sheetDialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)!!
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    /**
     * Must run after onCreateView has returned a view, because view!! throws when it is null.
     * onViewCreated guarantees that ordering.
     */
    private fun setupBtn() {

        // Classic choice: the target component is enabled before the other two are disabled, so a
        // launcher entry stays enabled throughout. DONT_KILL_APP keeps the process alive while the
        // change takes effect.
        this.view!!.findViewById<ImageView>(R.id.icon_classic_img).setOnClickListener{
            this.getPackageManager()?.setComponentEnabledSetting(
                ComponentName(requireActivity(), ClassicIconLauncher::class.java),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
            )

            this.getPackageManager()?.setComponentEnabledSetting(
                ComponentName(requireActivity(), GreenIconLauncher::class.java),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
            )

            this.getPackageManager()?.setComponentEnabledSetting(
                ComponentName(requireActivity(), BlackIconLauncher::class.java),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
            )

            Toast.makeText(requireActivity(), "Classic icon applied successfully",Toast.LENGTH_SHORT).show()

            // The toast is created on the activity context, so it stays visible after the sheet is
            // dismissed.
            dismiss()
        }

        // Green choice: same three calls with only GreenIconLauncher set to ENABLED. Here the
        // classic component is disabled before green is enabled.
        this.view!!.findViewById<ImageView>(R.id.icon_green_img).setOnClickListener{

            this.getPackageManager()?.setComponentEnabledSetting(
                ComponentName(requireActivity(), ClassicIconLauncher::class.java),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
            )

            this.getPackageManager()?.setComponentEnabledSetting(
                ComponentName(requireActivity(), GreenIconLauncher::class.java),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
            )

            this.getPackageManager()?.setComponentEnabledSetting(
                ComponentName(requireActivity(), BlackIconLauncher::class.java),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
            )
            Toast.makeText(requireActivity(), "Green icon applied successfully",Toast.LENGTH_SHORT).show()

            dismiss()
        }

        // Black choice: only BlackIconLauncher ends up enabled, and the other two are disabled
        // first.
        this.view!!.findViewById<ImageView>(R.id.icon_black_img).setOnClickListener{

            this.getPackageManager()?.setComponentEnabledSetting(
                ComponentName(requireActivity(), ClassicIconLauncher::class.java),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
            )

            this.getPackageManager()?.setComponentEnabledSetting(
                ComponentName(requireActivity(), GreenIconLauncher::class.java),
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP
            )

            this.getPackageManager()?.setComponentEnabledSetting(
                ComponentName(requireActivity(), BlackIconLauncher::class.java),
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP
            )
            Toast.makeText(requireActivity(), "Black icon applied successfully",Toast.LENGTH_SHORT).show()

            dismiss()
        }

    }

}
