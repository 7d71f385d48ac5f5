/*
 * An EditText that shows a close icon at its right edge and empties its text when the icon is
 * pressed. Each constructor loads the same icon, sizes it and sets it as the right compound
 * drawable. onTouchEvent then tests touch-downs against that drawable's width.
 */
package sg.elrazo.commonmodule.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.content.ContextCompat
import sg.elrazo.commonmodule.R

class ClearEditText : AppCompatEditText {

    constructor(context: Context) : super(context) {
        val searchDrawable = ContextCompat.getDrawable(context, R.drawable.ic_close)
        // setCompoundDrawables uses the drawable's bounds as given, so they are set to the
        // intrinsic size here.
        searchDrawable?.setBounds(0, 0, searchDrawable.intrinsicWidth, searchDrawable.intrinsicHeight)
        setCompoundDrawables(null, null, searchDrawable, null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        val searchDrawable = ContextCompat.getDrawable(context, R.drawable.ic_close)
        searchDrawable?.setBounds(0, 0, searchDrawable.intrinsicWidth, searchDrawable.intrinsicHeight)
        setCompoundDrawables(null, null, searchDrawable, null)
    }

    constructor(context: Context, attrs: AttributeSet?,style:Int) : super(context, attrs,style) {
        val searchDrawable = ContextCompat.getDrawable(context, R.drawable.ic_close)
        searchDrawable?.setBounds(0, 0, searchDrawable.intrinsicWidth, searchDrawable.intrinsicHeight)
        setCompoundDrawables(null, null, searchDrawable, null)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // Index 2 is the right-hand drawable in the left, top, right, bottom array.
        if (event.action == MotionEvent.ACTION_DOWN && compoundDrawables[2] != null) {
            val clickArea = compoundDrawables[2]
            // The hit area is every x past width minus right padding minus icon width, over the
            // full height. For example, width 600, padding 20 and icon width 48 clear on any x
            // above 532.
            if (event.x > width - paddingRight - clickArea!!.intrinsicWidth){
                setText("")
                // The press is not passed to super, so the editor does not handle this down event
                // itself.
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}
