// Stand-in for the camera-scan library (com.king.mlkit.vision): its barcode module is not served and the camera
// is a device. The permission check ScanAct calls, done by the real ContextCompat.
package com.king.mlkit.vision.camera.util;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

public final class PermissionUtils {
    private PermissionUtils() {
    }

    public static boolean checkPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
