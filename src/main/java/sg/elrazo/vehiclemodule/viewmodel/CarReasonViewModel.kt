/*
 * Supports choosing an exit device and a reason for a vehicle record, then either opening that
 * exit with remarks or only saving remarks. isIU_2 reads a stored flag and loads exits only when
 * it is false. reasonList turns the condo's reasons into checkable items, which clickList and
 * noChooseList toggle. openDoor and addRemarks build request maps from infoModel, and report
 * success through toastSuccessTips and submitSuccess. infoModel must be set before these calls,
 * and openDoor also needs exitList loaded.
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
import sg.elrazo.vehiclemodule.model.OpenDoorBtnModel
import sg.elrazo.vehiclemodule.model.ReasonDatas
import sg.elrazo.vehiclemodule.model.ReasonsModel
import sg.elrazo.vehiclemodule.model.RecordInfoModel

class CarReasonViewModel : CommonViewModel() {
    val exitList = MutableLiveData<List<OpenDoorBtnModel>>()
    val reasonList = MutableLiveData<List<ReasonDatas>>()
    /**
     * reasonList returns quietly when this or its condoId is null. openDoor and addRemarks instead
     * fail on a !! and end in netFailure.
     */
    var infoModel: RecordInfoModel? = null

    var isIU = false
    /**
     * -1 means no filter. getExitList then keeps every device with vehicleAccess 1; any other
     * value keeps only that device.
     */
    var deviceId = -1
    fun isIU_2() {
        viewModelScope.launch {
            isIU = DataStores.getIsIU()
            // When the flag is true, no request is made and exitList keeps whatever it held
            // before.
            if (isIU.not()) getExitList()
        }
    }

    fun reasonList() {
        viewModelScope.launch {
            try {
                // The elvis return ends the coroutine with no request and no error when condoId is
                // missing.
                val data = RetrofitUtils.reasonList(infoModel?.condoId ?: return@launch)
                if (netSuccess(data) && data.data != null) {
                    var dataModel = ArrayList<ReasonsModel>()
                    data.data?.forEach {
                        // Each element is parsed into ReasonsModel and then copied into a
                        // ReasonDatas with isChecked false, so every load starts with nothing
                        // selected.
                        val model = Gson().fromJson(it, ReasonsModel::class.java)
                        dataModel.add(model)
                    }
                    val list = ArrayList<ReasonDatas>()
                    dataModel.forEach {
                        val reasonDatas = ReasonDatas()
                        reasonDatas.isChecked = false
                        reasonDatas.reasonId = it.reasonId
                        reasonDatas.reason = it.reason
                        list.add(reasonDatas)
                    }

                    reasonList.value = list
                }
            } catch (e: Exception) {
                netFailure(e)
            }
        }
    }

    /**
     * 获取出口列表
     */
    fun getExitList() {
        viewModelScope.launch {
            try {
                loadingState.value = true
                val response = RetrofitUtils.deviceList()
                if (netSuccess(response)) {
                    val dataModel = ArrayList<OpenDoorBtnModel>()
                    response.data?.forEach {
                        val model = Gson().fromJson(it, OpenDoorBtnModel::class.java)
                        // For example, with deviceId 5, a device with vehicleAccess 1 and deviceId
                        // 3 is dropped; with deviceId -1 it is kept.
                        if (model.vehicleAccess == 1) {
                            if (deviceId == -1) {
                                dataModel.add(model)
                            } else {
                                if (model.deviceId == deviceId) {
                                    dataModel.add(model)
                                }
                            }
                        }
                    }
                    // This is assigned even when response.data is null, which gives observers an
                    // empty list.
                    exitList.value = dataModel
                }
            } catch (e: Exception) {
                netFailure(e)
            }
        }
    }

    /**
     * The items are changed in place and then set again as a new list so observers are notified. A
     * position out of range, such as 3 on a three-item list, leaves every item unchecked.
     */
    fun clickList(position: Int) {
        val list = ArrayList<ReasonDatas>()
        reasonList.value?.forEachIndexed { index, reasonDatas ->
            if (position == index) {
                reasonDatas.isChecked = true
                list.add(reasonDatas)
            } else {
                reasonDatas.isChecked = false
                list.add(reasonDatas)
            }
        }
        reasonList.value = list
    }

    /**
     * Clears every selection in the same way, keeping the same item objects.
     */
    fun noChooseList() {
        val list = ArrayList<ReasonDatas>()
        reasonList.value?.forEach { reasonDatas ->
            reasonDatas.isChecked = false
            list.add(reasonDatas)
        }
        reasonList.value = list
    }
    var submitSuccess = MutableLiveData<Boolean>()
    /**
     * remarks：备注原因
     */
    fun openDoor(deviceIdNum: Int, remarks: String) {
        viewModelScope.launch {
            loadingState.value = true
            try {
                val map = HashMap<String, Any>()
                // deviceIdNum is an index into exitList, not a device id. An unloaded list or a
                // bad index throws here and ends in netFailure.
                map["deviceId"] = exitList.value!![deviceIdNum].deviceId
                map["status"] = 2
                map["carPlateNo"] = infoModel?.carPlateNo!!
                // unitId and invitationId are sent only when they are non-null and not -1. phoneNo
                // is sent only when it is non-empty.
                if (infoModel?.unitId != null && infoModel?.unitId != -1) map["unitId"] = infoModel?.unitId!!
                if (infoModel?.phoneNo.isNullOrEmpty().not()) map["phoneNo"] = infoModel?.phoneNo!!
                map["vehicleTypeId"] = infoModel?.vehicleTypeId!!
                map["createBy"] = DataStores.getEmail()
                map["updateBy"] = DataStores.getEmail()
                if (infoModel?.invitationId != null && infoModel?.invitationId != -1) map["invitationId"] = infoModel?.invitationId!!
                map["remarks"] = remarks
                map["vehicleId"] = infoModel?.vehicleId!!
                val data = RetrofitUtils.openDoor(map)
                if (netSuccess(data)) {
                    toastSuccessTips.value = BaseApplication.appContext.resources.getString(R.string.open_door_save_success_tips)
                    submitSuccess.postValue(true)
                }
            } catch (e: Exception) {
                netFailure(e)
            }
        }
    }

    /**
     * 添加备注接口直接调用（非代开门）
     */
    fun addRemarks(remarks: String){
        viewModelScope.launch {
            try {
                loadingState.value = true
                val map = hashMapOf<String, Any>()
                // Only vehicleId and remarks are sent, and no exit device is involved.
                map["vehicleId"] = infoModel?.vehicleId!!
                map["remarks"] = remarks
                val data = RetrofitUtils.addRemarks(map)
                if (netSuccess(data)) {
                    toastSuccessTips.value = BaseApplication.appContext.resources.getString(R.string.open_door_save_success_tips)
                    submitSuccess.postValue(true)
                }
            } catch (e: Exception) {
                netFailure(e)
            }
        }
    }
}
