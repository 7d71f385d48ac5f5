// Stand-in for the camera-scan library (com.king.mlkit.vision): its barcode module is not served and the camera
// is a device. The scanner API ScanAct calls; BaseCameraScan is the camera.
package com.king.mlkit.vision.camera;

import android.view.View;

import com.google.mlkit.vision.barcode.Barcode;
import com.king.mlkit.vision.camera.analyze.Analyzer;

import java.util.List;

public abstract class CameraScan<T> {
    /** ScanAct implements this without a type argument, so it is written for barcode lists. */
    public interface OnScanResultCallback {
        void onScanResultCallback(AnalyzeResult<List<Barcode>> result);
    }

    public abstract CameraScan<T> setOnScanResultCallback(OnScanResultCallback callback);

    public abstract CameraScan<T> setAnalyzer(Analyzer<T> analyzer);

    /** Whether results are still analysed and delivered. */
    public abstract CameraScan<T> setAnalyzeImage(boolean analyze);

    public abstract CameraScan<T> setVibrate(boolean vibrate);

    public abstract CameraScan<T> setPlayBeep(boolean playBeep);

    public abstract CameraScan<T> bindFlashlightView(View flashlightView);

    public abstract void startCamera();

    public abstract void enableTorch(boolean torch);

    public abstract boolean isTorchEnabled();

    public abstract void release();
}
