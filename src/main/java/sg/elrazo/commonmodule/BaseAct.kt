/*
 * Base activity that reacts to a CommonViewModel's LiveData by showing or hiding one loading
 * dialog and showing styled toasts. On a back-to-login signal it clears stored data, opens the
 * login route and finishes the task's activities. Subclasses supply the view model and call
 * initObserve.
 */
package sg.elrazo.commonmodule

import android.os.Bundle
import android.view.MotionEvent
import androidx.appcompat.app.AppCompatActivity
import com.hjq.toast.ToastUtils
import com.sankuai.waimai.router.common.DefaultUriRequest
import kotlinx.coroutines.runBlocking
import sg.elrazo.commonmodule.datastores.DataStores
import sg.elrazo.commonmodule.dialog.LoadingDialog
import sg.elrazo.commonmodule.jump.LoginJumpConstants
import sg.elrazo.commonmodule.utils.KeyboardsUtils

abstract class BaseAct : AppCompatActivity() {

    private var loadingDialog: LoadingDialog? = null;
    abstract fun mViewModel(): CommonViewModel;

    /**
     * Observers are bound to this activity's lifecycle, so they fire only while it is active. Each
     * call adds another set of observers, so call it once.
     */
    fun initObserve() {
        val model = mViewModel()
        model.backLogin.observe(this) {
            if (it) {
                // Blocks until clearing finishes, so the store is cleared before the login route
                // starts.
                runBlocking {
                    DataStores.clear()  //clear datastore
                }

                DefaultUriRequest(this, LoginJumpConstants.LOGIN_MODULE_LOGIN).start()
                finishAffinity()
            }
        }

        model.loadingState.observe(this) {
            // Compares with true and false explicitly, so a null value changes nothing.
            if (it == true) {
                showLoading()
            } else if (it == false) {
                hideLoading()
            }
        }

        model.toastTips.observe(this) {
            showToast(it)
        }
        model.toastSuccessTips.observe(this) {
            showSuccessToast(it)
        }
        model.toastWifiTips.observe(this) {
            showWifiToast(it)
        }
    }

    /**
     * On each press, hides the keyboard if KeyboardsUtils says the touch calls for it, then always
     * passes the event on so views still receive it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus
            if (v != null && KeyboardsUtils.isShouldHideKeyboard(v, ev)) {
                KeyboardsUtils.hideKeyboard(v);
            }
        }

        return super.dispatchTouchEvent(ev);

    }

    fun showToast(text: String) {
        ToastUtils.setView(R.layout.toast_dialog)
        ToastUtils.show(text)
    }

    fun showSuccessToast(text: String) {
        ToastUtils.setView(R.layout.toast_success_dialog)
        ToastUtils.show(text)
    }

    fun showFailToast(text: String) {
        ToastUtils.setView(R.layout.toast_fail_dialog)
        ToastUtils.show(text)
    }

    fun showWaringToast(text: String) {
        ToastUtils.setView(R.layout.toast_warning_dialog)
        ToastUtils.show(text)
    }

    fun showBusyToast(text: String) {
        ToastUtils.setView(R.layout.toast_busy_dialog)
        ToastUtils.show(text)
    }

    fun showWifiToast(text: String) {
        ToastUtils.setView(R.layout.toast_wifi_dialog)
        ToastUtils.show(text)
    }

    fun showLoading() {
        // Keeps a single dialog, so repeated calls while it exists do nothing; hideLoading clears
        // the field so the next call creates a new one.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog(this)
            loadingDialog!!.show()
        }
    }

    fun hideLoading() {
        if (loadingDialog != null) {
            loadingDialog!!.dismiss()
            loadingDialog = null
        }
    }

    abstract fun initView(savedInstanceState: Bundle?)
}
