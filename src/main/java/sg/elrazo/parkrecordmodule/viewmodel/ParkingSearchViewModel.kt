/*
 * Fetches park records page by page, optionally filtered by plate number, and appends each decoded
 * row to parkList. Search and refresh reset to page 1 and clear the list first, while loading more
 * advances the page. Each request runs in viewModelScope, asks for 10 rows, and reports through
 * requestSuccess only after parkList has been updated. On any failure the page counter is stepped
 * back, so the same page is requested again next time.
 */
package sg.elrazo.parkrecordmodule.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import kotlinx.coroutines.launch
import sg.elrazo.commonmodule.CommonViewModel
import sg.elrazo.commonmodule.net.RetrofitUtils
import sg.elrazo.parkrecordmodule.models.ParkingListModel

class ParkingSearchViewModel : CommonViewModel() {

    var carPlateNo: MutableLiveData<String> = MutableLiveData()

    var parkingListNum = 1
    var parkList: MutableList<ParkingListModel> = mutableListOf()

    val requestSuccess: MutableLiveData<Boolean> = MutableLiveData()

    fun searchList() {
        parkingListNum = 1
        parkList.clear()
        getParkList_2()
    }

    fun refreshParkList() {
        parkingListNum = 1
        parkList.clear()
        getParkList_2()
    }

    fun loadMoreParkList() {
        parkingListNum++
        getParkList_2()
    }

    private fun getParkList_2() {
        viewModelScope.launch {
            try {
                val params = hashMapOf<String, Any>(
                    "pageNum" to parkingListNum,
                    "pageSize" to 10
                )
                // A null or empty plate leaves the filter out of the request, so records for every
                // plate are listed.
                if( !carPlateNo.value.isNullOrEmpty() )params["carPlateNo"] = carPlateNo.value!!
                val result = RetrofitUtils.parkRecordList(params)
                if (netSuccess(result)) {
                    val jsonArray = result.data
                    if (jsonArray != null) {
                        for (item in jsonArray) {
                            val parkingListModel =
                                Gson().fromJson(item, ParkingListModel::class.java)
                            parkList.add(parkingListModel)
                        }
                    }
                    requestSuccess.value = true
                } else {
                    // Undoes the page step from loading more; for example, a failed page 3 leaves
                    // the counter at 2 for the next attempt.
                    parkingListNum--
                    requestSuccess.value = false
                }
            } catch (e: Exception) {
                parkingListNum--
                requestSuccess.value = false
                netFailure(e)
            }
        }
    }

}
