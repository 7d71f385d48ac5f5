/*
 * Sends OkHttp log lines to Debugger.i; the "%s" pattern keeps percent signs in bodies from being
 * read as format specifiers.
 */
package sg.elrazo.commonmodule.net

import com.sankuai.waimai.router.core.Debugger
import okhttp3.logging.HttpLoggingInterceptor

class HttpLog : HttpLoggingInterceptor.Logger {
    override fun log(message: String) {
        Debugger.i("%s", message)
    }

}
