/*
 * Shows the details of a registered vehicle passed in through the launching Intent and lets the
 * user trigger an open action on up to two entries. initView inflates the binding, copies the
 * "vehicle" string and the "models" object into the view model, then fills the screen and starts
 * observing. The filling step reads addVehicleSearchModel, so the extras must be stored before
 * init runs. The view model's entry list decides which of the two open buttons appear, and a true
 * openDoorSuccess returns RESULT_OK to the caller and closes the screen.
 */
package sg.elrazo.vehiclemodule.ui.act

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import sg.elrazo.commonmodule.CommonAct
import sg.elrazo.vehiclemodule.R
import sg.elrazo.vehiclemodule.databinding.ActivityRegisterVehicleBinding
import sg.elrazo.vehiclemodule.model.AddVehicleSearchModel
import sg.elrazo.vehiclemodule.viewmodel.RegisterVehicleViewModel

class RegisterVehicleAct : CommonAct() {
    lateinit var mBind: ActivityRegisterVehicleBinding

    private val viewModel: RegisterVehicleViewModel by viewModels()
    override fun mViewModel(): RegisterVehicleViewModel {
        return viewModel
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBind = ActivityRegisterVehicleBinding.inflate(layoutInflater)
        setBinding(mBind)

        // If the extra is absent, calling toString on the null result stores the text "null"
        // rather than a null value.
        viewModel.vehicle = intent.getStringExtra("vehicle").toString()
        // A missing extra leaves the model null, and the safe calls in init then pass null values
        // to the views.
        viewModel.addVehicleSearchModel = intent.getSerializableExtra("models") as AddVehicleSearchModel?

        init()
        initMyObserver()
    }

    private fun init() {
        viewModel.getEntryList_2()
        mBind.toolbarId.title.text = resources.getString(R.string.register_vehicle)
        mBind.toolbarId.toolbar.setNavigationOnClickListener {
            finish()
        }
        mBind.carNumber.text=viewModel.addVehicleSearchModel?.carPlateNo
        mBind.carType.text=viewModel.addVehicleSearchModel?.vehicleTypeName

        // Only the exact text "Resident" picks the first colour; any other type name, including
        // null, gets the second.
        if (viewModel.addVehicleSearchModel?.vehicleTypeName=="Resident"){
            mBind.carType.setTextColor(ContextCompat.getColor(this, R.color.color_2f8eff))
        }else{
            mBind.carType.setTextColor(ContextCompat.getColor(this, R.color.color_30bb5e))
        }

        // Resident vehicles show only an expiry date and hide the time and point views. Other
        // vehicles show both a start time and an end time.
        if (viewModel.addVehicleSearchModel?.vehicleTypeName=="Resident") {
            mBind.imgPlatform.background=ContextCompat.getDrawable(this,R.drawable.shape_circle_gray_bg)
            mBind.enterTime.text= String.format(resources.getString(R.string.expired_date), viewModel.addVehicleSearchModel?.endTime)

            mBind.time.visibility=View.GONE
            mBind.point.visibility=View.GONE

        }
        else {
            mBind.imgPlatform.background=ContextCompat.getDrawable(this,R.drawable.shape_circle_green_bg)
            mBind.time.visibility=View.VISIBLE
            mBind.point.visibility=View.VISIBLE

            mBind.enterTime.text= String.format(resources.getString(R.string.start_time), viewModel.addVehicleSearchModel?.startTime)
            mBind.time.text= String.format(resources.getString(R.string.end_time), viewModel.addVehicleSearchModel?.endTime)
        }



        // Each button's index matches the list position whose name its title shows, so button 1
        // uses entry 0 and button 2 uses entry 1.
        mBind.openBtn1.setOnClickListener {
            viewModel.openDoor(0)
        }
        mBind.openBtn2.setOnClickListener {
            viewModel.openDoor(1)
        }
    }

    private fun initMyObserver() {
        viewModel.apply {
            entryList.observe(this@RegisterVehicleAct){
                // Only lists of one or two entries change the buttons. Null, empty or longer lists
                // leave them as the layout set them.
                if (it!=null&&it.isNotEmpty()){
                    if (it.size==1){
                        mBind.openBtnLayout.visibility=View.VISIBLE
                        mBind.openBtn1.visibility=View.VISIBLE
                        mBind.openTitle1.visibility=View.VISIBLE
                        mBind.openTitle1.text=it[0].name
                        mBind.openBtn2.visibility=View.GONE
                        mBind.openTitle2.visibility=View.GONE
                    }else if (it.size==2){
                        mBind.openBtnLayout.visibility=View.VISIBLE
                        mBind.openBtn1.visibility=View.VISIBLE
                        mBind.openTitle1.visibility=View.VISIBLE
                        mBind.openBtn2.visibility=View.VISIBLE
                        mBind.openTitle2.visibility=View.VISIBLE
                        mBind.openTitle1.text=it[0].name
                        mBind.openTitle2.text=it[1].name
                    }
                }


            }



            // Only a true value ends the screen; false leaves it open for another try.
            openDoorSuccess.observe(this@RegisterVehicleAct){
                if (it){
                    setResult(Activity.RESULT_OK,Intent())
                    finish()
                }
            }
        }

    }
}
