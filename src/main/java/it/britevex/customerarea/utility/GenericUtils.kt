package it.britevex.customerarea.utility

import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.util.Patterns
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ProgressBar
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.ContextCompat
import com.google.firebase.auth.FirebaseAuth
import it.britevex.customerarea.CustomerAreaApplication
import it.britevex.customerarea.data.model.NotificationJSON
import it.britevex.customerarea.data.model.ServerError
import it.britevex.customerarea.data.model.ServerResponse
import it.britevex.customerarea.data.model.UsersRequest
import it.britevex.customerarea.data.model.UsersResponse
import it.britevex.customerarea.data.repository.CustomerAreaRepository
import it.britevex.customerarea.enums.DarkModeOptions
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class GenericUtils {
    companion object {

        /**
         * Failures inside the view models' coroutines end here: they are logged and dropped.
         */
        @JvmField
        val exceptionHandler = CoroutineExceptionHandler { _, throwable ->
            Log.e("GenericUtils", "Coroutine exception: " + throwable.localizedMessage, throwable)
        }

        var UNDER_MAINTENANCE_TITLE: String = ""
        var UNDER_MAINTENANCE_MESSAGE: String = ""

        private val MONTHS = arrayOf("Gen", "Feb", "Mar", "Apr", "Mag", "Giu", "Lug", "Ago", "Set", "Ott", "Nov", "Dic")

        /**
         * Test mode picks NetworkService_2_0 and full HTTP logging. No build setting marks a test
         * build, so the app runs in production mode.
         */
        fun isTest(): Boolean = false

        private val repository: CustomerAreaRepository
            get() = CustomerAreaRepository.getRepoInstance(CustomerAreaApplication.appContext!!)

        /**
         * Registers the user on the server (POST /api/users) and answers "true" when the user has
         * customer codes, "false" when not, otherwise the error text to show.
         */
        suspend fun checkUser(usersRequest: UsersRequest, token: String): String {
            val response = withContext(Dispatchers.IO) {
                repository.createUser(usersRequest, "Bearer $token")
            }
            return when (response) {
                is ServerResponse<*> -> {
                    val customerCodes = (response.data as UsersResponse?)?.customerCodes
                    if (customerCodes.isNullOrEmpty()) "false" else "true"
                }
                is ServerError -> response.error?.message.toString()
                else -> response.toString()
            }
        }

        /**
         * Sends the device's push notification token to the server for the signed-in user.
         */
        fun sendNotificationToken(token: String) {
            FirebaseAuth.getInstance().currentUser?.getIdToken(false)?.addOnSuccessListener { result ->
                CoroutineScope(Dispatchers.IO + exceptionHandler).launch {
                    repository.sendNotificationId("Bearer ${result.token}", NotificationJSON(token))
                }
            }
        }

        fun isValidEmail(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()

        /**
         * A password must hold at least one letter and one digit (blank and length are checked
         * by the caller).
         */
        fun isValidPassword(password: String?): Boolean =
            password != null && password.any { it.isLetter() } && password.any { it.isDigit() }

        /**
         * Makes each given part of the text clickable.
         */
        fun makeLinks(textView: TextView, vararg links: Pair<String, View.OnClickListener>) {
            val spannableString = SpannableString(textView.text)
            for (link in links) {
                val start = textView.text.toString().indexOf(link.first)
                if (start < 0) continue
                val clickableSpan = object : ClickableSpan() {
                    override fun onClick(view: View) {
                        link.second.onClick(view)
                    }
                }
                spannableString.setSpan(clickableSpan, start, start + link.first.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.setText(spannableString, TextView.BufferType.SPANNABLE)
        }

        fun retrieveDrawable(@DrawableRes id: Int): Drawable? =
            ContextCompat.getDrawable(CustomerAreaApplication.appContext!!, id)

        /**
         * Chart label of a month: short Italian month name and year, e.g. 3, 2021 gives "Mar 2021".
         */
        fun fromNumberToString(month: Int, year: Int): String = MONTHS[month - 1] + " " + year

        /**
         * Applies the theme the user chose (AppPreferences.darkmodeFlag).
         */
        fun setChooseTheme() {
            when (AppPreferences.darkmodeFlag) {
                DarkModeOptions.LIGHT_MODE.choice -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                DarkModeOptions.DARK_MODE.choice -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                else -> AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
            }
        }

        /**
         * Blocks touches on the window and shows the progress bar while a request runs.
         */
        fun disableInteraction(window: Window, tag: String, progressBar: ProgressBar) {
            Log.d(tag, "disableInteraction")
            window.setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            progressBar.visibility = View.VISIBLE
        }

        fun enableInteraction(window: Window, tag: String, progressBar: ProgressBar) {
            Log.d(tag, "enableInteraction")
            window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
            progressBar.visibility = View.INVISIBLE
        }
    }
}
