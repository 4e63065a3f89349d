// Stand-in for br.com.simplepass.loadingbutton (not served): a button that turns into a spinner, then into a done mark.
package br.com.simplepass.loadingbutton.customViews

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * Idle: the button as laid out. Progress: no text, disabled, an arc in the spinning bar colour.
 * Done: filled with the given colour and the bitmap in the middle. Revert goes back to idle.
 */
class CircularProgressButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.buttonStyle
) : AppCompatButton(context, attrs, defStyleAttr), ProgressButton {

    private enum class State { IDLE, PROGRESS, DONE }

    private var state = State.IDLE
    private var idleText: CharSequence? = null
    private var idleBackground: Drawable? = null
    private var doneBitmap: Bitmap? = null
    private val barPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 4 * resources.displayMetrics.density
        color = Color.BLACK
    }

    override fun setSpinningBarColor(color: Int) {
        barPaint.color = color
        invalidate()
    }

    override fun startAnimation() {
        leaveIdle()
        state = State.PROGRESS
        doneBitmap = null
        isEnabled = false
        invalidate()
    }

    override fun doneLoadingAnimation(fillColor: Int, bitmap: Bitmap) {
        leaveIdle()
        state = State.DONE
        doneBitmap = bitmap
        setBackgroundColor(fillColor)
        isEnabled = true
        invalidate()
    }

    override fun revertAnimation() {
        if (state == State.IDLE) return
        state = State.IDLE
        doneBitmap = null
        text = idleText
        background = idleBackground
        isEnabled = true
    }

    private fun leaveIdle() {
        if (state == State.IDLE) {
            idleText = text
            idleBackground = background
        }
        text = ""
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val size = minOf(width, height) * 0.6f
        val box = RectF((width - size) / 2, (height - size) / 2, (width + size) / 2, (height + size) / 2)
        when (state) {
            State.PROGRESS -> canvas.drawArc(box, -90f, 270f, false, barPaint)
            State.DONE -> doneBitmap?.let { canvas.drawBitmap(it, null as Rect?, box, null) }
            State.IDLE -> {}
        }
    }
}
