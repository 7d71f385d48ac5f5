/*
 * Shows one vehicle entry/exit record. initView copies deviceId and vehicleId from the launching
 * intent into RecordInfoViewModel, calls getParkInfo, and starts observing requestSuccess. Each
 * emission hands the view model to the data-binding layout and runs setStyle, which colours and
 * shows or hides views based on infoModel. Tapping the reason card opens CarReasonAct with the
 * record. If that screen returns RESULT_OK, a local refresh broadcast is sent and this screen
 * finishes.
 */
package sg.elrazo.vehiclemodule.ui.act

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import sg.elrazo.commonmodule.CommonAct
import sg.elrazo.vehiclemodule.R
import sg.elrazo.vehiclemodule.databinding.ActivityRecordInfoBinding
import sg.elrazo.vehiclemodule.viewmodel.RecordInfoViewModel

class RecordInfoAct : CommonAct() {

    lateinit var mBind: ActivityRecordInfoBinding

    private val viewModel: RecordInfoViewModel by viewModels()

    override fun mViewModel(): RecordInfoViewModel = viewModel

    override fun initView(savedInstanceState: Bundle?) {
        mBind = ActivityRecordInfoBinding.inflate(layoutInflater)
        setBinding(mBind)
        // A missing extra leaves -1 in both ids, and getParkInfo is still called with them.
        viewModel.deviceId = intent.getIntExtra("deviceId", -1)
        viewModel.vehicleId = intent.getIntExtra("vehicleId", -1)
        viewModel.getParkInfo()
        mBind.toolbarId.title.text = resources.getString(R.string.entry_exit_records)
        mBind.toolbarId.toolbar.setNavigationOnClickListener {
            finish()
        }
        init()
        initMyObserver()
    }

    private fun init() {
        mBind.reasonCard.setOnClickListener {
            val intent = Intent(this, CarReasonAct::class.java)
            // infoModel is nullable and is passed as it stands. Its type must be Serializable or
            // Parcelable for putExtra to accept it.
            intent.putExtra("models", viewModel.infoModel)
            intent.putExtra("deviceId", viewModel.deviceId)
            sLauncher.launch(intent)
        }
    }

    private fun setStyle() {
        // Only "Unauthorised" gets red and "Resident" gets blue. "Taxi", "Guest", any other name
        // and a null model all fall through to green.
        when (viewModel.infoModel?.vehicleTypeName) {
            "Resident" -> {
                mBind.carType.setTextColor(ContextCompat.getColor(this, R.color.color_2f8eff))
            }
            "Taxi" -> {
                mBind.carType.setTextColor(ContextCompat.getColor(this, R.color.color_30bb5e))
            }
            "Guest" -> {
                mBind.carType.setTextColor(ContextCompat.getColor(this, R.color.color_30bb5e))
            }
            "Unauthorised" -> {
                mBind.carType.setTextColor(ContextCompat.getColor(this, R.color.color_d52f2f))
            }
            else -> {
                mBind.carType.setTextColor(ContextCompat.getColor(this, R.color.color_30bb5e))
            }
        }
        // An exit without a matching entry is shown as abnormal
        if (!viewModel.infoModel?.deviceNameOut.isNullOrEmpty() && viewModel.infoModel?.deviceNameIn.isNullOrEmpty()) {
            mBind.statusText.text = resources.getString(R.string.abnormal)
            mBind.statusText.setTextColor(ContextCompat.getColor(this, R.color.color_171f48))
        } else {
            // overdueType 1 marks the record expired. Any other value, including null, shows
            // normal. This is checked only when the record is not abnormal, so for example an
            // exit-only record with overdueType 1 still reads abnormal.
            if (viewModel.infoModel?.overdueType == 1) {
                mBind.statusText.text = resources.getString(R.string.expired)
                mBind.statusText.setTextColor(ContextCompat.getColor(this, R.color.color_eb2b2b))
            } else {
                mBind.statusText.text = resources.getString(R.string.normal)
                mBind.statusText.setTextColor(ContextCompat.getColor(this, R.color.color_171f48))
            }
        }
        // The vertical divider joins the entry and exit blocks, so it shows only when both device
        // names are present.
        if (!viewModel.infoModel?.deviceNameIn.isNullOrEmpty() && !viewModel.infoModel?.deviceNameOut.isNullOrEmpty()) {
            mBind.diverVLine.visibility = View.VISIBLE
        } else {
            mBind.diverVLine.visibility = View.GONE
        }
        // The entry block (icon, name, time) is hidden when there is no entry device. The exit
        // block below uses the same rule with deviceNameOut.
        if (viewModel.infoModel?.deviceNameIn.isNullOrEmpty()) {
            mBind.imgPlatform.visibility = View.GONE
            mBind.carName.visibility = View.GONE
            mBind.time.visibility = View.GONE
        } else {
            mBind.imgPlatform.visibility = View.VISIBLE
            mBind.carName.visibility = View.VISIBLE
            mBind.time.visibility = View.VISIBLE
        }
        if (viewModel.infoModel?.deviceNameOut.isNullOrEmpty()) {
            mBind.imgPlatformOut.visibility = View.GONE
            mBind.carNameOut.visibility = View.GONE
            mBind.timeOut.visibility = View.GONE
        } else {
            mBind.imgPlatformOut.visibility = View.VISIBLE
            mBind.carNameOut.visibility = View.VISIBLE
            mBind.timeOut.visibility = View.VISIBLE
        }

        // A null or empty duration is shown as the NA string rather than left blank.
        if (viewModel.infoModel?.duration.isNullOrEmpty()) {
            mBind.stayTimeText.text = resources.getString(R.string.na)
        } else {
            mBind.stayTimeText.text = viewModel.infoModel?.duration
        }

        // Both times are formatted even when their block is hidden. The exit time comes from
        // sortTime, not from a dedicated exit field.
        mBind.time.text = String.format(resources.getString(R.string.enter_time), viewModel.infoModel?.createTime)
        mBind.timeOut.text = String.format(resources.getString(R.string.exit_time), viewModel.infoModel?.sortTime)

    }

    /**
     * Registered as a property initializer so the launcher exists before the activity starts, as
     * registerForActivityResult requires.
     */
    private val sLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            if (it.resultCode == RESULT_OK) {
                // Listeners on this action are told to reload. Closing afterwards avoids showing a
                // record that may have just changed.
                val intent = Intent("sg.elrazo.higuard.home.refresh")
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
                finish()
            }
        }

    private fun initMyObserver() {
        viewModel.requestSuccess.observe(this) {
            // Handing the view model to the binding lets layout expressions read its fields.
            // setStyle then applies the colour and visibility rules that the layout does not
            // handle.
            mBind.viewModel = viewModel
            setStyle()
        }
    }
}
