/*
 * Loads parking records ten per page and accumulates them in parkList. refreshParkList restarts
 * from page 1 with an empty list, and loadMoreParkList advances the page. Both use one request
 * routine that reports the outcome through requestSuccess.
 */
package sg.elrazo.parkrecordmodule.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import kotlinx.coroutines.launch
import sg.elrazo.commonmodule.CommonViewModel
import sg.elrazo.commonmodule.net.RetrofitUtils
import sg.elrazo.parkrecordmodule.models.ParkingListModel

class ParkingRecordsViewModel:CommonViewModel() {


    var parkingListNum = 1// 页数
    var parkList = mutableListOf<ParkingListModel>() //停车记录列表
    val requestSuccess = MutableLiveData<Boolean>() //请求成功



    /**
     *刷新停车记录列表
     */
    fun refreshParkList() {

        parkingListNum = 1
        parkList.clear()
        getParkList_2()

    }


    /**
     *分页加载停车记录列表
     */
    fun loadMoreParkList() {

        parkingListNum += 1
        getParkList_2()

    }

    private fun getParkList_2() {

        viewModelScope.launch {
            try {

                val body = hashMapOf(
                    "pageNum" to parkingListNum,
                    "pageSize" to 10,
                )

                val response = RetrofitUtils.parkRecordList(body)
                if (netSuccess(response)) {

                    val infoList = response.data

                    infoList?.forEach {

                        // Parses each element separately and appends it, so records from earlier
                        // pages are kept.
                        val model = Gson().fromJson(it, ParkingListModel::class.java)
                        parkList.add(model)

                    }

                    requestSuccess.value = true

                } else {

                    // Rolls the page number back so the next loadMoreParkList requests the same
                    // page again; for example, a failed page 3 returns the counter to 2, and after
                    // a failed refresh it sits at 0, so the next loadMoreParkList asks for page 1.
                    parkingListNum -= 1
                    requestSuccess.value = false
                }

            } catch (e: Exception) {

                parkingListNum -= 1
                requestSuccess.value = false

                netFailure(e)

            }

        }

    }

}
