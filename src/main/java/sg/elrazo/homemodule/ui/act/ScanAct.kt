/*
 * Runs a QR code scanner and returns the decoded text to the activity that started it. initView
 * binds the layout, then init wires a BaseCameraScan to the preview view with a QR-only analyzer,
 * beep, vibration and the flashlight button. startCamera starts the preview once the camera
 * permission is held. The first scan result stops analysis, is returned under the "scan" extra
 * with RESULT_OK, and closes the screen. onDestroy releases the camera.
 */
package sg.elrazo.homemodule.ui.act

import android.Manifest
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.google.mlkit.vision.barcode.Barcode
import com.king.mlkit.vision.barcode.analyze.BarcodeScanningAnalyzer
import com.king.mlkit.vision.camera.AnalyzeResult
import com.king.mlkit.vision.camera.BaseCameraScan
import com.king.mlkit.vision.camera.CameraScan
import com.king.mlkit.vision.camera.analyze.Analyzer
import com.king.mlkit.vision.camera.util.PermissionUtils
import sg.elrazo.commonmodule.CommonAct
import sg.elrazo.homemodule.R
import sg.elrazo.homemodule.databinding.ActivityScanBinding
import sg.elrazo.homemodule.viewmodel.ScanViewModel

/**
 * ClassName: ScanAct
 * Description:扫一扫
 */
class ScanAct : CommonAct(), CameraScan.OnScanResultCallback {
    private val viewModel: ScanViewModel by viewModels()
    lateinit var mBind: ActivityScanBinding
    /**
     * Typed to the barcode list that createAnalyzer's analyzer produces; it is assigned in init,
     * so it must not be touched before initView runs.
     */
    lateinit var mCameraScan: CameraScan<List<Barcode>>


    override fun mViewModel(): ScanViewModel {
        return viewModel
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBind = ActivityScanBinding.inflate(layoutInflater)
        setBinding(mBind)
        setAndroidNativeLightStatusBar()
        window.navigationBarColor = Color.BLACK
        init()
        startCamera()
    }

    private fun init() {
        mBind.toolbar.setNavigationOnClickListener { finish() }
        mCameraScan = BaseCameraScan(this, mBind.previewView)
        mCameraScan.setOnScanResultCallback(this)
        mCameraScan.setVibrate(true)
            .setAnalyzer(createAnalyzer())
            .setPlayBeep(true)
            //绑定闪光灯（手电筒）
            .bindFlashlightView(mBind.ivFlashlight)
            //启动分析
            .startCamera()
        mBind.ivFlashlight.setOnClickListener {
            toggleTorchState()
        }
    }

    private fun startCamera() {
        if (PermissionUtils.checkPermission(this, Manifest.permission.CAMERA)) {
            //启动预览
            mCameraScan.startCamera()
        } else {
            // Without the permission, the launcher asks for it, and its callback calls startCamera
            // again if it is granted; a denial leaves the preview off.
            sLauncherPermission.launch(Manifest.permission.CAMERA)
        }
    }

    /**
     * Registered in a property initializer, so registration happens while the activity is being
     * constructed and before it starts, as the Activity Result API requires.
     */
    private val sLauncherPermission =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { result ->
            if (result) {
                startCamera()
            }
        }

    private fun toggleTorchState() {
        val isTorch = mCameraScan.isTorchEnabled
        mCameraScan.enableTorch(!isTorch)
        // isTorch holds the state before the toggle, so true means the torch was just turned off
        // and the unlit icon is shown.
        if (isTorch) {
            mBind.ivFlashlight.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_scan_light
                )
            )

        } else {
            mBind.ivFlashlight.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.ic_scan_light_on
                )
            )
        }
    }

    override fun onDestroy() {
        mCameraScan.release()
        super.onDestroy()
    }

    override fun onScanResultCallback(result: AnalyzeResult<List<Barcode>>) {
        // Analysis is turned off first so that later frames raise no further callbacks while the
        // activity finishes.
        mCameraScan.setAnalyzeImage(false)
        val data = Intent()
        // Only the first barcode in the result list is returned.
        data.putExtra("scan", result.result[0].displayValue)
        setResult(RESULT_OK, data)
        finish()
    }

    private fun createAnalyzer(): Analyzer<List<Barcode>> {
        return BarcodeScanningAnalyzer(Barcode.FORMAT_QR_CODE)
    }


}
