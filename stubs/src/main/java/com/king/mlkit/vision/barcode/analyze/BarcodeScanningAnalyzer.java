// Stand-in for the camera-scan library's barcode module (com.king.mlkit.vision.barcode): not served here.
// Decodes a QR code with zxing core (com.google.zxing:core) instead of ML Kit, which cannot scan here.
package com.king.mlkit.vision.barcode.analyze;

import com.google.mlkit.vision.barcode.Barcode;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.king.mlkit.vision.camera.AnalyzeResult;
import com.king.mlkit.vision.camera.analyze.Analyzer;

import java.util.Collections;
import java.util.List;

public class BarcodeScanningAnalyzer implements Analyzer<List<Barcode>> {
    /** Only QR codes, the one format the app asks for. */
    public BarcodeScanningAnalyzer(int format) {
        if (format != Barcode.FORMAT_QR_CODE) {
            throw new IllegalArgumentException("This stand-in reads QR codes only");
        }
    }

    @Override
    public AnalyzeResult<List<Barcode>> analyze(int[] argbPixels, int width, int height) {
        if (width <= 0 || height <= 0) {
            return null;
        }
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, argbPixels)));
        try {
            String text = new QRCodeReader()
                    .decode(image, Collections.singletonMap(DecodeHintType.TRY_HARDER, Boolean.TRUE))
                    .getText();
            return new AnalyzeResult<List<Barcode>>(Collections.singletonList(new Barcode(text)));
        } catch (ReaderException e) {
            return null;
        }
    }
}
