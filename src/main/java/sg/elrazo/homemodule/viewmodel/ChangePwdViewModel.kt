/*
 * Holds the old, new and confirm password values and sends them to RetrofitUtils.resetPwd. A
 * mismatch between new and confirm shows a toast and stops before loading starts. On success it
 * shows a success toast and sets resetSuccess to true; nothing sets it to false.
 */
package sg.elrazo.homemodule.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import sg.elrazo.commonmodule.BaseApplication
import sg.elrazo.commonmodule.CommonViewModel
import sg.elrazo.commonmodule.net.RetrofitUtils
import sg.elrazo.homemodule.R

/**
 *重置密码viewModel
 */
class ChangePwdViewModel : CommonViewModel() {

    var oldPwd = MutableLiveData<String>()
    var newPwd = MutableLiveData<String>()
    var confirmPwd = MutableLiveData<String>()

    var resetSuccess = MutableLiveData<Boolean>()

    fun resetPwd() {
        viewModelScope.launch {
            try {
                // Two null values compare equal and pass this check.
                if (newPwd.value != confirmPwd.value) {
                    toastTips.value = BaseApplication.appContext.resources.getString(R.string.pwd_not_equals_tips)
                    return@launch
                }
                loadingState.value = true
                val params = HashMap<String, String>()
                // !! throws if a value was never set, and the catch below hands that exception to
                // netFailure.
                params["oldPassword"] = oldPwd.value!!
                params["newPassword"] = newPwd.value!!
                params["confirmPassword"] = confirmPwd.value!!
                val netData = RetrofitUtils.resetPwd(params)
                if (netSuccess(netData)) {
                    toastSuccessTips.postValue(BaseApplication.appContext.resources.getString(R.string.password_save_success_tips))
                    resetSuccess.value = true
                }
            } catch (e: Exception) {
                netFailure(e)
            }
        }
    }
}
