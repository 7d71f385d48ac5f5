/*
 * Shows one parking record's details for the vehicle id passed in the launching intent. initView
 * inflates the binding, gives the id to the view model, starts getParkInfo and registers an
 * observer on requestSuccess. Each time that fires, the observer attaches the view model to the
 * binding and runs init. init then reads infoModel to set the type colour, the status label and
 * which entry, exit and reason views are shown.
 */
package sg.elrazo.parkrecordmodule.ui.act

import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import sg.elrazo.commonmodule.CommonAct
import sg.elrazo.parkrecordmodule.R
import sg.elrazo.parkrecordmodule.databinding.ActivityParkingInfoBinding
import sg.elrazo.parkrecordmodule.viewmodel.ParkingInfoViewModel

class ParkingInfoAct : CommonAct() {
    /**
     * Assigned in initView before the observer is registered, so init can always use it.
     */
    lateinit var mBind: ActivityParkingInfoBinding

    private val viewModel: ParkingInfoViewModel by viewModels()

    override fun mViewModel(): ParkingInfoViewModel {
        return viewModel
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBind = ActivityParkingInfoBinding.inflate(layoutInflater)
        setBinding(mBind)
        // Defaults to -1 when the intent has no "vehicleId" extra; it is set before getParkInfo is
        // called.
        viewModel.vehicleId = intent.getIntExtra("vehicleId", -1)
        viewModel.getParkInfo()
        mBind.toolbarId.title.text = resources.getString(R.string.parking_records)
        mBind.toolbarId.toolbar.setNavigationOnClickListener {
            finish()
        }
        initMyObserver()
    }

    /**
     * Every check uses infoModel?., so a null infoModel still runs cleanly: the type colour falls
     * to the green else branch, the status is "normal" because null is not 1, entry, exit and
     * reason views are hidden, and the stay time shows the na string.
     */
    private fun init(){
        //Car type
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

        //Status text
        if (!viewModel.infoModel?.deviceNameOut.isNullOrEmpty()
            && viewModel.infoModel?.deviceNameIn.isNullOrEmpty()) {
            // Exit present but entry missing counts as abnormal and takes priority over
            // overdueType, e.g. in = null, out = "Gate B", overdueType = 1 shows abnormal, not
            // expired.
            mBind.statusText.text = resources.getString(R.string.abnormal)
            mBind.statusText.setTextColor(ContextCompat.getColor(this,R.color.color_171f48))
        } else {
            // Reached only when the record is not abnormal; only exactly 1 means overdue, while 0,
            // 2 or null all show normal.
            if (viewModel.infoModel?.overdueType == 1) {
                mBind.statusText.text = resources.getString(R.string.expired)
                mBind.statusText.setTextColor(ContextCompat.getColor(this,R.color.color_eb2b2b))
            } else {
                mBind.statusText.text = resources.getString(R.string.normal)
                mBind.statusText.setTextColor(ContextCompat.getColor(this,R.color.color_171f48))
            }
        }

        //Display IN and OUT Position
        if (!viewModel.infoModel?.deviceNameIn.isNullOrEmpty()
            && !viewModel.infoModel?.deviceNameOut.isNullOrEmpty()) {
            // The divider appears only when both the entry and exit blocks below are visible.
            mBind.diverVLine.visibility = View.VISIBLE
        }
        else
            mBind.diverVLine.visibility = View.GONE

        //Show enter location
        if (viewModel.infoModel?.deviceNameIn.isNullOrEmpty()) {
            mBind.imgPlatform.visibility = View.GONE
            mBind.carName.visibility = View.GONE
            mBind.time.visibility = View.GONE
        } else {
            mBind.imgPlatform.visibility = View.VISIBLE
            mBind.carName.visibility = View.VISIBLE
            mBind.time.visibility = View.VISIBLE
        }

        //Show exit location
        if (viewModel.infoModel?.deviceNameOut.isNullOrEmpty()) {
            mBind.imgPlatformOut.visibility = View.GONE
            mBind.carNameOut.visibility = View.GONE
            mBind.timeOut.visibility = View.GONE
        } else {
            mBind.imgPlatformOut.visibility = View.VISIBLE
            mBind.carNameOut.visibility = View.VISIBLE
            mBind.timeOut.visibility = View.VISIBLE
        }

        //Residence time
        if (viewModel.infoModel?.duration.isNullOrEmpty()) {
            // An empty or null duration shows the na string instead of a blank field.
            mBind.stayTimeText.text = resources.getString(R.string.na)
        } else {
            mBind.stayTimeText.text = viewModel.infoModel?.duration
        }

        //Entry time
        // With a %s placeholder, a null createTime prints as "null"; this line is hidden anyway
        // when deviceNameIn is empty.
        mBind.time.text = String.format(resources.getString(R.string.enter_time), viewModel.infoModel?.createTime)

        //Exit time
        mBind.timeOut.text = String.format(resources.getString(R.string.exit_time), viewModel.infoModel?.sortTime)

        //abnormal reason
        if (viewModel.infoModel?.remarks.isNullOrEmpty()) {
            // Only the group's visibility is switched here, driven by remarks; no reason text is
            // set in this method.
            mBind.reasonGroup.visibility = View.GONE
        } else {
            mBind.reasonGroup.visibility = View.VISIBLE
        }
    }

    private fun initMyObserver(){
        // Each emission attaches the view model to the binding and reruns init, so the views
        // follow the latest infoModel.
        viewModel.requestSuccess.observe(this) {
            mBind.viewModel = viewModel
            init()
        }
    }
}
