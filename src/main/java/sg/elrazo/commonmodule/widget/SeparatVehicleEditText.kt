package sg.elrazo.commonmodule.widget

import android.content.ClipboardManager
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.text.InputFilter
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import com.talravan.separatededittext.PasteDialog
import sg.elrazo.commonmodule.R

/**
 * Plate field that draws each character in its own box; the next box to fill is highlighted while
 * focused. A long press offers to paste the clipboard's text.
 */
class SeparatVehicleEditText : AppCompatEditText {
    private val boxCount = 8
    private val density = resources.displayMetrics.density
    private val boxPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * density
    }
    private val charPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val boxRect = RectF()

    constructor(context: Context) : super(context) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, style: Int) : super(context, attrs, style) {
        init()
    }

    private fun init() {
        isCursorVisible = false
        filters = arrayOf<InputFilter>(InputFilter.LengthFilter(boxCount))
        setOnLongClickListener {
            val dialog = PasteDialog(context, this)
            dialog.onPasteClick = { paste() }
            dialog.show()
            true
        }
    }

    private fun paste() {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = clipboard.primaryClip
        if (clip != null && clip.itemCount > 0) {
            setText(clip.getItemAt(0).coerceToText(context))
        }
    }

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        // The cursor is hidden, so it is kept at the end: typing always fills the next box.
        val length = text?.length ?: 0
        if (text != null && (selStart != length || selEnd != length)) {
            setSelection(length)
            return
        }
        super.onSelectionChanged(selStart, selEnd)
    }

    override fun onDraw(canvas: Canvas) {
        val value = text?.toString() ?: ""
        val gap = 6 * density
        val half = boxPaint.strokeWidth / 2
        val boxWidth = (width - paddingLeft - paddingRight - gap * (boxCount - 1)) / boxCount
        charPaint.textSize = textSize
        charPaint.color = currentTextColor
        for (i in 0 until boxCount) {
            val left = paddingLeft + i * (boxWidth + gap)
            boxRect.set(left + half, paddingTop + half, left + boxWidth - half, height - paddingBottom - half)
            boxPaint.color = ContextCompat.getColor(
                context,
                if (isFocused && i == minOf(value.length, boxCount - 1)) R.color.color_2f8eff else R.color.color_b8bcc8
            )
            canvas.drawRoundRect(boxRect, 4 * density, 4 * density, boxPaint)
            if (i < value.length) {
                val baseline = boxRect.centerY() - (charPaint.descent() + charPaint.ascent()) / 2
                canvas.drawText(value, i, i + 1, boxRect.centerX(), baseline, charPaint)
            }
        }
    }
}
