/*
 * Shows a small popup dialog anchored just below a given view, offering a paste action. onStart
 * positions the window from the anchor's location, removes the dialog's background and padding,
 * and wires the text item to run onPasteClick and then close.
 */
package com.talravan.separatededittext

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat

class PasteDialog(context: Context, private val view: View) : Dialog(context) {

    /**
     * Runs when the paste text is tapped; if it is left null, a tap only dismisses the dialog.
     */
    var onPasteClick: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_paste)
    }

    override fun onStart() {
        super.onStart()
        val location = IntArray(2)
        view.getLocationInWindow(location)

        window?.let { window ->
            window.setDimAmount(0.2f)
            val params = window.attributes
            params.x = location[0]
            // Places the dialog 65% of the way down the anchor; for example, an anchor at y 300
            // with height 100 gives y 365.
            params.y = location[1] + (view.height * 0.65).toInt()
            window.attributes = params

            // set gravity to top + left
            window.setGravity(Gravity.START or Gravity.TOP)
            // set background is transparent to make dialog become popup

            window.decorView.apply {
                setBackgroundColor(
                    ContextCompat.getColor(
                        context, android.R.color.transparent
                    )
                )
                setPadding(0, 0, 0, 0)
            }
        }

        findViewById<TextView>(R.id.text).setOnClickListener {
            onPasteClick?.invoke()
            dismiss()
        }
    }
}
