/*
 * Wraps one LoginDevice together with its integer deviceId, with no logic.
 */
package sg.elrazo.loginmodule.model

data class LoginDeviceList(
    var deviceId : Int,
    var device : LoginDevice
) {
}
