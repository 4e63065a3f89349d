// Stand-in for com.irozon.sneaker (not served): a banner with a title and a message at the top of the activity's window.
package com.irozon.sneaker

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment

/**
 * Red for an error, green for a success, white text; the banner hides itself after 3 seconds and
 * replaces one still showing.
 */
class Sneaker private constructor(private val activity: Activity) {
    private var title: String? = ""
    private var message: String? = ""
    /** In dp; 0 fits the texts. */
    private var height = 0

    fun setTitle(title: String?): Sneaker {
        this.title = title
        return this
    }

    fun setMessage(message: String?): Sneaker {
        this.message = message
        return this
    }

    fun setHeight(height: Int): Sneaker {
        this.height = height
        return this
    }

    fun sneakError() = sneak(Color.rgb(0xC6, 0x28, 0x28))

    fun sneakSuccess() = sneak(Color.rgb(0x2E, 0x7D, 0x32))

    /**
     * This is private and takes a color value in this stub, while the library's public sneak takes
     * a color resource ID.
     */
    private fun sneak(color: Int) {
        val decor = activity.window.decorView as ViewGroup
        decor.findViewWithTag<LinearLayout>(TAG)?.let { decor.removeView(it) }
        val density = activity.resources.displayMetrics.density
        val padding = (16 * density).toInt()
        val banner = LinearLayout(activity).apply {
            tag = TAG
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_VERTICAL
            setBackgroundColor(color)
            setPadding(padding, padding, padding, padding)
            addView(TextView(activity).apply {
                text = title
                textSize = 16f
                setTypeface(typeface, Typeface.BOLD)
                setTextColor(Color.WHITE)
            })
            addView(TextView(activity).apply {
                text = message
                textSize = 14f
                setTextColor(Color.WHITE)
            })
        }
        val bannerHeight = if (height > 0) (height * density).toInt() else ViewGroup.LayoutParams.WRAP_CONTENT
        decor.addView(banner, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bannerHeight, Gravity.TOP))
        // The delay is always 3000 ms here; the library changes it with setDuration and can turn
        // hiding off with autoHide.
        banner.postDelayed({ decor.removeView(banner) }, 3000)
    }

    companion object {
        private const val TAG = "sneaker"

        @JvmStatic
        fun with(activity: Activity) = Sneaker(activity)

        @JvmStatic
        fun with(fragment: Fragment) = Sneaker(fragment.requireActivity())
    }
}
