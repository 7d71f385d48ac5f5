/*
 * Fetches details for one vehicle. The caller sets vehicleId, then calls getParkInfo, which posts
 * the loading flag and sends the id to parkInfo. On a successful response it parses the data into
 * infoModel and sets requestSuccess to true. Exceptions go to netFailure.
 */
package sg.elrazo.parkrecordmodule.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import kotlinx.coroutines.launch
import sg.elrazo.commonmodule.CommonViewModel
import sg.elrazo.commonmodule.net.RetrofitUtils
import sg.elrazo.parkrecordmodule.models.ParkingInfoModel

class ParkingInfoViewModel:CommonViewModel() {



    var infoModel:ParkingInfoModel? = null //车辆信息
    /**
     * Stays -1 until assigned, and getParkInfo sends whatever value is here.
     */
    var vehicleId = -1// 车辆id
    val requestSuccess = MutableLiveData<Boolean>() //请求成功


    fun getParkInfo() {

        viewModelScope.launch {
            try {
                loadingState.postValue(true)

                val body = hashMapOf(
                    "vehicleId" to vehicleId,
                )

                val response = RetrofitUtils.parkInfo(body)
                if (netSuccess(response)) {

                    infoModel = Gson().fromJson(response.data, ParkingInfoModel::class.java)
                    requestSuccess.value = true

                }


            } catch (e: Exception) {

                netFailure(e)

            }

        }

    }


}
