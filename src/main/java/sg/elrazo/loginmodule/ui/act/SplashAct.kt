/*
 * Shows a splash layout and waits 500 ms on a Timer before picking the next screen. It starts the
 * home route if SplashViewModel reports a login, otherwise the login route, and finishes either
 * way.
 */
package sg.elrazo.loginmodule.ui.act

import android.os.Bundle
import androidx.activity.viewModels
import com.sankuai.waimai.router.common.DefaultUriRequest
import java.util.Timer
import java.util.TimerTask
import sg.elrazo.commonmodule.CommonAct
import sg.elrazo.commonmodule.jump.HomeJumpConstants
import sg.elrazo.commonmodule.jump.LoginJumpConstants
import sg.elrazo.loginmodule.databinding.ActivitySplashBinding
import sg.elrazo.loginmodule.viewmodel.SplashViewModel

class SplashAct : CommonAct() {
    lateinit var mBind: ActivitySplashBinding

    private val viewModel by viewModels<SplashViewModel>()
    override fun mViewModel(): SplashViewModel {
        return viewModel
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBind = ActivitySplashBinding.inflate(layoutInflater)
        setBinding(mBind)

        val timer = Timer()
        timer.schedule(object : TimerTask() {
            override fun run() {
                // TimerTask.run executes on the timer's background thread, so navigation is posted
                // back to the UI thread.
                runOnUiThread {
                    // 鉴权
                    if (viewModel.isLogin()) {
                        DefaultUriRequest(this@SplashAct, HomeJumpConstants.HOME_MODULE_HOME).start()
                    } else {
                        DefaultUriRequest(this@SplashAct, LoginJumpConstants.LOGIN_MODULE_LOGIN).start()
                    }
                    // Finishing after either route starts keeps the splash screen off the back
                    // stack.
                    finish()
                }
            }
        }, 500)
    }

}
