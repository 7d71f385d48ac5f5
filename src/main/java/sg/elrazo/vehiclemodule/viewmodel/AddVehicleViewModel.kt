/*
 * Searches by car plate and reports whether the backend returned vehicle data. A null data field
 * means false; otherwise the parsed model is stored first and then true is posted.
 */
package sg.elrazo.vehiclemodule.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import kotlinx.coroutines.launch
import sg.elrazo.commonmodule.CommonViewModel
import sg.elrazo.commonmodule.net.RetrofitUtils
import sg.elrazo.vehiclemodule.model.AddVehicleSearchModel

class AddVehicleViewModel : CommonViewModel() {

    var isRegister = MutableLiveData<Boolean>()
    var searchResponse : AddVehicleSearchModel? = null

    /**
     * Exceptions go to netFailure; when netSuccess is false, isRegister gets no new value.
     */
    fun search(carPlateNo: String) {
        viewModelScope.launch {
            try {
                loadingState.value = true
                val map = hashMapOf(
                    "carPlateNo" to carPlateNo
                )
                val response = RetrofitUtils.addVehicleSearch(map)
                if (netSuccess(response)) {
                    isRegister.postValue(if(response.data == null) {
                        false
                    }else {
                        // Assigned before the value is posted, so an observer that sees true can
                        // read searchResponse.
                        searchResponse = Gson().fromJson(response.data, AddVehicleSearchModel::class.java)
                        true
                    })
                }
            }catch (e: Exception) {
                netFailure(e)
            }
        }
    }
}
