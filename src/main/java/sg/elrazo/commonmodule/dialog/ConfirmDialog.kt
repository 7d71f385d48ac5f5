/*
 * Shows a centred dialog with a given message that the back key and outside taps cannot close.
 * Cancel just closes it; OK closes it and then runs the caller's onConfirmListener, which must be
 * assigned before the user taps.
 */
package sg.elrazo.commonmodule.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.WindowManager
import sg.elrazo.commonmodule.databinding.DialogTipsBinding

class ConfirmDialog(context: Context,private val tips:String) : Dialog(context) {

    lateinit var mBind: DialogTipsBinding
    lateinit var onConfirmListener: () -> Unit

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBind = DialogTipsBinding.inflate(layoutInflater)
        setContentView(mBind.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val params = window?.attributes
        // Width is 70% of the screen width, truncated, so a 1080 px wide display gives 756 px; the
        // height wraps the content.
        params!!.width = (context.resources.displayMetrics.widthPixels * 0.7).toInt()
        params.height = WindowManager.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.CENTER
        window?.attributes = params
        setCancelable(false)
        mBind.tipsDialog.text =tips
        mBind.cancelDialog.setOnClickListener { dismiss() }
        mBind.okDialog.setOnClickListener {
            // With no listener set, OK neither dismisses nor does anything, so the dialog stays up
            // until cancel is tapped.
            if (::onConfirmListener.isInitialized) {
                dismiss()
                onConfirmListener()
            }
        }
    }
}
