/*
 * Converts dp and sp sizes to whole pixels using the application context's display metrics, so
 * BaseApplication.appContext must be set before either call.
 */
package sg.elrazo.commonmodule.utils

import android.util.TypedValue
import sg.elrazo.commonmodule.BaseApplication

object DimensionUtil {
    @JvmStatic
    fun dp2Px(dpSize: Float): Int {
        // toInt truncates: for example, 1.5dp at density 2.75 gives 4.125, which becomes 4.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,dpSize, BaseApplication.appContext.resources.displayMetrics).toInt()
    }

    fun sp2Px(spSize: Float): Int {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,spSize, BaseApplication.appContext.resources.displayMetrics).toInt()
    }
}
