/*
 * Shows the registration details for a scanned code. The code text from the "str" extra is put on
 * the view model, and init asks the view model for the scan data and sets the toolbar.
 * initMyObserver fills the views from scanModel and closes the screen when finishAct emits true.
 */
package sg.elrazo.homemodule.ui.act

import android.os.Bundle
import androidx.activity.viewModels
import sg.elrazo.commonmodule.CommonAct
import sg.elrazo.homemodule.R
import sg.elrazo.homemodule.databinding.ActivityScanResultBinding
import sg.elrazo.homemodule.viewmodel.ScanResultViewModel

/**
 * ClassName: ScanResultAct
 * Description:扫描结果页面
 */
class ScanResultAct : CommonAct() {
    private val viewModel: ScanResultViewModel by viewModels()
    lateinit var mBind: ActivityScanResultBinding

    override fun mViewModel(): ScanResultViewModel {
        return viewModel
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBind = ActivityScanResultBinding.inflate(layoutInflater)
        setBinding(mBind)
        // A missing extra becomes the text "null" through toString(). The value is set before
        // init(), so it is already in place when getScanCode runs.
        viewModel.qrCode = intent.getStringExtra("str").toString()
        init()
        initMyObserver()
    }

    private fun init() {
        viewModel.getScanCode()

        mBind.toolbarId.title.text = resources.getString(R.string.register_info)
        mBind.toolbarId.toolbar.setNavigationOnClickListener {
            finish()
        }
    }

    private fun initMyObserver() {
        viewModel.scanModel.observe(this, {
            mBind.unitName.text = it.unitNo
            mBind.times.text =
                String.format(resources.getString(R.string.time_to), it.startTime, it.endTime)
            mBind.name.text = it.visitorName
            mBind.totalNumber.text =
                String.format(resources.getString(R.string.total_num), it.visitorCount)
            mBind.phone.text = it.contactNumber
            it.carPlateNo?.let { s ->
                if (s.isNotEmpty()) {
                    // Plates come comma-separated and are shown separated by two spaces, e.g.
                    // "SBA1,SKB2" becomes "SBA1  SKB2"; a null or empty value leaves the field
                    // unchanged.
                    val list = s.split(",")
                    mBind.car.text = list.joinToString("  ")
                }
            }

        })

        viewModel.finishAct.observe(this, {
            if (it) {
                finish()
            }
        })
    }

}
