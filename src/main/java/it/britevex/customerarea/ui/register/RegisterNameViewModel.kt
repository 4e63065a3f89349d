/*
 * Holds the registration name, surname and email, and checks that neither name is blank. The
 * results are exposed as LiveData that the layout binding can observe.
 */
package it.britevex.customerarea.ui.register

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class RegisterNameViewModel : ViewModel() {
    var userName: String? = null
    var userSurname: String? = null
    var userEmail: String? = null
    private val _checkName = MutableLiveData(false)
    val checkName: LiveData<Boolean>
        get() = _checkName
    private val _checkSurName = MutableLiveData(false)
    val checkSurName: LiveData<Boolean>
        get() = _checkSurName

    fun checkNameAndSurname(): Pair<Boolean, Boolean> {
        // isNullOrBlank counts null, "" and whitespace-only text like "  " as missing, so each
        // gives false.
        _checkName.value = !userName.isNullOrBlank()
        _checkSurName.value = !userSurname.isNullOrBlank()
        return Pair(_checkName.value!!, _checkSurName.value!!)
    }
}
