// Stand-in for the camera-scan library (com.king.mlkit.vision): its barcode module is not served and the camera
// is a device. Reads one camera frame.
package com.king.mlkit.vision.camera.analyze;

import com.king.mlkit.vision.camera.AnalyzeResult;

public interface Analyzer<T> {
    /** A frame as ARGB pixels, row by row; null when nothing is found in it. */
    AnalyzeResult<T> analyze(int[] argbPixels, int width, int height);
}
