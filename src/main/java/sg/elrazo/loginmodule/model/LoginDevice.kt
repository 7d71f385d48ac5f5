/*
 * Mutable data holder pairing a device name with an integer vehicleAccess value.
 */
package sg.elrazo.loginmodule.model

data class LoginDevice(
    var name : String,
    var vehicleAccess : Int
) {
}
