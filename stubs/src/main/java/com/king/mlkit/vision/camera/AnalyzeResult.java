// Stand-in for the camera-scan library (com.king.mlkit.vision): its barcode module is not served and the camera
// is a device. What an analyzer found in one camera frame.
package com.king.mlkit.vision.camera;

public class AnalyzeResult<T> {
    private final T result;

    public AnalyzeResult(T result) {
        this.result = result;
    }

    public T getResult() {
        return result;
    }
}
