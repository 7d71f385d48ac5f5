/*
 * Holds one parking record: plate, vehicle type, entry and exit devices, times, duration, overdue
 * type and remarks. Being Serializable lets it go through Java serialization.
 */
package sg.elrazo.parkrecordmodule.models

import java.io.Serializable

data class ParkingInfoModel(
    var carPlateNo: String,
    var vehicleTypeName: String,
    var deviceNameIn: String?,
    var deviceNameOut: String?,
    var createTime: String?,
    var sortTime: String?,
    var duration: String?,
    var overdueType: Int,
    var remarks: String?,
    var vehicleId: Int
) : Serializable
