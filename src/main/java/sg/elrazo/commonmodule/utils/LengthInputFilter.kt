package sg.elrazo.commonmodule.utils

/**
 * Limits a password field to 20 characters; longer input is cut.
 */
class LengthInputFilter : android.text.InputFilter.LengthFilter(20)
