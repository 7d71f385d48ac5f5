/*
 * Runs a login screen. initView inflates the binding and then calls init to wire the listeners. An
 * edit to either the account or the pwd field calls btnStyles, which decides whether the login
 * button is enabled. Tapping the button asks LoginViewModel to log in. When its loginSuccess
 * emits, the screen starts the HOME_MODULE_HOME route and finishes.
 */
package sg.elrazo.loginmodule.ui.act

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.sankuai.waimai.router.common.DefaultUriRequest
import sg.elrazo.commonmodule.CommonAct
import sg.elrazo.commonmodule.jump.HomeJumpConstants
import sg.elrazo.loginmodule.R
import sg.elrazo.loginmodule.databinding.ActivityLoginBinding
import sg.elrazo.loginmodule.viewmodel.LoginViewModel

class LoginAct : CommonAct() {
    lateinit var mBind: ActivityLoginBinding
    private val viewModel by viewModels<LoginViewModel>()
    override fun mViewModel(): LoginViewModel {
        return viewModel
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBind = ActivityLoginBinding.inflate(layoutInflater)
        setBinding(mBind)
        setAndroidNativeLightStatusBar()
        // Gives the layout's data-binding expressions access to the view model.
        mBind.viewModel = viewModel
        init()
    }

    private fun init() {
        mBind.forgotPwd.setOnClickListener {
            showToast(resources.getString(R.string.forgot_pwd_tips))
        }
        mBind.account.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Both watchers call btnStyles after every edit, so the button state always
                // reflects both fields together.
                btnStyles()
            }

        })
        mBind.pwd.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun afterTextChanged(s: Editable?) {
                btnStyles()
            }

        })
        mBind.loginBtn.setOnClickListener {
            viewModel.login();
        }
        // The observer is tied to this activity's lifecycle. Calling finish after starting the
        // home route keeps the login screen off the back stack.
        viewModel.loginSuccess.observe(this@LoginAct) {
            DefaultUriRequest(this@LoginAct, HomeJumpConstants.HOME_MODULE_HOME).start()
            finish()
        }
    }

    private fun btnStyles() {
        // The button is enabled only when account is non-empty and pwd has at least six
        // characters. For example, account "a" with a 5-character pwd leaves it disabled and
        // greyed, and a sixth character enables it with white text. Before the first edit, the
        // button keeps its layout state.
        if (mBind.account.text.isNullOrEmpty() || mBind.pwd.length() < 6) {
            mBind.loginBtn.isEnabled = false
            mBind.loginBtn.setTextColor(
                ContextCompat.getColor(
                    this@LoginAct,
                    R.color.color_4d716f6d
                )
            )
        } else {
            mBind.loginBtn.isEnabled = true
            mBind.loginBtn.setTextColor(
                ContextCompat.getColor(
                    this@LoginAct,
                    R.color.white
                )
            )
        }
    }
}
