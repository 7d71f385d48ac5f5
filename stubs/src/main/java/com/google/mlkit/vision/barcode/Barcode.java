// Stand-in for ML Kit's Barcode: ML Kit cannot scan here and its served Barcode can only be built through an
// obfuscated internal interface. Just the members ScanAct reads.
package com.google.mlkit.vision.barcode;

public class Barcode {
    public static final int FORMAT_QR_CODE = 256;

    private final String displayValue;

    public Barcode(String displayValue) {
        this.displayValue = displayValue;
    }

    public String getDisplayValue() {
        return displayValue;
    }
}
