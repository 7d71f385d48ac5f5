/*
 * Holds the home screen's state as LiveData: the stored condo name and email, loaded once at
 * creation, plus a pending list and a paged history list fetched on request. Each request runs in
 * viewModelScope and checks the reply with netSuccess. It then turns every raw data item into a
 * model with Gson and publishes the list along with a success flag. Exceptions go to netFailure.
 * The history page to load is read from homeHistoryListPageNumber when getHomeHistoryList is
 * called.
 */
package sg.elrazo.homemodule.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import kotlinx.coroutines.launch
import sg.elrazo.commonmodule.CommonViewModel
import sg.elrazo.commonmodule.datastores.DataStores
import sg.elrazo.commonmodule.net.RetrofitUtils
import sg.elrazo.homemodule.model.HomeHistoryList
import sg.elrazo.homemodule.model.HomePendingList

class HomeViewModel : CommonViewModel() {

    val condoName = MutableLiveData<String>()
    val condoNameFirst = MutableLiveData<String>()
    val email = MutableLiveData<String>()

    init {
        viewModelScope.launch {
            DataStores.getCondoName().also {
                condoName.value = it
                // Publishes only the first character in upper case, for example "maple" gives "M".
                condoNameFirst.value = it.first().toString().uppercase()
            }
            email.value = DataStores.getEmail()
        }
    }

    fun logout() {
        viewModelScope.launch {
            try {
                loadingState.value = true
                val result = RetrofitUtils.logout()
                if (netSuccess(result)) {
                    // Login return is signalled only when netSuccess accepts the reply; otherwise
                    // nothing is posted here.
                    backLogin.postValue(true)
                }
            } catch (e: Exception) {
                netFailure(e)
            }
        }
    }

    var homePendingLists = MutableLiveData<List<HomePendingList>>()
    var requestHomePendingSuccess = MutableLiveData<Boolean>()

    fun getHomePendingList() {
        viewModelScope.launch {
            try {
                val param = hashMapOf<String, Any>().apply {
                    // The current time in epoch milliseconds is sent as newDate on each request.
                    put("newDate", System.currentTimeMillis())
                }
                val result = RetrofitUtils.homePendingList(param)
                if (netSuccess(result)) {
                    val list = mutableListOf<HomePendingList>()
                    result.data?.forEach {
                        val model = Gson().fromJson(it, HomePendingList::class.java)
                        list.add(model)
                    }
                    // Replaces any earlier pending list; a reply with null data publishes an empty
                    // list that still counts as success.
                    homePendingLists.value = list
                    requestHomePendingSuccess.value = true
                } else requestHomePendingSuccess.value = false
            } catch (e: Exception) {
                requestHomePendingSuccess.value = false
                netFailure(e)
            }
        }
    }

    /**
     * Page 1 replaces the shown history, while any higher page is appended to it.
     */
    var homeHistoryListPageNumber = 1
    var homeHistoryLists = MutableLiveData<List<HomeHistoryList>>()
    var requestHomeHistorySuccess = MutableLiveData<Boolean>()
    fun getHomeHistoryList() {
        viewModelScope.launch {
            try {
                val param = hashMapOf<String, Any>().apply {
                    put("pageNum", homeHistoryListPageNumber)
                    put("pageSize", 10)
                }
                val result = RetrofitUtils.homeHistoryList(param)
                if (netSuccess(result)) {
                    var list: MutableList<HomeHistoryList> = mutableListOf()
                    // Later pages are appended to the list already loaded
                    if (homeHistoryListPageNumber > 1)
                        // Reuses the list already published, so new items are added to it in place
                        // before it is set again.
                        homeHistoryLists.value?.let {
                            list = it as MutableList<HomeHistoryList>
                        }
                    result.data?.forEach {
                        val model = Gson().fromJson(it, HomeHistoryList::class.java)
                        list.add(model)
                    }
                    homeHistoryLists.value = list
                    requestHomeHistorySuccess.value = true
                } else {
                    // Steps the page number back so a retry asks for the same page; the catch
                    // block does the same.
                    homeHistoryListPageNumber--
                    requestHomeHistorySuccess.value = false
                }
            } catch (e: Exception) {
                homeHistoryListPageNumber--
                requestHomeHistorySuccess.value = false
                netFailure(e)
            }
        }
    }
}
