/*
 * One history row: plate, vehicle type, device, access time text, status and vehicleId.
 */
package sg.elrazo.homemodule.model

data class HomeHistoryList(
    var carPlateNo: String,
    var vehicleTypeName: String,
    var deviceName: String,
    var accessTime: String,
    var status: Int,
    var vehicleId: Int
)
