package sg.elrazo.commonmodule.utils

import android.text.Spanned

class InputFilter : android.text.InputFilter {
    override fun filter( source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int ): CharSequence {
        // Removes every '&' from the inserted text, e.g. "a&b" becomes "ab"; spans are dropped.
        return source.toString().split("&").joinToString("")
    }
}
