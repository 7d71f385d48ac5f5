/*
 * Application entry that stores itself as a global context, then sets up the router and the toast
 * library before any activity runs.
 */
package sg.elrazo.commonmodule

import android.app.Application
import android.content.Context
import com.hjq.toast.ToastUtils
import com.sankuai.waimai.router.Router
import com.sankuai.waimai.router.common.DefaultRootUriHandler
import com.sankuai.waimai.router.components.DefaultLogger
import com.sankuai.waimai.router.core.Debugger

class BaseApplication : Application() {
    companion object {
        /**
         * Set in onCreate; because it is lateinit, reading it earlier throws.
         */
        lateinit var appContext: Context
    }

    override fun onCreate() {
        super.onCreate()
        appContext = this
        //路由
        Debugger.setLogger(DefaultLogger())
        Debugger.setEnableLog(false)
        val rootHandler: DefaultRootUriHandler = DefaultRootUriHandler(this)
        rootHandler.setGlobalOnCompleteListener(null)
        Router.init(rootHandler)

        ToastUtils.init(this)
    }
}
