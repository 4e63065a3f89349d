package it.britevex.customerarea.utility.extensions

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText

/**
 * Log tag of any object: its class's simple name. Both call forms are used, getTAG() on a
 * receiver and getTAG(obj); the JVM names keep them apart.
 */
@get:JvmName("tagOf")
val Any.TAG: String
    get() = this.javaClass.simpleName

fun Any.getTAG(): String = this.javaClass.simpleName

@JvmName("getTAGOf")
fun getTAG(obj: Any): String = obj.javaClass.simpleName

fun View.visible() {
    visibility = View.VISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

@JvmName("goneView")
fun gone(view: View) {
    view.visibility = View.GONE
}

fun View.invisible() {
    visibility = View.INVISIBLE
}

/**
 * Calls block with the new text after every change.
 */
fun EditText.afterTextChanged(block: (String) -> Unit) {
    addTextChangedListener(object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(editable: Editable?) {
            block(editable.toString())
        }
    })
}
