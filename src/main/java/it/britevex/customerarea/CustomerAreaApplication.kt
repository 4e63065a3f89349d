/*
 * Sets up the app at process start: it keeps the Application and its application context in
 * companion fields, registers notification channels through PushUtils and starts a
 * maintenance-flag listener through FirebaseUtils. The database and repository getters use
 * appContext, so they depend on onCreate having run first; the companion also holds a flag and a
 * client-code list shared with other code.
 */
package it.britevex.customerarea

import android.app.Application
import android.content.Context

import it.britevex.customerarea.data.db.CustomerAreaDB
import it.britevex.customerarea.data.repository.CustomerAreaRepository
import it.britevex.customerarea.utility.FirebaseUtils
import it.britevex.customerarea.utility.PushUtils

class CustomerAreaApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // Both contexts live in statics for the whole process, so any class can reach them through
        // the companion.
        context = this
        appContext = applicationContext
        PushUtils.loadNotificationChannels()

        // Check for maintenance mode flag
        FirebaseUtils.maintenanceFlagListener(this)
    }

    /**
     * Each read asks CustomerAreaDB.getInstance for the database; appContext!! throws
     * NullPointerException if read before onCreate.
     */
    val database: CustomerAreaDB
        get() = CustomerAreaDB.getInstance(appContext!!)

    val repository: CustomerAreaRepository
        get() = CustomerAreaRepository.getRepoInstance(appContext!!)

    companion object {
        internal var dbNeedsUpdate: Boolean = false

        internal var clientCodeWithNoPdrNoPod = ArrayList<String>()

        internal var appContext: Context? = null

        private var context: Context? = null

        private fun setContext(context: Context?) {
            CustomerAreaApplication.context = context
        }

        fun getContext(): Context? {
            return context
        }
    }
}
