/*
 * Screen for changing the password. Each edit in the old, new or confirm field re-runs btnStyles,
 * which enables or greys the confirm button. A click calls resetPwd on ChangePwdViewModel, and the
 * activity closes itself only when resetSuccess emits true.
 */
package sg.elrazo.homemodule.ui.act

import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import java.util.regex.Pattern
import sg.elrazo.commonmodule.CommonAct
import sg.elrazo.commonmodule.utils.InputFilter
import sg.elrazo.commonmodule.utils.LengthInputFilter
import sg.elrazo.homemodule.R
import sg.elrazo.homemodule.databinding.ActivityChangePwdBinding
import sg.elrazo.homemodule.viewmodel.ChangePwdViewModel

class ChangePwdAct : CommonAct() {
    /**
     * Assigned in initView before init runs; because it is lateinit, reading it any earlier
     * throws.
     */
    lateinit var mBind: ActivityChangePwdBinding
    private val viewModel: ChangePwdViewModel by viewModels()
    override fun mViewModel(): ChangePwdViewModel {
        return viewModel
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBind = ActivityChangePwdBinding.inflate(layoutInflater)
        setBinding(mBind)
        // Passing the view model to the binding lets expressions in the inflated layout read it.
        mBind.viewModel = viewModel
        init()


    }

    private fun init() {
        mBind.inputNewPwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        mBind.confirmNewPwd.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        mBind.toolbarId.title.text = resources.getString(R.string.change_password)
        mBind.toolbarId.toolbar.setNavigationOnClickListener { finish() }
        // Only the new and confirm fields get these shared filters; the old-password field is left
        // unfiltered here.
        mBind.inputNewPwd.filters = arrayOf(InputFilter(), LengthInputFilter())
        mBind.confirmNewPwd.filters = arrayOf(InputFilter(), LengthInputFilter())
        // All three watchers act only in afterTextChanged, recomputing the button state once the
        // edit is applied.
        mBind.inputOldPwd.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s:Editable?) {
                btnStyles()
            }
        });
        mBind.inputNewPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                btnStyles()
            }
        })
        mBind.confirmNewPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
               btnStyles()
            }
        })
        mBind.confirmBtn.setOnClickListener {
            viewModel.resetPwd()
        }
        // Observed with this activity's lifecycle; a false value leaves the screen open.
        viewModel.resetSuccess.observe(this) {
            if (it) {
                finish()
            }
        }

    }
    /**
     * Enables the button only when the old password is non-empty, both new fields hold at least 6
     * characters, and the new field's text mixes character types. The lookaheads reject all-digit
     * or all-letter text, and the class admits letters, digits and non-word symbols but not
     * underscore. For example, abc123 passes, while 123456 and abcdef fail.
     */
    private fun btnStyles() {
        if (mBind.inputOldPwd.length() > 0 && mBind.inputNewPwd.length() > 5 && mBind.confirmNewPwd.length() > 5 && Pattern.matches(
                "^(?![0-9]+\$)(?![a-zA-Z]+\$)[A-Za-z0-9\\W]+\$",
                mBind.inputNewPwd.text.toString()
            )
        ) {
            mBind.confirmBtn.isEnabled = true
            mBind.confirmBtn.setTextColor(ContextCompat.getColor(this, R.color.white))
        } else {
            mBind.confirmBtn.isEnabled = false
            mBind.confirmBtn.setTextColor(ContextCompat.getColor(this, R.color.second_text))
        }
    }
}
