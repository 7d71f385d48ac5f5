/*
 * Shows the entry and exit barrier lists that BarriersViewModel loads, with pull-to-refresh.
 * initView inflates the binding, sets up the toolbar, refresh handler and both list layouts, then
 * observes requestSuccess. Each emission stops the refresh spinner, and a true value builds new
 * adapters from the view model's entryList and exitList.
 */
package sg.elrazo.homemodule.ui.act

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import sg.elrazo.commonmodule.CommonAct
import sg.elrazo.commonmodule.utils.SpaceItemDecoration
import sg.elrazo.homemodule.R
import sg.elrazo.homemodule.databinding.ActivityBarriersBinding
import sg.elrazo.homemodule.ui.adapter.BarriersAdapter
import sg.elrazo.homemodule.viewmodel.BarriersViewModel

class BarriersAct : CommonAct() {
    private val viewModel: BarriersViewModel by viewModels()
    override fun mViewModel(): BarriersViewModel {
        return viewModel
    }

    /**
     * These stay uninitialized until the first true requestSuccess, so reading either one earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var entryAdapter: BarriersAdapter
    lateinit var exitAdapter: BarriersAdapter
    lateinit var mBind: ActivityBarriersBinding
    override fun initView(savedInstanceState: Bundle?) {
        mBind = ActivityBarriersBinding.inflate(layoutInflater)
        setBinding(mBind)
        init()
        initMyObserve()
    }

    private fun init() {
        viewModel.getBarriersList()
        mBind.toolbarId.title.text = resources.getString(R.string.barriers)
        mBind.toolbarId.toolbar.setNavigationOnClickListener { finish() }

        // The spinner started here is stopped only by the requestSuccess observer.
        mBind.refresh.setOnRefreshListener {
            viewModel.refreshList()
        }

        mBind.recyclerviewEntry.also {
            it.layoutManager = LinearLayoutManager(this)
            it.addItemDecoration(SpaceItemDecoration(0, 16, 0, 0, true, true))
        }
        mBind.recyclerviewExit.also {
            it.layoutManager = LinearLayoutManager(this)
            it.addItemDecoration(SpaceItemDecoration(0, 16, 0, 0, true, true))
        }
    }

    private fun initMyObserve() {
        viewModel.requestSuccess.observe(this) {
            // Runs on both success and failure so the refresh indicator never stays spinning.
            mBind.refresh.finishRefresh()
            if (it) {
                // Every success replaces both adapters with new ones instead of updating the old
                // ones.
                entryAdapter = BarriersAdapter(viewModel.entryList,this)
                exitAdapter = BarriersAdapter(viewModel.exitList,this)
                mBind.recyclerviewEntry.adapter = entryAdapter
                mBind.recyclerviewExit.adapter = exitAdapter
            }
        }
    }
}
