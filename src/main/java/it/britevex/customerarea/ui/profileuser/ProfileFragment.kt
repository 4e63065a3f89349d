/*
 * Builds the profile screen by inflating a data-bound layout, connecting its buttons, switch and
 * two lists to ProfileViewModel, and opening screens or web pages when the view model's boolean
 * LiveData flags turn true. Clicks go from the views into the view model, and observers registered
 * in onViewCreated react to the flags it sets. onCreateView must run before onViewCreated, because
 * it assigns viewModel and binding, which the observers and later click handlers read. The
 * fragment also passes itself as the BottomSheetCallBack for the theme bottom sheet.
 */
package it.britevex.customerarea.ui.profileuser

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.facebook.FacebookSdk

import it.britevex.customerarea.R
import it.britevex.customerarea.adapter.ProfileAdapter
import it.britevex.customerarea.databinding.FragmentProfileBinding
import it.britevex.customerarea.ui.StartActivity
import it.britevex.customerarea.ui.WebViewActivity
import it.britevex.customerarea.ui.clientcode.ClientCodesListActivity
import it.britevex.customerarea.utility.AppPreferences

class ProfileFragment : Fragment(), BottomSheetCallBack {

    private lateinit var viewModel: ProfileViewModel
    lateinit var binding: FragmentProfileBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        //init of ProfileViewModel
        viewModel = ViewModelProvider(this).get(ProfileViewModel::class.java)
        binding = FragmentProfileBinding.inflate(inflater)
        // Gives the layout's binding expressions access to the view model.
        binding.profileViewModel = viewModel
        // Lets LiveData used in the layout refresh the bound views while this fragment is active.
        binding.lifecycleOwner = this

        //set logout button listener
        binding.exitBtn.setOnClickListener {
            // Passes isAdded, whether the fragment is currently attached to its activity, along
            // with the logout request.
            viewModel.logOut(isAdded)
        }

        //init of the two recycler menus of profile fragment
        val recyclerProfile1 = binding.recyclerProfile1
        // Both lists use the same adapter type and differ only in where a clicked item goes: this
        // first list sends it to performProfileClick.
        recyclerProfile1.adapter = ProfileAdapter(ProfileAdapter.OnClickListener {
            viewModel.performProfileClick(it)
        })
        val recyclerProfile2 = binding.recyclerProfile2
        // This second list sends its clicked items to performAboutClick.
        recyclerProfile2.adapter = ProfileAdapter(ProfileAdapter.OnClickListener {
            viewModel.performAboutClick(it)
        })

        //biometric switch set as valued in AppPreferences class
        binding.biometricSwitch.isChecked = AppPreferences.biometricLogin
        //change biometric switch value
        binding.biometricSwitch.setOnCheckedChangeListener { _, isChecked ->
            AppPreferences.biometricLogin = isChecked
        }
        //privacyCard listener
        binding.privacyCard.setOnClickListener {
            //open privacy web page
            val intent = Intent(context, WebViewActivity::class.java)
            // The page address is passed to WebViewActivity under the extra key "url", as in the
            // other web page launches below.
            intent.putExtra("url", "https://www.provider.example/informativa-sulla-privacy")
            startActivity(intent)
        }

        //privacy next arrow listener
        binding.privacynext.setOnClickListener {
            //open privacy web page
            val intent = Intent(context, WebViewActivity::class.java)
            intent.putExtra("url", "https://www.provider.example/informativa-sulla-privacy")
            startActivity(intent)
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner removes these observers when the view is destroyed, so
        // a recreated view does not register them twice.
        viewModel.goToUserDataActivity.observe(viewLifecycleOwner, Observer {
            // Only a true value opens a screen; false is ignored, as in every observer below.
            if (it) {
                //open UserDataActivity
                val intent= Intent(context, UserDataActivity::class.java)
                startActivity(intent)
            }
        })
        viewModel.goToClientCodesActivity.observe(viewLifecycleOwner, Observer {
            if (it) {
                //open ClientCodesListActivity
                val intent= Intent(context, ClientCodesListActivity::class.java)
                // With FLAG_ACTIVITY_SINGLE_TOP, if ClientCodesListActivity is already at the top
                // of the task, no second instance is created.
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
                startActivity(intent)
            }
        })
        viewModel.goToABContacts.observe(viewLifecycleOwner, Observer {
            if (it) {
                //open contacts web page
                val intent= Intent(context, WebViewActivity::class.java)
                intent.putExtra("url", "https://www.provider.example/contatti")
                startActivity(intent)
            }
        })
        viewModel.goToABFacebook.observe(viewLifecycleOwner, Observer {
            if (it) {
                // If isAppInstalled returns true, the page address from getFacebookPageURL is
                // opened with ACTION_VIEW so the system chooses the handler. Otherwise the page is
                // loaded inside WebViewActivity.
                if (viewModel.isAppInstalled()) {
                    Toast.makeText(FacebookSdk.getApplicationContext(),"facebook app already installed", Toast.LENGTH_SHORT).show()
                    val uri = Uri.parse(viewModel.getFacebookPageURL(requireContext()))
                    val intent= Intent(Intent.ACTION_VIEW, uri)
                    startActivity(intent)
                } else {
                    //open facebook web page
                    val intent = Intent(context, WebViewActivity::class.java)
                    intent.putExtra("url", "https://www.facebook.com/ProviderPage")
                    startActivity(intent)
                }
            }
        })
        viewModel.goToABInstagram.observe(viewLifecycleOwner, Observer {
            if (it) {
                //open instagram web page
                val intent= Intent(context, WebViewActivity::class.java)
                intent.putExtra("url", "https://www.instagram.com/providerofficial")
                startActivity(intent)
            }
        })
        viewModel.goToAbWebSite.observe(viewLifecycleOwner, Observer {
            if (it) {
                //open company web site
                val intent= Intent(context, WebViewActivity::class.java)
                intent.putExtra("url", "https://www.provider.example")
                startActivity(intent)
            }
        })
        viewModel.goToStartActivity.observe(viewLifecycleOwner, Observer {
            if (it) {
                //start start activity for login
                val intent= Intent(context, StartActivity::class.java)
                // NEW_TASK together with CLEAR_TOP starts the login screen and clears any
                // activities above an existing StartActivity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                // Finishing the host activity means Back does not return to the profile after the
                // switch to login.
                requireActivity().finish()
            }
        })

        // The theme and icon rows sit inside the appearance_linear layout within the settings
        // card, so they are found through two findViewById lookups.
        binding.settingsCard.findViewById<LinearLayout>(R.id.appearance_linear).findViewById<ConstraintLayout>(R.id.theme_layout_card).setOnClickListener {
            // The sheet receives this fragment as its BottomSheetCallBack and is shown in
            // parentFragmentManager under the tag "watch_me".
            ThemeSelectionBottomSheetFragment.newInstance(this)
                .show(parentFragmentManager, "watch_me")
        }

        binding.settingsCard.findViewById<LinearLayout>(R.id.appearance_linear).findViewById<ConstraintLayout>(R.id.change_icon_card).setOnClickListener {
            val nextFrag = ChooseIconFragment()
            // Replaces whatever fills the container holding this fragment's view with
            // ChooseIconFragment. Adding the transaction to the back stack lets Back bring the
            // profile screen back.
            requireActivity().supportFragmentManager.beginTransaction()
                .replace((requireView().parent as ViewGroup).id, nextFrag, "chooseIconFragment")
                .addToBackStack(null)
                .commit()
        }
    }

    override fun onCLickStandard() {
        TODO("Not yet implemented")
    }
}
