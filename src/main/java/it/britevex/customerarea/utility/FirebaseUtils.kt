/*
 * Watches the whole Firebase Realtime Database in real time and opens the maintenance screen when
 * it reports maintenance. On each data change, maintenanceFlagListener reads the root snapshot as
 * an UnderMaintenance object. When the flag is true, it copies the title and message into the
 * shared GenericUtils fields and starts ServiceNotAvailableActivity. The private dbListener only
 * logs each top-level child value.
 */
package it.britevex.customerarea.utility

import android.content.Context
import android.util.Log
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import it.britevex.customerarea.data.model.UnderMaintenance
import it.britevex.customerarea.ui.aux.ServiceNotAvailableActivity
import it.britevex.customerarea.utility.extensions.getTAG
import androidx.core.content.ContextCompat
import android.content.Intent

class FirebaseUtils {
    companion object{

        /**
         * Check in real time on maintenance flag status [UnderMaintenance]
         * in the firebase db.
         */
        fun maintenanceFlagListener(context: Context){

            var FB_TAG = "maintenance db updated"

            var database = FirebaseDatabase.getInstance()
            // This is the root reference, so a change anywhere in the database fires the listener
            // and the whole tree is read again.
            var rootNode = database.reference


            val postListener = object : ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    Log.i(this.getTAG(), FB_TAG)

                    // The whole root is mapped onto UnderMaintenance, so its fields must sit at
                    // the database root; if the root is empty, getValue returns null and the cast
                    // throws.
                    var maintenanceModalObj = dataSnapshot.getValue(UnderMaintenance::class.java) as UnderMaintenance
                    // Comparing with true also covers a nullable flag; false or null leaves the
                    // app as it is.
                    if( maintenanceModalObj.is_under_maintenance == true){
                        GenericUtils.UNDER_MAINTENANCE_TITLE = maintenanceModalObj.under_maintenance_title.toString()
                        GenericUtils.UNDER_MAINTENANCE_MESSAGE = maintenanceModalObj.under_maintenance_message.toString()
                        gotoUnderMaintenanceAlert()
                    }
                }

                override fun onCancelled(databaseError: DatabaseError) {

                }

                private fun gotoUnderMaintenanceAlert() {
                    val intent = Intent(context, ServiceNotAvailableActivity::class.java)
                    // This flag is needed because the given context may not be an Activity.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    ContextCompat.startActivity(context, intent, null);
                }
            }
            // The listener fires once with the current data and then again after every change.
            rootNode.addValueEventListener(postListener)

        }
        /**
         * Check in real time on db update via [ValueEventListener]
         */
         private  fun dbListener(context: Context){

            var FB_TAG = "db updated"
            var database = FirebaseDatabase.getInstance()
            var rootNode = database.reference

            // Attach a listener to the root reference and log every child value
            rootNode.addValueEventListener(object : ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    Log.i(this.getTAG(), FB_TAG)

                    // Only the direct children are walked, each logged with its value's toString.
                    for (data in dataSnapshot.children) {
                        var dbValueString = data.value.toString()
                        Log.i(this.getTAG(), "db value  : "+dbValueString)
                    }
                }

                override fun onCancelled(databaseError: DatabaseError) {
                }
            })
        }
    }
}
