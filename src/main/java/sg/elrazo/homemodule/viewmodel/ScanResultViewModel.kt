/*
 * Looks up the scanned qrCode with the server and publishes the decoded ScanCodeModel. It signals
 * the screen to close through finishAct when netSuccess rejects the reply, when the server answers
 * with code 227, or when the request throws.
 */
package sg.elrazo.homemodule.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import kotlinx.coroutines.launch
import sg.elrazo.commonmodule.CommonViewModel
import sg.elrazo.commonmodule.net.RetrofitUtils
import sg.elrazo.homemodule.model.ScanCodeModel

class ScanResultViewModel : CommonViewModel() {

    /**
     * Must be set before getScanCode, which sends it as the qrCode parameter.
     */
    var qrCode = ""
    val scanModel = MutableLiveData<ScanCodeModel>()
    val finishAct = MutableLiveData<Boolean>()

    fun getScanCode() {
        viewModelScope.launch {
            try {
                val param = hashMapOf<String, Any>().apply {
                    put("qrCode", qrCode)
                }
                val result = RetrofitUtils.scanCode(param)
                if (netSuccess(result)) {
                    // Code 227: show the server message and close the screen
                    if (result.code == 227) {
                        toastTips.postValue(result.msg)
                        finishAct.postValue(true)
                        return@launch
                    }
                    // Null data leaves scanModel unchanged and does not close the screen.
                    result.data?.let {
                        scanModel.value = Gson().fromJson(it, ScanCodeModel::class.java)
                    }
                } else finishAct.postValue(true)
            } catch (e: Exception) {
                finishAct.postValue(true)
                netFailure(e)
            }
        }
    }
}
