/*
 * Plain holder for one pending vehicle access record, including its plate, device, time and status
 * codes.
 */
package sg.elrazo.homemodule.model

data class HomePendingList(
    var carPlateNo: String,
    var vehicleTypeName: String,
    var deviceName: String,
    var accessTime: String,
    var status: Int,
    var overdueType: Int,
    var vehicleId: Int,
    var deviceId: Int
)
