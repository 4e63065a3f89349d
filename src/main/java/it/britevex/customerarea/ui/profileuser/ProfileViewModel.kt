/*
 * Backs the user profile screen: at construction it fills two icon menus, the profile options and
 * the about-us links, and publishes them as LiveData lists. A tap on a row reaches
 * performProfileClick or performAboutClick, which match the row's optionName against enum names
 * and pulse the matching navigation flag true then false for the view to act on. logOut signs out
 * of Firebase, clears stored sale documents, supplies and filters in the background, and raises
 * goToStartActivity. The Facebook helpers ask the package manager about the installed Facebook app
 * to choose which link form to use.
 */
package it.britevex.customerarea.ui.profileuser

import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.facebook.FacebookSdk
import com.google.firebase.auth.FirebaseAuth

import it.britevex.customerarea.CustomerAreaApplication
import it.britevex.customerarea.R
import it.britevex.customerarea.data.model.OptionsMenu
import it.britevex.customerarea.data.repository.CustomerAreaRepository
import it.britevex.customerarea.enums.AboutUs
import it.britevex.customerarea.enums.ProfileNavigation
import it.britevex.customerarea.ui.filters.FiltersPreferences
import it.britevex.customerarea.ui.salesdocuments.SaleDocumentsFragment
import it.britevex.customerarea.utility.FacebookUrlId
import it.britevex.customerarea.utility.GenericUtils
import it.britevex.customerarea.utility.extensions.getTAG

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ProfileViewModel(context: Application) : AndroidViewModel(context) {

    /**
     * The Application passed to the constructor; both menu builders read their drawables from its
     * resources while init runs.
     */
    var context = context

    private val _goToStartActivity = MutableLiveData(false)
    val goToStartActivity: LiveData<Boolean>
        get() = _goToStartActivity

    private val _goToUserDataActivity = MutableLiveData(false)
    val goToUserDataActivity: LiveData<Boolean>
        get() = _goToUserDataActivity

    private val _goToClientCodesActivity = MutableLiveData(false)
    val goToClientCodesActivity: LiveData<Boolean>
        get() = _goToClientCodesActivity

    //gestire le interazioni con facebook, instagram e sito ab energie
    private val _goToABContacts = MutableLiveData(false)
    val goToABContacts: LiveData<Boolean>
        get() = _goToABContacts

    private val _goToABFacebook = MutableLiveData(false)
    val goToABFacebook: LiveData<Boolean>
        get() = _goToABFacebook


    private val _goToABInstagram = MutableLiveData(false)
    val goToABInstagram: LiveData<Boolean>
        get() = _goToABInstagram

    private val _goToAbWebSite = MutableLiveData(false)
    val goToAbWebSite: LiveData<Boolean>
        get() = _goToAbWebSite

    /**
     * Backing list for items, filled once by showOptionMenu; its order is the order of the
     * published list.
     */
    private val optionsMenu: MutableList<OptionsMenu> = mutableListOf()

    private var _items: MutableLiveData<List<OptionsMenu>> = MutableLiveData()
    val items: LiveData<List<OptionsMenu>> get() = _items

    private val aboutUsMenu: MutableList<OptionsMenu> = mutableListOf()

    private var _aboutUsItems: MutableLiveData<List<OptionsMenu>> = MutableLiveData()
    val aboutUsItems: LiveData<List<OptionsMenu>> get() = _aboutUsItems


    val repository: CustomerAreaRepository = CustomerAreaApplication().repository

    /**
     * Runs after the property initializers above it, so the lists and LiveData it fills already
     * exist; moved above them, the builders would find those fields unset.
     */
    init {
        showOptionMenu()
        showAboutUs()
    }

    /**
     * Sign-out and navigation happen whatever isAdded is; only the local clearing is skipped when
     * it is false. goToStartActivity is set at once, without waiting for the clearing, and is
     * never put back to false here.
     */
    fun logOut(isAdded: Boolean) {
        FirebaseAuth.getInstance().signOut()
        // Clearing runs on the IO dispatcher, and any exception thrown by these steps goes to
        // GenericUtils.exceptionHandler. Its own scope lets it end after this ViewModel is cleared
        // with the activity that the start screen's opening finishes.
        CoroutineScope(Dispatchers.IO + GenericUtils.exceptionHandler).launch {
            if (!isAdded) return@launch

            Log.i(this.getTAG(), "Logout app")

            repository.deleteSaleDocuments()
            // Reset along with FiltersPreferences so no filter text is left after logout.
            SaleDocumentsFragment.userFiltersString = ""
            FiltersPreferences.resetFilter()
            repository.deleteSupplies()
        }
        _goToStartActivity.value = true
    }

    /*
     *  SOCIAL MEDIA
     */
    fun getFacebookPageURL(context: Context): String {
        // With the app installed, versionCode 3002850 or above gives the facewebmodal link and,
        // for example, 3002849 gives the page-ID link. When the app is missing, getPackageInfo
        // throws NameNotFoundException and the plain web URL is returned.
        val packageManager = context.packageManager
        return try {
            val versionCode =
                packageManager.getPackageInfo("com.facebook.katana", 0).versionCode
            if (versionCode >= 3002850) { //newer versions of fb app
                "fb://facewebmodal/f?href=${FacebookUrlId.FACEBOOK_URL.value}"
            } else { //older versions of fb app
                "fb://page/${FacebookUrlId.FACEBOOK_PAGE_ID.value}"
            }
        } catch (e: PackageManager.NameNotFoundException) {
            FacebookUrlId.FACEBOOK_URL.value //normal web url
        }
    }

    fun isAppInstalled(): Boolean {
        return try {
            // Looks the package up through the Facebook SDK's application context rather than this
            // ViewModel's; the result is true only when the lookup does not throw.
            FacebookSdk.getApplicationContext().packageManager
                .getApplicationInfo("com.facebook.katana", 0)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    /*
     *  NAVIGAZIONE profilo utente
     */

    fun performProfileClick(menu: OptionsMenu) {
        // At most one branch runs; a row whose optionName matches neither entry sets no flag, and
        // the resets below still run.
        when {
            menu.optionName == ProfileNavigation.GO_TO_USER_DATA.optionName -> {
                _goToUserDataActivity.value = true
            }

            menu.optionName == ProfileNavigation.GO_TO_CLIENT_CODES.optionName -> {
                _goToClientCodesActivity.value = true
            }
        }
        // The observers open the screen on true; false again keeps a view created later (back from
        // the icon screen, a theme change) from opening it a second time.
        _goToUserDataActivity.value = false
        _goToClientCodesActivity.value = false
    }


    /*
     *  NAVIGAZIONE su schermata BriteVex
     */
    fun performAboutClick(menu: OptionsMenu) {
        when {
            // Rows match by name, so the names given in showAboutUs must be these same supportName
            // values for a tap to open anything.
            menu.optionName == AboutUs.GO_TO_AB_CONTACTS.supportName -> {
                _goToABContacts.value = true
            }
            menu.optionName == AboutUs.GO_TO_AB_FACEBOOK.supportName -> {
                _goToABFacebook.value = true

            }
            menu.optionName == AboutUs.GO_TO_AB_INSTAGRAM.supportName -> {
                _goToABInstagram.value = true
            }

            menu.optionName == AboutUs.GO_TO_AB_WEB_SITE.supportName -> {
                _goToAbWebSite.value = true
            }
        }
        // As for the profile rows: each page opens once per tap.
        _goToABContacts.value = false
        _goToABFacebook.value = false
        _goToABInstagram.value = false
        _goToAbWebSite.value = false
    }

    /*
     *  Mostra Options menu su BriteVex
     */
    private fun showAboutUs() {
        // The !! throws if a drawable cannot be loaded, which would fail construction of the
        // ViewModel.
        aboutUsMenu.add(OptionsMenu(AboutUs.GO_TO_AB_CONTACTS.supportName, ResourcesCompat.getDrawable(context.resources, R.drawable.ic_help_self_reading, null)!! ))
        aboutUsMenu.add(OptionsMenu(AboutUs.GO_TO_AB_FACEBOOK.supportName, ResourcesCompat.getDrawable(context.resources, R.drawable.ic_facebook, null)!! ))
        aboutUsMenu.add(OptionsMenu(AboutUs.GO_TO_AB_INSTAGRAM.supportName, ResourcesCompat.getDrawable(context.resources, R.drawable.ic_instagram, null)!! ))
        aboutUsMenu.add(OptionsMenu(AboutUs.GO_TO_AB_WEB_SITE.supportName, ResourcesCompat.getDrawable(context.resources, R.drawable.ic_ab_energie_atomo, null)!! ))
        // Publishes the list only once, from init; no other method here adds rows or posts a new
        // value.
        _aboutUsItems.value = aboutUsMenu
    }


    /*
     *  Mostra Profilo utente imposatzioni
     */
    private  fun showOptionMenu() {
        // Each row's name must equal the ProfileNavigation optionName that performProfileClick
        // compares, or tapping that row opens nothing.
        optionsMenu.add(OptionsMenu(ProfileNavigation.GO_TO_USER_DATA.optionName, ResourcesCompat.getDrawable(context.resources, R.drawable.ic_dati_utente, null)!! ))
        optionsMenu.add(OptionsMenu(ProfileNavigation.GO_TO_CLIENT_CODES.optionName, ResourcesCompat.getDrawable(context.resources, R.drawable.ic_codice_cliente, null)!! ))
        // Set with setValue during construction, so the ViewModel must be created on the main
        // thread.
        _items.value = optionsMenu
    }

}
