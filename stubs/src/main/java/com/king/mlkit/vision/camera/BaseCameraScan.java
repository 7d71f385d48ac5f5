// Stand-in for the camera-scan library (com.king.mlkit.vision): the camera is a device. This camera "sees" the
// picture file named by the system property scan.picture (none, or no such file: it sees nothing).
package com.king.mlkit.vision.camera;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.mlkit.vision.barcode.Barcode;
import com.king.mlkit.vision.camera.analyze.Analyzer;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.List;

import javax.imageio.ImageIO;

public class BaseCameraScan<T> extends CameraScan<T> {
    /** The system property naming the picture file the camera sees. */
    public static final String PICTURE_PROPERTY = "scan.picture";

    private final Activity activity;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OnScanResultCallback callback;
    private Analyzer<T> analyzer;
    private boolean analyzeImage = true;
    private boolean torch;
    private boolean released;

    /** The preview view shows nothing: there is no camera image to show. */
    public BaseCameraScan(Activity activity, View previewView) {
        this.activity = activity;
    }

    @Override
    public CameraScan<T> setOnScanResultCallback(OnScanResultCallback callback) {
        this.callback = callback;
        return this;
    }

    @Override
    public CameraScan<T> setAnalyzer(Analyzer<T> analyzer) {
        this.analyzer = analyzer;
        return this;
    }

    @Override
    public CameraScan<T> setAnalyzeImage(boolean analyze) {
        analyzeImage = analyze;
        return this;
    }

    /** Vibration and beep are device outputs that are not played here. */
    @Override
    public CameraScan<T> setVibrate(boolean vibrate) {
        return this;
    }

    @Override
    public CameraScan<T> setPlayBeep(boolean playBeep) {
        return this;
    }

    /** The app sets the flashlight icon itself. */
    @Override
    public CameraScan<T> bindFlashlightView(View flashlightView) {
        return this;
    }

    /**
     * Opens the camera (only with the CAMERA permission, as a real camera) and analyses the picture it sees;
     * a result is handed to the callback on the main thread.
     */
    @Override
    public void startCamera() {
        if (released || analyzer == null
                || ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        String path = System.getProperty(PICTURE_PROPERTY);
        if (path == null || !new File(path).isFile()) {
            return;
        }
        final AnalyzeResult<T> result = analyzePicture(new File(path));
        if (result == null) {
            return;
        }
        mainHandler.post(new Runnable() {
            @Override
            @SuppressWarnings("unchecked")
            public void run() {
                if (!released && analyzeImage && callback != null) {
                    callback.onScanResultCallback((AnalyzeResult<List<Barcode>>) (AnalyzeResult<?>) result);
                }
            }
        });
    }

    private AnalyzeResult<T> analyzePicture(File file) {
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        if (bitmap != null) {
            int width = bitmap.getWidth();
            int height = bitmap.getHeight();
            int[] pixels = new int[width * height];
            bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
            AnalyzeResult<T> result = analyzer.analyze(pixels, width, height);
            if (result != null) {
                return result;
            }
        }
        // Robolectric's legacy graphics mode decodes no pixels: read them with javax.imageio instead.
        try {
            BufferedImage image = ImageIO.read(file);
            if (image == null) {
                return null;
            }
            int width = image.getWidth();
            int height = image.getHeight();
            return analyzer.analyze(image.getRGB(0, 0, width, height, null, 0, width), width, height);
        } catch (IOException e) {
            return null;
        }
    }

    @Override
    public void enableTorch(boolean torch) {
        this.torch = torch;
    }

    @Override
    public boolean isTorchEnabled() {
        return torch;
    }

    @Override
    public void release() {
        released = true;
        torch = false;
    }
}
