/*
 * Shows a two-column grid of vehicle types that the view model loads for the vehicle, device id
 * and vehicle id passed in the starting intent. Tapping an item opens RegisterInfoAct with those
 * values and the tapped models entry, and the launcher passes that screen's outcome back to this
 * activity's caller. Editing the vehicle through a dialog runs a new search, and when isRegister
 * turns true this activity returns result 1001 by itself.
 */
package sg.elrazo.vehiclemodule.ui.act

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import sg.elrazo.commonmodule.CommonAct
import sg.elrazo.commonmodule.utils.SpaceItemDecoration
import sg.elrazo.vehiclemodule.R
import sg.elrazo.vehiclemodule.databinding.ActivityVehicleTypeBinding
import sg.elrazo.vehiclemodule.ui.adapter.VehicleTypeAdapter
import sg.elrazo.vehiclemodule.ui.widget.ConfirmInputCarDialog
import sg.elrazo.vehiclemodule.viewmodel.VehicleTypeViewModel

class VehicleTypeAct : CommonAct() {
    private lateinit var mAdapter: VehicleTypeAdapter
    lateinit var mBind: ActivityVehicleTypeBinding
    override fun mViewModel() = viewModel
    private val viewModel by viewModels<VehicleTypeViewModel>()

    // Result code 1001 carries the chosen vehicle and models back to the caller
    private val sLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Any other result code, such as a cancel, leaves this screen open so another type can be
        // picked.
        if (it.resultCode == RESULT_OK) {
            setResult(RESULT_OK, Intent())
            finish()
        } else if (it.resultCode == 1001) {
            val i = Intent()
            i.putExtra("vehicle", it.data?.getStringExtra("vehicle"))
            i.putExtra("models", it.data?.getSerializableExtra("models"))
            setResult(1001, i)
            finish()
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBind = ActivityVehicleTypeBinding.inflate(layoutInflater)
        setBinding(mBind)
        // A missing extra becomes the text "null" through toString, and missing ids become -1.
        viewModel.vehicle = intent.getStringExtra("vehicle").toString()
        viewModel.deviceId = intent.getIntExtra("deviceId", -1)
        viewModel.vehicleId = intent.getIntExtra("vehicleId", -1)
        // The fields must be set before init, because getList and vehicleText read them.
        init()
        initMyObserver()
    }

    private fun init() {
        viewModel.getList()
        mBind.vehicleText.text = viewModel.vehicle
        mBind.toolbarId.title.text = resources.getString(R.string.register_visitor_type)
        mBind.toolbarId.toolbar.setNavigationOnClickListener { finish() }
        mBind.vehicleEdit.setOnClickListener {
            val dialog = ConfirmInputCarDialog(this, viewModel.vehicle)
            dialog.show()
            // The listener is attached after show, but it only runs when the dialog confirms, so
            // no input is lost.
            dialog.onOKListener = {
                viewModel.vehicle = it
                mBind.vehicleText.text = it
                viewModel.search(it)
            }
        }

        mBind.recycler.apply {
            layoutManager = GridLayoutManager(this@VehicleTypeAct, 2)
            addItemDecoration(SpaceItemDecoration(0, 16, 16, 0, true, true, 2))
        }
    }

    private fun initMyObserver() {
        viewModel.vehicleList.observe(this) {
            // The adapter is rebuilt on each list emission. The tap index reads vehicleList.value
            // at tap time, so it matches the list currently shown.
            mAdapter = VehicleTypeAdapter(it, this)
            mBind.recycler.adapter = mAdapter
            mAdapter.onItemListener = { index ->
                val intent = Intent(this, RegisterInfoAct::class.java)
                intent.putExtra("vehicle", viewModel.vehicle)
                intent.putExtra("models", viewModel.vehicleList.value?.get(index))
                intent.putExtra("deviceId", viewModel.deviceId)
                intent.putExtra("vehicleId", viewModel.vehicleId)
                sLauncher.launch(intent)
            }
        }

        viewModel.isRegister.observe(this) {
            if (it) {
                val i = Intent()
                i.putExtra("vehicle", viewModel.vehicle)
                i.putExtra("models", viewModel.searchResponse)
                setResult(1001, i)
                finish()
            }
        }
    }
}
