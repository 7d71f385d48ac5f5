/*
 * Loads the door devices a vehicle may be let through and then asks the server to open one of
 * them. getEntryList_2 fetches the device list, keeps only some entries and publishes them in
 * entryList. openDoor then picks a device by its position in that list, builds the request from
 * vehicle, addVehicleSearchModel and the stored email, and signals openDoorSuccess. Callers must
 * fill entryList and set addVehicleSearchModel before calling openDoor.
 */
package sg.elrazo.vehiclemodule.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import kotlinx.coroutines.launch
import sg.elrazo.commonmodule.BaseApplication
import sg.elrazo.commonmodule.CommonViewModel
import sg.elrazo.commonmodule.datastores.DataStores
import sg.elrazo.commonmodule.net.RetrofitUtils
import sg.elrazo.vehiclemodule.R
import sg.elrazo.vehiclemodule.model.AddVehicleSearchModel
import sg.elrazo.vehiclemodule.model.OpenDoorBtnModel

class RegisterVehicleViewModel : CommonViewModel(){
    var vehicle : String = ""
    val entryList : MutableLiveData<List<OpenDoorBtnModel>> by lazy { MutableLiveData()}
    var addVehicleSearchModel : AddVehicleSearchModel? = null
    var openDoorSuccess : MutableLiveData<Boolean> =  MutableLiveData()
    fun getEntryList_2() {
        viewModelScope.launch {
            try {
                loadingState.value = true

                val response = RetrofitUtils.deviceList()
                if (netSuccess(response)) {
                    val list = ArrayList<OpenDoorBtnModel>()
                    response.data?.forEach { entry ->
                        val model = Gson().fromJson(entry, OpenDoorBtnModel::class.java)
                        // Keeps only devices whose vehicleAccess is 0; for three entries with 0, 1
                        // and 0, entryList gets two items.
                        if (model.vehicleAccess == 0)
                            list.add(model)
                    }
                    entryList.value = list
                }
            } catch (e: Exception) {
                netFailure(e)
            }
        }
    }

    fun openDoor(deviceIdNum: Int) {
        viewModelScope.launch {
            loadingState.value = true
            try {
                val params = HashMap<String, Any?>()
                // deviceIdNum is a position in the filtered entryList, not a device id. A null
                // list or an out-of-range index throws, and the catch below passes it to
                // netFailure.
                params["deviceId"] = entryList.value!![deviceIdNum].deviceId
                params["status"] = 1
                params["carPlateNo"] = vehicle

                // A unitId of -1 is treated as unset, so the key is left out rather than sent as
                // -1.
                if (addVehicleSearchModel?.unitId != null && addVehicleSearchModel?.unitId != -1) params["unitId"] = addVehicleSearchModel?.unitId!!
                if (!addVehicleSearchModel?.contactNumber.isNullOrEmpty()) params["phoneNo"] = addVehicleSearchModel?.contactNumber!!
                // vehicleTypeId is always sent. A null model or field throws here, which ends up
                // in netFailure without any request.
                params["vehicleTypeId"] = addVehicleSearchModel?.vehicleTypeId!!
                params["createBy"] = DataStores.getEmail()
                params["updateBy"] = DataStores.getEmail()
                if (addVehicleSearchModel?.invitationId != null && addVehicleSearchModel?.invitationId != -1) params["invitationId"] = addVehicleSearchModel?.invitationId!!

                val response = RetrofitUtils.openDoor(params)
                if (netSuccess(response)) {
                    toastSuccessTips.value = BaseApplication.appContext.resources.getString(R.string.open_door_save_success_tips)
                    // This is set only when the response counts as a success. A failed response
                    // leaves it unchanged.
                    openDoorSuccess.value = true
                }
            } catch (e: Exception) {
                netFailure(e)
            }
        }
    }
}
