/*
 * Fixed maintenance screen that inflates its layout and fills a title view and a message view with
 * constants from GenericUtils.
 */
package it.britevex.customerarea.ui.aux

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import it.britevex.customerarea.R
import it.britevex.customerarea.utility.GenericUtils

class ServiceNotAvailableActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_service_not_available)

        var textTitle : TextView = findViewById(R.id.maintenance_title_txt)
        // The text comes from GenericUtils constants and not from the layout, so changing the
        // wording means changing those constants.
        textTitle.setText(GenericUtils.UNDER_MAINTENANCE_TITLE)

        var textMessage : TextView = findViewById(R.id.maintenance_msg_txt)
        textMessage.setText(GenericUtils.UNDER_MAINTENANCE_MESSAGE)

    }

}
