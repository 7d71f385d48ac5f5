/*
 * A named barrier with an integer vehicleAccess value and a mutable device list.
 */
package sg.elrazo.homemodule.model

data class BarriersModel(
    var name: String,
    var vehicleAccess: Int,
    var devices: MutableList<BarriersDevices>,
)
