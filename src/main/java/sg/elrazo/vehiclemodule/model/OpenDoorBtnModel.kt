/*
 * Button entry pairing a device id and name with its vehicleAccess value.
 */
package sg.elrazo.vehiclemodule.model

data class OpenDoorBtnModel(
    var deviceId: Int,
    var name: String,
    var vehicleAccess: Int
)
