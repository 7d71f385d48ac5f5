/*
 * Fetches the barrier device list and parses each element with Gson into a BarriersModel. Each
 * model is sorted by vehicleAccess into entryList (0) or exitList (1), and other values are
 * dropped. requestSuccess reports the outcome, and the lists should be read after it fires.
 */
package sg.elrazo.homemodule.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.google.gson.Gson

import kotlinx.coroutines.launch

import sg.elrazo.commonmodule.CommonViewModel
import sg.elrazo.commonmodule.net.RetrofitUtils
import sg.elrazo.homemodule.model.BarriersModel

/**
 *道闸viewModel
 */
class BarriersViewModel : CommonViewModel() {

    val entryList = mutableListOf<BarriersModel>()
    val exitList = mutableListOf<BarriersModel>()

    val requestSuccess = MutableLiveData<Boolean>()

    /**
     * Clearing first keeps a repeated fetch from duplicating entries; getBarriersList alone
     * appends.
     */
    fun refreshList(){
        entryList.clear()
        exitList.clear()
        getBarriersList()
    }

    fun getBarriersList() {
        viewModelScope.launch {
            try {
                loadingState.value = true
                val netData = RetrofitUtils.deviceList()
                if (netSuccess(netData)) {
                    netData.data?.let {
                        for (element in it) {
                            val entity = Gson().fromJson(element, BarriersModel::class.java)

                            // For example, vehicleAccess 2 lands in neither list.
                            when(entity.vehicleAccess){
                                0->entryList.add(entity)
                                1->exitList.add(entity)
                            }
                        }
                    }
                    // True even when data is null, leaving both lists empty.
                    requestSuccess.value = true
                } else requestSuccess.value = false
            } catch (e: Exception) {
                requestSuccess.value = false
                netFailure(e)
            }
        }
    }
}
