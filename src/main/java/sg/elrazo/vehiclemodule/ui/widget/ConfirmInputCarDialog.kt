/*
 * Shows a non-cancelable dialog for typing a car plate, optionally prefilled, and returns the
 * uppercased text through onOKListener. A text watcher keeps the first character a letter, shows
 * the current length against 8 and enables the add button from five characters up.
 */
package sg.elrazo.vehiclemodule.ui.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import java.util.regex.Pattern
import sg.elrazo.commonmodule.utils.ReplacementTransformationMethods
import sg.elrazo.vehiclemodule.R
import sg.elrazo.vehiclemodule.databinding.DialogInputCarPlateBinding

class ConfirmInputCarDialog(
    context: Context,
    private val vehicle: String?
) : Dialog(context, R.style.CarInputDialog) {
    /**
     * Must be assigned before the add button is tapped; otherwise that tap does nothing.
     */
    lateinit var onOKListener: (String) -> Unit
    lateinit var mBind: DialogInputCarPlateBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBind = DialogInputCarPlateBinding.inflate(layoutInflater)
        setContentView(mBind.root)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // With cancel disabled, back and outside taps don't close the dialog, so imgClose and the
        // add button are the only ways out.
        setCancelable(false)

        // Starts at 0 of 8; the watcher below refreshes it on each edit.
        mBind.carInputCount.text = String.format(context.resources.getString(R.string.dialog_input_car_count), 0, 8)
        if (!vehicle.isNullOrEmpty()) {
            mBind.carInput.setText(vehicle)
        }

        val pattern = Pattern.compile("[a-zA-Z]")
        mBind.carInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?, start: Int, count: Int, after: Int
            ) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                // The plate must start with a letter; drop any other leading character
                if (text.toString().isNotEmpty()) {
                    val s = text.toString().substring(0, 1)
                    if (!pattern.matcher(s).matches()) {
                        text?.let {
                            // setText fires this watcher again, so leading non-letters are
                            // stripped one per pass until a letter leads or the text is empty,
                            // e.g. "12A" becomes "2A" and then "A".
                            mBind.carInput.setText(text.subSequence(1, text.length).toString())
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {
                // Needs more than four characters: "AB123" enables the button, "AB12" does not.
                mBind.addBnt.isEnabled = mBind.carInput.length() > 4
                mBind.carInputCount.text = String.format(context.resources.getString(R.string.dialog_input_car_count), mBind.carInput.length(), 8)
            }
        })

        mBind.carInput.transformationMethod = ReplacementTransformationMethods()

        mBind.imgClose.setOnClickListener {
            dismiss()
        }

        mBind.addBnt.setOnClickListener {
            if (this::onOKListener.isInitialized) {
                // The dialog is dismissed before the callback runs, so the callback can open other
                // UI without this dialog in front.
                dismiss()
                onOKListener(mBind.carInput.text.toString().uppercase())
            }
        }
    }
}
