/*
 * Gives a dialog's window a white band below the screen height by swapping in a two-layer
 * background, and only on API 23 (Android 6.0) and later; older versions keep the default
 * background.
 */
package sg.elrazo.commonmodule.utils

import android.app.Dialog
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build

object DialogUtils {
    fun setWhiteNavigationBar(dialog: Dialog) {
        // setLayerInsetTop only exists from API 23, which is why the whole body sits behind this
        // check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val window = dialog.window
            // This bottom layer has no colour or shape set; only the second layer is painted
            // white.
            val dimDrawable = GradientDrawable()
            val navigationBarDrawable = GradientDrawable()
            navigationBarDrawable.shape = GradientDrawable.RECTANGLE
            navigationBarDrawable.setColor(Color.WHITE)
            val layers: Array<Drawable> =  arrayOf(
                dimDrawable,navigationBarDrawable
            )
            val windowBackground = LayerDrawable(layers)
            // Layer 1, the white rectangle, is pushed down by the full display height in pixels.
            // On a 2400-pixel-tall screen its top edge starts at y=2400 within the window bounds,
            // so white shows only where the window reaches past the display height.
            windowBackground.setLayerInsetTop(
                1,
                Resources.getSystem().displayMetrics.heightPixels
            )
            // The !! throws if the dialog has no window.
            window!!.setBackgroundDrawable(windowBackground)
        }
    }
}
