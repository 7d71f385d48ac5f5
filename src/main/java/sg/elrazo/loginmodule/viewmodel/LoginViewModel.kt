/*
 * Logs in with the account and password held in the LiveData fields, running the request on
 * viewModelScope. A successful reply is parsed into LoginModel, and its values are saved to
 * DataStores before loginSuccess is set to 0 to signal the observer. Any exception goes to
 * netFailure.
 */
package sg.elrazo.loginmodule.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import kotlinx.coroutines.launch
import sg.elrazo.commonmodule.CommonViewModel
import sg.elrazo.commonmodule.datastores.DataStores
import sg.elrazo.commonmodule.net.RetrofitUtils
import sg.elrazo.loginmodule.model.LoginModel

class LoginViewModel : CommonViewModel() {

    var account = MutableLiveData<String>()
    var pwd = MutableLiveData<String>()
    var loginSuccess = MutableLiveData<Int>()

    fun login() {
        viewModelScope.launch {
            try {
                loadingState.value = true
                // Both `!!` reads throw if account or pwd was never set, and that exception is
                // caught below and sent to netFailure.
                val map = hashMapOf(
                    "email" to account.value!!,
                    "password" to pwd.value!!
                )
                val response = RetrofitUtils.login(map)
                // On a failed or empty response nothing is stored and loginSuccess keeps its old
                // value.
                if (netSuccess(response) && response.data != null) {
                    val model = Gson().fromJson<LoginModel>(
                        response.data,
                        LoginModel::class.java
                    )
                    DataStores.setEmail(account.value!!)
                    DataStores.setToken(model.token)
                    DataStores.setCondoName(model.condoName)
                    DataStores.setIsIU(model.isIU)
                    loginSuccess.value = 0
                }
            } catch (e: Exception) {
                netFailure(e)
            }
        }
    }
}
