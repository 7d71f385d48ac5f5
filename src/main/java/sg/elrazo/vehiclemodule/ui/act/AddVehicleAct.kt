/*
 * Takes a vehicle number from the user, asks AddVehicleViewModel to search it, and opens the next
 * screen according to isRegister. The number is uppercased each time it is read. Results come back
 * through sLauncher, which can chain to a second RegisterVehicleAct through mLauncher. A success
 * result broadcasts a home refresh and closes this screen.
 */
package sg.elrazo.vehiclemodule.ui.act

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import java.io.Serializable
import sg.elrazo.commonmodule.CommonAct
import sg.elrazo.vehiclemodule.R
import sg.elrazo.vehiclemodule.databinding.ActivityAddVehicleBinding
import sg.elrazo.vehiclemodule.viewmodel.AddVehicleViewModel

class AddVehicleAct : CommonAct() {
    lateinit var mBind: ActivityAddVehicleBinding

    private val viewModel by viewModels<AddVehicleViewModel>()

    /**
     * RESULT_OK means the flow finished; code 1001 continues into RegisterVehicleAct with the
     * vehicle and models that the returned data carries.
     */
    private val sLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                val intent = Intent("sg.elrazo.higuard.home.refresh")
                // Tells local listeners registered for this action to refresh before this screen
                // closes.
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
                finish()
            } else if (it.resultCode == 1001) {
                val intent = Intent(this@AddVehicleAct, RegisterVehicleAct::class.java)
                intent.putExtra("vehicle", it.data?.getStringExtra("vehicle"))
                intent.putExtra("models", it.data?.getSerializableExtra("models"))
                mLauncher.launch(intent)
            }
        }
    /**
     * Used only for the 1001 hand-off; any non-OK result leaves this screen open.
     */
    private val mLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                val intent = Intent("sg.elrazo.higuard.home.refresh")
                LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
                finish()
            }
        }

    override fun mViewModel(): AddVehicleViewModel {
        return viewModel
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBind = ActivityAddVehicleBinding.inflate(layoutInflater)
        setBinding(mBind)
        init()
        initMyObserver()
    }

    private fun init() {
        mBind.toolbarId.title.text = resources.getString(R.string.add_vehicle)
        mBind.toolbarId.toolbar.setNavigationOnClickListener {
            finish()
        }
        // The prefill is set before the watcher is added, so it does not change the button's
        // state.
        mBind.inputSingleCar.setText("S")
        mBind.inputSingleCar.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Enables the button only above four characters: S1234 (5) enables it, S123 (4)
                // disables it.
                mBind.addBnt.isEnabled = mBind.inputSingleCar.text?.length!! > 4
            }
        })
        mBind.addBnt.setOnClickListener {
            viewModel.search(mBind.inputSingleCar.text.toString().uppercase())
        }
    }

    private fun initMyObserver() {
        // True sends the vehicle and searchResponse to RegisterVehicleAct; false sends only the
        // vehicle to VehicleTypeAct. Both routes return through sLauncher.
        viewModel.isRegister.observe(this) {
            if (it) {
                val intent = Intent(this, RegisterVehicleAct::class.java)
                intent.putExtra("vehicle", mBind.inputSingleCar.text.toString().uppercase())
                intent.putExtra("models", viewModel.searchResponse as Serializable)
                sLauncher.launch(intent)
            } else {
                val intent = Intent(this, VehicleTypeAct::class.java)
                intent.putExtra("vehicle", mBind.inputSingleCar.text.toString().uppercase())
                sLauncher.launch(intent)
            }
        }
    }

}
