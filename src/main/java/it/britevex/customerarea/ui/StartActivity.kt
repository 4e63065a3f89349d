/*
 * Launch screen that gets a StartActivityViewModel scoped to this activity and binds it into the
 * inflated layout. It also wires two buttons that each open another screen, registration or
 * offers, through an explicit Intent.
 */
package it.britevex.customerarea.ui

import android.content.Intent
import android.os.Bundle
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import it.britevex.customerarea.R
import it.britevex.customerarea.databinding.ActivityStartBinding
import it.britevex.customerarea.ui.offers.OffersActivity
import it.britevex.customerarea.ui.register.RegisterActivity

class StartActivity : AppCompatActivity() {

    lateinit var startActivityViewModel : StartActivityViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)



        // ViewModelProvider returns the same instance when the activity is re-created on a
        // configuration change such as rotation, so state kept in the view model survives.
        startActivityViewModel = ViewModelProvider(this).get(StartActivityViewModel::class.java)

        val binding : ActivityStartBinding = ActivityStartBinding.inflate(layoutInflater)
        binding.startVM = startActivityViewModel
        // Without a lifecycle owner, LiveData expressions in the layout would not be observed and
        // the views would not refresh.
        binding.lifecycleOwner = this
        setContentView(binding.root)

        // findViewById finds these buttons only because setContentView above already attached the
        // binding's root view.
        val btnRegister = findViewById<Button>(R.id.buttonRegister)
        btnRegister.setOnClickListener{
            val intent = Intent(this, RegisterActivity::class.java)
            this.startActivity(intent)
        }

        val buttonOffers = findViewById<Button>(R.id.buttonOffers)
        buttonOffers.setOnClickListener{
            val intent = Intent(this, OffersActivity::class.java)
            this.startActivity(intent)
        }

    }


}
