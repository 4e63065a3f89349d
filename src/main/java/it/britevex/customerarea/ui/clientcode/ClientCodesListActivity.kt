/*
 * Lists the signed-in user's client codes and leads to the detail or add screens. onCreate copies
 * the codes held by MainNavigationActivity.signedInUser into clientCodes and binds them to a
 * vertical RecyclerView, with this activity as the click listener. Tapping a row passes the code
 * at that position to ClientCodeDetailActivity. The floating button opens ClientCodeActivity
 * marked as an add flow.
 */
package it.britevex.customerarea.ui.clientcode

import android.content.Intent
import android.os.Bundle
import android.widget.ImageButton
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import it.britevex.customerarea.R
import it.britevex.customerarea.adapter.ClientCodeAdapter
import it.britevex.customerarea.ui.MainNavigationActivity

class ClientCodesListActivity : AppCompatActivity(), ClientCodeAdapter.ClientCodeListener {

    var clientCodes = arrayListOf<String>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_client_codes_list)

        // With no signed-in user or no codes, the list stays empty and no adapter is attached.
        MainNavigationActivity.signedInUser?.customerCodes?.let {
            clientCodes.addAll(it)
            val clientCodeRecycler = findViewById<RecyclerView>(R.id.clientCodeRecycler)
            val linearLayoutManager = LinearLayoutManager(this)
            linearLayoutManager.orientation = RecyclerView.VERTICAL
            clientCodeRecycler.layoutManager = linearLayoutManager

            val clientCodeAdapter =
                ClientCodeAdapter(clientCodes, this)
            clientCodeAdapter.setClientCodeClickedListener(this)
            clientCodeRecycler.adapter = clientCodeAdapter
        }

        findViewById<ImageButton>(R.id.backButtonPressed).setOnClickListener {
            onBackPressed()
        }

        findViewById<FloatingActionButton>(R.id.floatingActionButton).setOnClickListener {
            // FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing ClientCodeActivity
            // in the task instead of stacking a second copy.
            startActivity(Intent(this, ClientCodeActivity::class.java).apply {
                // The "previous" extra tells ClientCodeActivity it was opened to add a code.
                putExtra("previous", "AddClientCode")
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            })
        }
    }

    override fun onClientCodeClickedListener(position: Int) {
        startActivity(Intent(this, ClientCodeDetailActivity::class.java).apply {
            // position indexes clientCodes, the same list the adapter was built from.
            putExtra("clientCode", clientCodes[position])
        })
    }
}
