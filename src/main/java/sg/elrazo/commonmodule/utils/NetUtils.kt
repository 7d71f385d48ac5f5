/*
 * Reads the current connection type from the system ConnectivityManager and returns it as one
 * code. It uses network capabilities on API 23 and later, and the older active-network info below
 * that.
 */
package sg.elrazo.commonmodule.utils

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import sg.elrazo.commonmodule.BaseApplication

object NetUtils {
    fun getNetWorkState(): Int {
        // 0: no connection
        // 1: mobile network
        // 2: WIFI network
        // 3: ethernet
        val manager = BaseApplication.appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // Determine the network connection state
        var netMode = 0
        // activeNetwork and getNetworkCapabilities need API 23.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //pre android 10 use of getActiveNetworkInfo is deprecated.
            val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
            // Null when there is no active network, which leaves netMode at 0.
            if (networkCapabilities != null) {
                // Wi-Fi is tested first, so a network reporting both Wi-Fi and cellular transports
                // yields 2. A network with none of the three transports yields 0.
                netMode = if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI))
                    2
                else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR))
                    1
                else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
                    3
                else 0
            }
        } else {
            // On this older path ethernet and every other type match neither branch and return 0.
            val info = manager.activeNetworkInfo
            if (null == info) {
                netMode = 0
            } else {
                if (info.type == ConnectivityManager.TYPE_MOBILE) {
                    netMode = 1
                } else if (info.type == ConnectivityManager.TYPE_WIFI) {
                    netMode = 2
                }
            }
        }
        return netMode
    }
}
