package sg.elrazo.commonmodule.utils

import android.text.method.ReplacementTransformationMethod

/**
 * Shows lower-case letters as capitals; the text itself keeps what was typed.
 */
class ReplacementTransformationMethods : ReplacementTransformationMethod() {
    override fun getOriginal(): CharArray = "abcdefghijklmnopqrstuvwxyz".toCharArray()

    override fun getReplacement(): CharArray = "ABCDEFGHIJKLMNOPQRSTUVWXYZ".toCharArray()
}
