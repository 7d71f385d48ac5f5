/*
 * Holds a token, condoName, isIU flag and a nullable, mutable LoginDeviceList list.
 */
package sg.elrazo.loginmodule.model

data class LoginModel(
    var token: String,
    var deviceList: MutableList<LoginDeviceList>?,
    var condoName: String,
    var isIU: Boolean
) {
}
