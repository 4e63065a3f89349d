package it.britevex.customerarea.ui.clientcode

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.ImageButton
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bugsee.library.Bugsee
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.Gson
import com.irozon.sneaker.Sneaker
import it.britevex.customerarea.R
import it.britevex.customerarea.databinding.ActivityClientCodeBinding
import it.britevex.customerarea.ui.register.RegisterActivity
import it.britevex.customerarea.utility.GenericUtils
import it.britevex.customerarea.utility.extensions.TAG

class ClientCodeActivity : AppCompatActivity() {

    //Dichiarazione della variabile viewModel di tipo ClientCodeViewModel
    private lateinit var viewModel: ClientCodeViewModel

    //Dichiarazione del binding per poter usare il data binding
    private lateinit var binding: ActivityClientCodeBinding

    //Imposta l'utente corrente in Bugsee e passa il token alla viewModel
    init {
        val user = FirebaseAuth.getInstance().currentUser
        Bugsee.setEmail(user?.email)

        // This is null when nobody is signed in, and then the view model's token is never set.
        val tokenTask = FirebaseAuth.getInstance().currentUser?.getIdToken(false)
        if (tokenTask != null) {
            // The listener runs only after the token task finishes. getIdToken(false) reuses the
            // cached token unless it has expired. The result reaches the view model
            // asynchronously, never during construction; a failed fetch leaves the token unset.
            tokenTask.addOnCompleteListener { task ->
                if (task.isSuccessful) viewModel.token = task.result?.token
                val user = FirebaseAuth.getInstance().currentUser
                Bugsee.setEmail(user?.email)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //Istanziamento del binding
        binding = ActivityClientCodeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        //Istanziamento della viewModel
        viewModel = ViewModelProvider(this).get(ClientCodeViewModel::class.java)

        //Associazione della variabile clientCodeViewModel e viewModel
        binding.clientCodeViewModel = viewModel

        //Associazione del lifecycle al binding
        binding.lifecycleOwner = this

        //Quando l'utente preme il pulsante avanti avviene il controllo del codice cliente
        binding.buttonContinue.setOnClickListener {
            //Disabilita al'utente di premere per un'altra volta sullo stesso bottone
            GenericUtils.disableInteraction(window, binding.TAG, findViewById<ProgressBar>(R.id.clientCodeActivity_progressBar))

            //Assegna al campo codice cliente quello presente nel editText
            viewModel.clientCode = binding.editTextCodeClient.text.toString()

            //Controlla il codice cliente inserito
            viewModel.checkCode()
        }


        //Osservare il livedata per attivare il messaggio easter egg dentro la app
        viewModel.evilNumberTyped.observe(this, Observer { easterEgg ->
            if (easterEgg) {
                //Passaggio parametro nell'activity easter egg tramite intent
                val intent = Intent(this, EasterEggActivity::class.java)
                // Both easter egg flags open the same activity and pass the typed code under
                // "code".
                intent.putExtra("code", viewModel.clientCode)
                startActivity(intent)
                viewModel.screenOpened()
            }
        })

        viewModel.easterEggCodeTyped.observe(this, Observer { easterEgg ->
            if(easterEgg) {
                //Passaggio parametro nell'activity easter egg tramite intent
                val intent = Intent(this, EasterEggActivity::class.java)
                intent.putExtra("code", viewModel.clientCode)
                startActivity(intent)
                viewModel.screenOpened()
            }
        })

        //Osservare il livedata per segnalare il codice cliente mancante
        viewModel.blankCode.observe(this, Observer {blank ->
            if (blank) {
                // The click handler disabled interaction, so every failure observer has to
                // re-enable it or the screen stays blocked.
                binding.editTextCodeClient.error = getString(R.string.validators_customer_code_required_error)
                GenericUtils.enableInteraction(window, viewModel.TAG, findViewById<ProgressBar>(R.id.clientCodeActivity_progressBar))
            }
        })

        //Osservare il livedata per attivare il messaggio codice cliente in formato non valido
        viewModel.notValidFormatCode.observe(this, Observer { resultNotValidFormat ->
            if (resultNotValidFormat) {
                binding.editTextCodeClient.error = getString(R.string.validators_customer_code_format_error)
                GenericUtils.enableInteraction(window, viewModel.TAG, findViewById<ProgressBar>(R.id.clientCodeActivity_progressBar))
            }
        })

        //Dichiarazione del messaggio in caso di errore sul codice cliente
        viewModel.codeError.observe(this, Observer { error ->
            if (error) {
                Sneaker.with(this)
                    .setTitle("Errore Codice Cliente")
                    .setMessage(viewModel.responseString)
                    .setHeight(120)
                    .sneakError()
                GenericUtils.enableInteraction(window, viewModel.TAG, findViewById<ProgressBar>(R.id.clientCodeActivity_progressBar))
            }
        })

        //Dichiarazione del messaggio di verifica in caso di successo
        viewModel.goToUserVerification.observe(this, Observer { success ->
            if (success) {
                // On success interaction stays disabled until onResume, so a second tap cannot
                // start the activity twice.
                val intent = Intent(this, VerifyUserActivity::class.java)
                setupBeforeStartActivity(intent)
            }
        })

        viewModel.goToOTPTutorial.observe(this, Observer {success ->
            if (success) {
                val intent = Intent(this, OTPTutorialActivity::class.java)
                setupBeforeStartActivity(intent)
            }
        })

        //Dichiarazione del messaggio di verifica in caso di errore
        viewModel.verificationCodeError.observe(this, Observer { error ->
            if (error) {
                Log.i(viewModel.TAG,"Errore nel ricevere informazioni")
                Sneaker.with(this)
                    .setTitle(getString(R.string.generic_error_title))
                    .setMessage(getString(R.string.error_occurred_receiving_info))
                    .sneakError()
                GenericUtils.enableInteraction(window, viewModel.TAG, findViewById<ProgressBar>(R.id.clientCodeActivity_progressBar))
            }
        })

        viewModel.checkCodeError.observe(this, Observer {
            if(it) {
                // The message comes from the view model's exceptionMessage, unlike codeError,
                // which shows responseString.
                Log.e(viewModel.TAG,"Errore Codice Cliente")
                Sneaker.with(this)
                    .setTitle(getString(R.string.error_costumer_code))
                    .setMessage(viewModel.exceptionMessage)
                    .sneakError()
                GenericUtils.enableInteraction(window, viewModel.TAG, findViewById<ProgressBar>(R.id.clientCodeActivity_progressBar))
            }
        })

        // The help button opens the tutorial on top without finishing this screen, so returning
        // keeps the typed code.
        val helpButton = findViewById<ImageButton>(R.id.help)

        helpButton.setOnClickListener {
            val intent = Intent(this, ClientCodeTutorialActivity::class.java)
            startActivity(intent)
        }

        findViewById<ImageButton>(R.id.backButtonPressed).setOnClickListener {
            // A missing "previous" extra gives null and takes the else branch. Only an explicit
            // "AddClientCode" simply finishes back to the caller.
            if (intent.getStringExtra("previous") == "AddClientCode") {
                finish()
            }else {
                // Any other caller gets RegisterActivity restarted. This screen then finishes so
                // it stays off the back stack.
                val intent = Intent(this, RegisterActivity::class.java)
                startActivity(intent)
                finish()

            }
        }
    }

    //Disabilita il tasto back
    override fun onBackPressed() {
    }

    /**
     * The regInfoList is sent as a JSON string under "verificationMethod". The receiving activity
     * must decode it with Gson into the same type. VerifyUserActivity and OTPTutorialActivity both
     * get the same two extras.
     */
    internal fun setupBeforeStartActivity(intent: Intent) {
        val gson = Gson()
        intent.putExtra("verificationMethod", gson.toJson(viewModel.regInfoList))
        intent.putExtra("clientcode", viewModel.clientCode)
        startActivity(intent)
        viewModel.screenOpened()
    }

    override fun onResume() {
        super.onResume()
        // Navigating after a successful check never re-enables interaction, so it happens here
        // when the user returns to this screen. Otherwise the button and progress bar would stay
        // locked.
        GenericUtils.enableInteraction(window, TAG, findViewById<ProgressBar>(R.id.clientCodeActivity_progressBar))
    }
}
