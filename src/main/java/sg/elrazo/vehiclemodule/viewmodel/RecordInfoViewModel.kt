/*
 * Loads parking info for vehicleId, parses it into infoModel and then sets requestSuccess to true.
 */
package sg.elrazo.vehiclemodule.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import kotlinx.coroutines.launch
import sg.elrazo.commonmodule.CommonViewModel
import sg.elrazo.commonmodule.net.RetrofitUtils
import sg.elrazo.vehiclemodule.model.RecordInfoModel

class RecordInfoViewModel: CommonViewModel() {

    var infoModel: RecordInfoModel? = null
    var deviceId = -1
    /**
     * Defaults to -1 and should be set before getParkInfo, since it is sent as is.
     */
    var vehicleId = -1
    val requestSuccess = MutableLiveData<Boolean>()

    fun getParkInfo() {
        viewModelScope.launch {
            try {
                loadingState.postValue(true)
                val map = hashMapOf(
                    "vehicleId" to vehicleId
                )
                val body = RetrofitUtils.parkInfo(map)
                if (netSuccess(body)) {
                    // Parsed before requestSuccess is set, so observers of true can read
                    // infoModel.
                    infoModel = Gson().fromJson(body.data, RecordInfoModel::class.java)
                    requestSuccess.value = true
                }
            }catch (e: Exception) {
                netFailure(e)
            }
        }
    }
}
