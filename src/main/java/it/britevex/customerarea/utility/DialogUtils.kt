/*
 * Builds and shows styled AlertDialogs in one call: one variant has confirm and cancel buttons,
 * the other only confirm. Each button runs its optional callback and then dismisses. Null labels
 * fall back to the generic yes and no strings.
 */
package it.britevex.customerarea.utility

import android.app.AlertDialog
import android.content.Context
import it.britevex.customerarea.R

class DialogUtils {

    companion object {

        /**
         * With cancelable true the back key closes the dialog without running either callback.
         */
        fun createAndShowDialog2Btns(
            context: Context,
            title: String,
            message: String,
            yes_label: String?,
            cancel_label: String?,
            cancelable: Boolean,
            onPositiveAction: (() -> Unit)?,
            onNegativeAction: (() -> Unit)?,
        ) {
            AlertDialog.Builder(context, R.style.AlertDialogCustom)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(yes_label ?: context.getString(R.string.generic_yes_label)) { dialog, _ ->
                    onPositiveAction?.invoke()
                    // The callback runs before dismiss, so it sees the dialog still showing.
                    dialog.dismiss()
                }
                .setNegativeButton(cancel_label ?: context.getString(R.string.generic_no_label)) { dialog, _ ->
                    onNegativeAction?.invoke()
                    dialog.dismiss()
                }
                .setCancelable(cancelable)
                .create().show()
        }



        /**
         * Single-button variant: the only way to run onPositiveAction is the confirm button.
         */
        fun createAndShowDialog1Btns(
            context: Context,
            title: String,
            message: String,
            yes_label: String?,
            cancelable: Boolean,
            onPositiveAction: (() -> Unit)?
        ) {
            AlertDialog.Builder(context, R.style.AlertDialogCustom)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(yes_label ?: context.getString(R.string.generic_yes_label)) { dialog, _ ->
                    onPositiveAction?.invoke()
                    dialog.dismiss()
                }
                .setCancelable(cancelable)
                .create().show()
        }


    }
}
