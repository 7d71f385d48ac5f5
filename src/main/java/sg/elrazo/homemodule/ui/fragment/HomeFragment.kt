/*
 * Runs the home screen, which shows a list of pending vehicles and a paged list of parking
 * history. The data comes from a view model shared with the host activity, and taps, scans and the
 * add-vehicle button open other screens through URI requests. onCreateView inflates the binding
 * first, because the listeners, observers and broadcast receiver wired after it all use it. While
 * the fragment is resumed, a timer asks for the pending list every 5 seconds. Pull-to-refresh
 * restarts that timer and reloads history from page 1, while load-more moves to the next page.
 */
package sg.elrazo.homemodule.ui.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.sankuai.waimai.router.common.DefaultUriRequest
import com.sankuai.waimai.router.core.Debugger
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.Timer
import java.util.TimerTask
import sg.elrazo.commonmodule.jump.HomeJumpConstants
import sg.elrazo.commonmodule.jump.ParkingRecordsJumpConstants
import sg.elrazo.commonmodule.jump.VehicleJumpConstants
import sg.elrazo.commonmodule.utils.SpaceItemDecoration
import sg.elrazo.homemodule.databinding.FragmentHomeBinding
import sg.elrazo.homemodule.ui.act.ScanAct
import sg.elrazo.homemodule.ui.adapter.HomeHistoryListAdapter
import sg.elrazo.homemodule.ui.adapter.HomePendingListAdapter
import sg.elrazo.homemodule.viewmodel.HomeViewModel

class HomeFragment : Fragment() {
    /**
     * Scoped to the activity, so the lists and the page number outlive this fragment's view.
     */
    private val viewModel: HomeViewModel by activityViewModels()
    lateinit var mBindFragment: FragmentHomeBinding;
    private lateinit var mAdapter: HomeHistoryListAdapter
    lateinit var pendAdapter: HomePendingListAdapter
    lateinit var localBroadcastManager: LocalBroadcastManager

    lateinit var br: BroadcastReceiver

    /**
     * Set only while resumed, or after a pull-to-refresh restarts it; a Timer runs its task on its
     * own background thread, not the main thread.
     */
    private var mTimer: Timer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBindFragment = FragmentHomeBinding.inflate(layoutInflater)

        init()
        initMyObserve()
        broadcastRegister()
        return mBindFragment.root
    }

    override fun onResume() {
        super.onResume()
        mTimer = Timer()
        // Passing Date() as the first time makes the first request fire at once, then every 5000
        // ms; a cancelled Timer cannot be scheduled again, so each resume makes a new one.
        mTimer!!.schedule(object : TimerTask() {
            override fun run() {
                viewModel.getHomePendingList()
            }
        }, Date(), 5000)
    }

    override fun onPause() {
        super.onPause()
        // Stops polling while the screen is not in front; cancel does not interrupt a task that is
        // already running.
        mTimer?.cancel()
        mTimer = null
    }
    private fun init(){
        // 获取车辆 - 历史记录
        viewModel.getHomeHistoryList()

        mBindFragment.scanHome.setOnClickListener {
            val intent = Intent(requireContext(),ScanAct::class.java)
            // The scan result comes back to sLauncher, declared at the end of the class.
            sLauncher.launch(intent)
        }

        mBindFragment.addVehicleHome.setOnClickListener {
            DefaultUriRequest(requireContext(),VehicleJumpConstants.VEHICLE_MODULE_ADD_VEHICLE).start()
        }

        // 我的车辆 LayoutManager
        mBindFragment.pendingRecyclerview.layoutManager =
            LinearLayoutManager(requireContext())

        // 停车记录 LayoutManager
        mBindFragment.recyclerview.layoutManager = LinearLayoutManager(requireContext(),
            LinearLayoutManager.VERTICAL,false)
        // 停车记录 设置 item 间隔
        mBindFragment.recyclerview.addItemDecoration(SpaceItemDecoration(
            0,16,0,0,
            isDp = true,
            isOneNo = true
        ))
        // 下拉刷新
        mBindFragment.refreshHome.setOnRefreshListener {
            // 刷新「停车记录」列表
            refreshHomeHistoryList()
            // 刷新「待应用」列表
            refreshHomePendingList()
        }
        // 上拉加载
        mBindFragment.refreshHome.setOnLoadMoreListener {
            // 加载更多数据
            loadMoreHomeHistoryList()
        }
    }

    // 数据监听
    private fun initMyObserve(){
        // 获取我的车辆
        viewModel.homePendingLists.observe(viewLifecycleOwner, Observer {
            // Each emission replaces the adapter with one built over the new list; an empty list
            // shows the no-data view instead.
            if (it.size>0){
                mBindFragment.noDataVehicles.visibility = View.GONE
                mBindFragment.pendingRecyclerview.visibility = View.VISIBLE
                pendAdapter= HomePendingListAdapter(
                    it,
                    requireContext()
                )
                mBindFragment.pendingRecyclerview.adapter = pendAdapter
                // The callback receives a position and reads the item from the view model's
                // current list value, not from the list this adapter was built with.
                pendAdapter.onItemListener = {
                    if (viewModel.homePendingLists.value?.get(it)?.overdueType == 1){
                        DefaultUriRequest(requireContext(),VehicleJumpConstants.VEHICLE_MODULE_RECORD_INFO)
                            .putExtra("vehicleId",viewModel.homePendingLists.value?.get(it)?.vehicleId)
                            .putExtra("deviceId",viewModel.homePendingLists.value?.get(it)?.deviceId)
                            .start()
                    }else{
                        DefaultUriRequest(requireContext(),VehicleJumpConstants.VEHICLE_MODULE_VEHICLE_TYPE)
                            .putExtra("vehicle",viewModel.homePendingLists.value?.get(it)?.carPlateNo)
                            .putExtra("deviceId",viewModel.homePendingLists.value?.get(it)?.deviceId)
                            .putExtra("vehicleId",viewModel.homePendingLists.value?.get(it)?.vehicleId)
                            .start()
                    }
                }
            }else{
                mBindFragment.noDataVehicles.visibility = View.VISIBLE
                mBindFragment.pendingRecyclerview.visibility = View.GONE
            }
        })

        viewModel.requestHomePendingSuccess.observe(viewLifecycleOwner, Observer {
            // Only a true value updates the label, for example to 14:05:09, so it shows the time
            // of the last successful pending fetch; Locale.ENGLISH keeps the digits ASCII.
            if (it){
                //刷新时间
                val sf = SimpleDateFormat("HH:mm:ss", Locale.ENGLISH)
                mBindFragment.refreshTime.text = sf.format(Date())
            }
        })

        // 获取停车记录
        viewModel.homeHistoryLists.observe(viewLifecycleOwner, Observer {
            // Like the pending list, every emission builds a fresh adapter instead of updating the
            // old one.
            mAdapter= HomeHistoryListAdapter(
                it,
                requireContext()
            )
            mBindFragment.recyclerview.adapter = mAdapter
            // Opens the parking-record detail screen for the vehicle at the tapped position,
            // looked up in the current list value.
            mAdapter.onItemListener = {
                DefaultUriRequest(requireContext(),ParkingRecordsJumpConstants.PARKING_RECORDS_INFO)
                    .putExtra("vehicleId",viewModel.homeHistoryLists.value?.get(it)?.vehicleId)
                    .start()
            }
        })

        viewModel.requestHomeHistorySuccess.observe(viewLifecycleOwner, Observer {
            // The layout's state tells which gesture started the request (not the page number: a
            // failure has already stepped it back). `it` passes success or failure to the matching
            // indicator.
            if (mBindFragment.refreshHome.isRefreshing){ // 刷新
                mBindFragment.refreshHome.finishRefresh(it)
            }else{ // 加载更多
                mBindFragment.refreshHome.finishLoadMore(it)
            }
        })
    }
    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with broadcastRegister in onCreateView, so each view creation registers once and
        // each view destruction unregisters once.
        localBroadcastManager.unregisterReceiver(br)
    }

    // 注册广播（在应用期间，无论在哪个页面，都可以接收到消息）
    private fun broadcastRegister(){
        localBroadcastManager = LocalBroadcastManager.getInstance(requireContext())
        // 创建广播接收的意图过滤器
        val intentFilter = IntentFilter()
        // Only this exact action string triggers a reload; senders must broadcast the same string
        // through LocalBroadcastManager.
        intentFilter.addAction("sg.elrazo.higuard.home.refresh")
        // The receiver stays registered through pauses until onDestroyView, so a refresh broadcast
        // reloads history page 1 even when this screen is not visible.
        br = object :BroadcastReceiver(){
            override fun onReceive(context: Context, intent: Intent) {
                refreshHomeHistoryList()
            }
        }
        localBroadcastManager.registerReceiver(br,intentFilter)
    }

    /**
     * 刷新「待应用」列表
     */
    private fun refreshHomePendingList(){
        // Cancelling first means a pull-to-refresh leaves one polling timer, restarted with an
        // immediate fetch, instead of two.
        if (mTimer != null){
            mTimer!!.cancel()
            mTimer = null
        }
        mTimer = Timer()
        mTimer!!.schedule(object : TimerTask() {
            override fun run() {
                viewModel.getHomePendingList()
            }
        }, Date(), 5000)
    }

    /**
     * 刷新「停车记录」列表
     */
    private fun refreshHomeHistoryList(){
            // 第 1 页
            viewModel.homeHistoryListPageNumber = 1
            // Called from pull-to-refresh and from the refresh broadcast.
            viewModel.getHomeHistoryList()
    }

    /**
     * 加载更多「停车记录」
     */
    private fun loadMoreHomeHistoryList(){
        // 页码 + 1
        viewModel.homeHistoryListPageNumber += 1
        // Called only from the load-more gesture; when the list is on page 2, this asks for page
        // 3.
        viewModel.getHomeHistoryList()
    }

    /**
     * 跳转扫描页面
     */
    private val sLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()){
        // Created as a property initializer, so it is registered during construction, before the
        // fragment starts, as the result API requires.
        Debugger.i("二维码结果：%s",it.data?.getStringExtra("scan"))
        val scanResult = it.data?.getStringExtra("scan")
        // A cancelled scan with no data, or any text that is not an http or https URL, is ignored.
        if(scanResult != null && (scanResult.startsWith("http://")||scanResult.startsWith("https://"))){
            val uri = Uri.parse(scanResult)
            // Only the str query parameter is forwarded: a URL whose query has str=abc opens the
            // scan-result screen with str set to abc, while a missing or empty parameter does
            // nothing.
            val value =uri.getQueryParameter("str")
            if(!value.isNullOrEmpty()){
                DefaultUriRequest(
                    requireContext(),
                    HomeJumpConstants.HOME_MODULE_SCAN_RESULT
                ).putExtra("str",value).start()
            }
        }
    }
}
