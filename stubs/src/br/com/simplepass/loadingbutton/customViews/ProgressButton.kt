// Stand-in for br.com.simplepass.loadingbutton (not served): a button that shows work in progress.
package br.com.simplepass.loadingbutton.customViews

import android.graphics.Bitmap

interface ProgressButton {
    fun startAnimation()

    fun revertAnimation()

    fun doneLoadingAnimation(fillColor: Int, bitmap: Bitmap)

    fun setSpinningBarColor(color: Int)
}
