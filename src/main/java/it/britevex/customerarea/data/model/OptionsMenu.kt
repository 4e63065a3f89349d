/*
 * Pairs an option label with its Drawable icon.
 */
package it.britevex.customerarea.data.model

import android.graphics.drawable.Drawable

data class OptionsMenu(

val optionName: String,
val icon: Drawable

)
