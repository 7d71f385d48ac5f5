/*
 * Runs a search over parking records. Each edit of the input field calls
 * ParkingSearchViewModel.searchList, and the results appear in a pull-to-refresh RecyclerView with
 * load-more paging. The layout is bound to the view model through mBind.viewModel. requestSuccess
 * closes the pending refresh or load-more and either notifies the adapter or, on the first result,
 * creates the adapter over viewModel.parkList. Rows open the record info screen with their
 * vehicleId, and cancel just finishes the activity.
 */
package sg.elrazo.parkrecordmodule.ui.act

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.sankuai.waimai.router.common.DefaultUriRequest
import sg.elrazo.commonmodule.CommonAct
import sg.elrazo.commonmodule.jump.ParkingRecordsJumpConstants
import sg.elrazo.commonmodule.utils.SpaceItemDecoration
import sg.elrazo.parkrecordmodule.databinding.ActivityParkListSearchBinding
import sg.elrazo.parkrecordmodule.ui.adapter.ParkingListAdapter
import sg.elrazo.parkrecordmodule.viewmodel.ParkingSearchViewModel

class ParkingSearchListAct : CommonAct() {

    lateinit var mBind: ActivityParkListSearchBinding

    /**
     * Created only when the first requestSuccess event arrives, so the refresh and text listeners
     * check isInitialized before notifying it.
     */
    lateinit var mAdapter: ParkingListAdapter

    private val viewModel by viewModels<ParkingSearchViewModel>()

    override fun mViewModel(): ParkingSearchViewModel = viewModel

    override fun initView(savedInstanceState: Bundle?) {
        mBind = ActivityParkListSearchBinding.inflate(layoutInflater)
        setBinding(mBind)
        // Gives the data-binding layout its viewModel variable, so expressions in the layout can
        // use the view model; this happens before init registers any listeners.
        mBind.viewModel = viewModel
        this.init()
        this.initMyObserve()
    }

    private fun init() {
        mBind.cancel.setOnClickListener {
            finish()
        }

        // Unlike the records list, init never calls autoRefresh, so no refresh starts on its own
        // when the screen opens.
        mBind.refresh.setOnRefreshListener {
            viewModel.refreshParkList()
            // The adapter's list was emptied: the adapter is told before the list can be scrolled.
            if (this::mAdapter.isInitialized) mAdapter.notifyDataSetChanged()
        }
        mBind.refresh.setOnLoadMoreListener {
            viewModel.loadMoreParkList()
        }

        mBind.searchInput.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Runs after every edit, including one that clears the field, and calls searchList
            // each time without any delay; if the adapter exists, it is notified at once.
            override fun afterTextChanged(e: Editable?) {
                viewModel.searchList()
                // The qualified this is needed because a plain this here would be the TextWatcher
                // object, not the activity.
                if (this@ParkingSearchListAct::mAdapter.isInitialized) mAdapter.notifyDataSetChanged()
            }
        })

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
            // Only a refresh or a load-more can be pending, so the refreshing state picks which
            // one to close, and the emitted value is passed as its outcome.
            if (mBind.refresh.isRefreshing) {
                mBind.refresh.finishRefresh(it)
            } else {
                mBind.refresh.finishLoadMore(it)
            }

            if (this::mAdapter.isInitialized) {
                mAdapter.notifyDataSetChanged()
            } else {
                // Built once from the first result; later results, including new searches, reuse
                // this adapter and only call notifyDataSetChanged.
                mAdapter = ParkingListAdapter(viewModel.parkList, this)
                mBind.recyclerview.adapter = mAdapter
                // The position is looked up in viewModel.parkList at click time, so a row tapped
                // after a new search reads the current results.
                mAdapter.onItemListener = { position ->
                    DefaultUriRequest(this@ParkingSearchListAct, ParkingRecordsJumpConstants.PARKING_RECORDS_INFO)
                        .putExtra("vehicleId", viewModel.parkList[position].vehicleId)
                        .start()
                }
            }
        })
    }
}
