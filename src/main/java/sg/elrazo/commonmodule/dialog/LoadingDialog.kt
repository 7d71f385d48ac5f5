package sg.elrazo.commonmodule.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import sg.elrazo.commonmodule.databinding.DialogLoadingBinding

/**
 * Shown while a request runs; only the caller can close it, since BaseAct keeps the instance.
 */
class LoadingDialog(context: Context) : Dialog(context) {

    lateinit var mBind: DialogLoadingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBind = DialogLoadingBinding.inflate(layoutInflater)
        setContentView(mBind.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setCancelable(false)
        (mBind.imageLoading.background as AnimationDrawable).start()
    }
}
