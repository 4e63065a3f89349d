/*
 * AndroidViewModel that keeps the Application in a public mutable property and holds no other
 * state.
 */
package it.britevex.customerarea.ui

import android.app.Application
import androidx.lifecycle.AndroidViewModel

class StartActivityViewModel(context: Application) : AndroidViewModel(context) {

    var context : Application = context



}
