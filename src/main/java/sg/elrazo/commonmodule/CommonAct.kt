package sg.elrazo.commonmodule

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsetsController
import androidx.databinding.ViewDataBinding
import androidx.viewbinding.ViewBinding

/**
 * Base of every screen: builds the view in initView, then observes the view model's shared state.
 */
abstract class CommonAct : BaseAct() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView(savedInstanceState)
        initObserve()
    }

    fun setBinding(binding: ViewBinding) {
        setContentView(binding.root)
        // A data binding follows its view model's LiveData only with a lifecycle owner.
        (binding as? ViewDataBinding)?.lifecycleOwner = this
    }

    /**
     * White status bar with dark icons, so the icons stay readable.
     */
    fun setAndroidNativeLightStatusBar() {
        window.statusBarColor = Color.WHITE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.setSystemBarsAppearance(
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
            )
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            window.decorView.systemUiVisibility =
                window.decorView.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }
}
