/*
 * Base view model that turns network results into LiveData events read by BaseAct: loading off,
 * toast texts and a back-to-login flag. netSuccess judges a response by its code and returns
 * whether the caller may use the data. netFailure maps an exception to a message.
 */
package sg.elrazo.commonmodule

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import sg.elrazo.commonmodule.net.BaseResponse
import sg.elrazo.commonmodule.utils.NetUtils

abstract class CommonViewModel : ViewModel() {
    var loadingState: MutableLiveData<Boolean> = MutableLiveData()
    var toastTips: MutableLiveData<String> = MutableLiveData()
    var toastSuccessTips: MutableLiveData<String> = MutableLiveData()
    var toastWifiTips: MutableLiveData<String> = MutableLiveData()
    var backLogin: MutableLiveData<Boolean> = MutableLiveData()

    fun netSuccess(response: BaseResponse<*>): Boolean {
        var result = false;
        // Set directly rather than posted, so this must run on the main thread.
        loadingState.value = false;
        if (response.code in 200..299) {
            // Within 2xx, only 226 fails; for example, 200 returns true, while 226 shows the
            // message and sends the user to login.
            if (response.code == 226) {
                toastTips.postValue("${response.msg}");
                backLogin.postValue(true);
            } else {
                result = true
            }
        } else if (response.code == 403 || response.code == 401) {
            toastTips.postValue("The account is logged in by another device!")
            backLogin.postValue(true)
        } else {
            // Other codes show the server message, unless the text is exactly "Data is null".
            if (response.msg != "Data is null") {
                toastTips.postValue("${response.msg}")
            }

        }
        return result
    }

    fun netFailure(e: Exception) {
        loadingState.postValue(false);
        // Timeout and connect exceptions are both IOException subtypes, so they are tested before
        // the general IOException branch.
        if (e is SocketTimeoutException) {
            toastTips.postValue("Time Out")
        } else if (e is ConnectException) {
            if (NetUtils.getNetWorkState() == 0) {
                toastWifiTips.postValue("No network")
            } else {
                toastTips.postValue("The system is busy, please try again!")
            }
        } else if (e is IOException) {
            toastTips.postValue("Operation Failed")
        } else {
            toastTips.postValue(e.message)
        }
    }
}
