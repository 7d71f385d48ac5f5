package sg.elrazo.commonmodule.utils

import android.text.Spanned

class InputFilter : android.text.InputFilter {
    override fun filter( source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int ): CharSequence? {
        // Removes every '&' from the inserted range, e.g. "a&b" becomes "ab"; null keeps a range
        // without '&' as it is, spans included.
        val range = source?.subSequence(start, end) ?: return null
        return if (range.contains('&')) range.toString().split("&").joinToString("") else null
    }
}
