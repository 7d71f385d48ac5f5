/*
 * Loads the vehicle type list and looks up a car plate to see whether it is already registered.
 * search stores the parsed lookup in searchResponse and posts true to isRegister when the response
 * carries data. It posts false when the data is empty or the call fails. deviceId, vehicleId and
 * vehicle are only held here for callers to read and set.
 */
package sg.elrazo.vehiclemodule.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import kotlinx.coroutines.launch
import sg.elrazo.commonmodule.CommonViewModel
import sg.elrazo.commonmodule.net.RetrofitUtils
import sg.elrazo.vehiclemodule.model.AddVehicleSearchModel
import sg.elrazo.vehiclemodule.model.VehicleTypeModel

class VehicleTypeViewModel : CommonViewModel() {
    val vehicleList : MutableLiveData<List<VehicleTypeModel>> by lazy { MutableLiveData() }
    var searchResponse : AddVehicleSearchModel?=null
    var isRegister : MutableLiveData<Boolean> = MutableLiveData()
    var deviceId = -1
    var vehicleId = -1
    var vehicle : String =""
    fun getList() {
        viewModelScope.launch {
            try {
                loadingState.value = true
                val response = RetrofitUtils.vehicleTypeList()
                if (netSuccess(response)) {
                    val datas = ArrayList<VehicleTypeModel>()

                    response.data?.forEach { entry ->
                        val model = Gson().fromJson(entry, VehicleTypeModel::class.java)
                        datas.add(model)
                    }
                    // postValue hands the list to observers asynchronously, unlike the direct
                    // value assignment in the sibling view model.
                    vehicleList.postValue(datas)
                }
            } catch (e: Exception) {
                netFailure(e)
            }
        }
    }

    fun search(carPlateNo : String) {
        viewModelScope.launch {
            try {
                loadingState.value = true
                val params = hashMapOf<String, Any>(
                    "carPlateNo" to carPlateNo
                )

                val response = RetrofitUtils.addVehicleSearch(params)
                if (netSuccess(response)) {
                   response.data?.let {
                            searchResponse = Gson().fromJson(it, AddVehicleSearchModel::class.java)
                            isRegister.postValue(true)
                            // Leaving the coroutine here gives the let block the type Nothing, so
                            // the run branch below runs only when data is null.
                            return@launch
                       }?: kotlin.run{
                       isRegister.postValue(false)
                   }

                } else {
                    isRegister.postValue(false)
                }

            } catch (e: Exception) {
                // An exception posts nothing to isRegister, so observers see no result for this
                // search.
                netFailure(e)
            }
        }
    }
}
