/*
 * Shows the parking record list in a pull-to-refresh RecyclerView backed by
 * ParkingRecordsViewModel. Refresh and load-more gestures ask the view model for data. Its
 * requestSuccess LiveData then closes whichever gesture is running and either notifies the adapter
 * or, on the first result, creates the adapter over viewModel.parkList. The toolbar's search item
 * opens the search screen, and tapping a row opens the record info screen with that row's
 * vehicleId. initView must bind the layout before it calls init and initMyObserve, since both use
 * mBind.
 */
package sg.elrazo.parkrecordmodule.ui.act

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.sankuai.waimai.router.common.DefaultUriRequest
import sg.elrazo.commonmodule.CommonAct
import sg.elrazo.commonmodule.jump.ParkingRecordsJumpConstants
import sg.elrazo.commonmodule.utils.SpaceItemDecoration
import sg.elrazo.parkrecordmodule.R
import sg.elrazo.parkrecordmodule.databinding.ActivityParkingRecordsListBinding
import sg.elrazo.parkrecordmodule.ui.adapter.ParkingListAdapter
import sg.elrazo.parkrecordmodule.viewmodel.ParkingRecordsViewModel

class ParkingRecordsListAct : CommonAct() {

    lateinit var mBind: ActivityParkingRecordsListBinding

    /**
     * Created only when the first requestSuccess event arrives, so each use elsewhere checks
     * isInitialized first.
     */
    lateinit var mAdapter: ParkingListAdapter

    private val viewModel by viewModels<ParkingRecordsViewModel>()

    override fun mViewModel(): ParkingRecordsViewModel = viewModel

    override fun initView(savedInstanceState: Bundle?) {
        mBind = ActivityParkingRecordsListBinding.inflate(layoutInflater)
        setBinding(mBind)
        this.init()
        this.initMyObserve()
    }

    private fun init() {
        // Starts a refresh when the screen opens, so the first page is requested without a user
        // gesture.
        mBind.refresh.autoRefresh()
        mBind.toolbarId.title.text = resources.getString(R.string.parking_records)
        mBind.toolbarId.toolbar.inflateMenu(R.menu.search)
        mBind.toolbarId.toolbar.setNavigationOnClickListener { finish() } //返回事件
        mBind.toolbarId.toolbar.setOnMenuItemClickListener {
            if (it.itemId == R.id.search) {
                DefaultUriRequest(this, ParkingRecordsJumpConstants.PARKING_RECORDS_SEARCH).start()
            }
            // Returns true for every item, so each menu click is reported as handled, even one
            // other than search.
            true
        }//菜单点击事件

        mBind.refresh.setOnRefreshListener {
            viewModel.refreshParkList()
            // The adapter's list was emptied: the adapter is told before the list can be scrolled.
            if (this::mAdapter.isInitialized) mAdapter.notifyDataSetChanged()
        }
        mBind.refresh.setOnLoadMoreListener {
            viewModel.loadMoreParkList()
        }

        mBind.recyclerview.layoutManager = LinearLayoutManager(this)
        mBind.recyclerview.addItemDecoration(
            SpaceItemDecoration(
                0,
                16,
                0,
                0,
                true,
                true
            )
        )
    }

    private fun initMyObserve() {
        viewModel.requestSuccess.observe(this, {
            // Only a refresh or a load-more can be pending, so the refreshing state decides which
            // one to close, and the emitted value is passed as its outcome.
            if (mBind.refresh.isRefreshing) {
                mBind.refresh.finishRefresh(it)
            } else {
                mBind.refresh.finishLoadMore(it)
            }


            if (this::mAdapter.isInitialized) {
                mAdapter.notifyDataSetChanged()
            } else {
                // Built once from the first result; later results reuse this adapter and only call
                // notifyDataSetChanged.
                mAdapter = ParkingListAdapter(viewModel.parkList, this)
                mBind.recyclerview.adapter = mAdapter
                // The position is looked up in viewModel.parkList when the row is clicked, so it
                // reads the list's contents at that moment.
                mAdapter.onItemListener = { position ->
                    DefaultUriRequest(this@ParkingRecordsListAct, ParkingRecordsJumpConstants.PARKING_RECORDS_INFO)
                        .putExtra("vehicleId", viewModel.parkList[position].vehicleId)
                        .start()
                }
            }
        })
    }

}
