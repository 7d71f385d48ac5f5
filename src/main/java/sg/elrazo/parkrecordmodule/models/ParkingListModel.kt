package sg.elrazo.parkrecordmodule.models

import java.io.Serializable

/**
 * Serializable lets an instance travel as an Intent or Bundle extra. ParkingInfoAct colours any
 * other vehicleTypeName green.
 */
data class ParkingListModel(
    var carPlateNo: String,  // carPlate number
    var vehicleTypeName: String, // car type  "Resident" = blue; "Taxi" = green;"Guest" = green;"Unauthorised" = red
    var deviceNameIn: String?,   // not null or empty = show entry location
    var deviceNameOut: String?,  // not null or empty = show exit location
    var createTime: String?, // entry time
    var sortTime: String?, // exit time
    var duration: String?, // park time
    var overdueType: Int,  // == 1 = overdue, otherwise normal
    var remarks: String? , // not null or empty = show abnormal reason
    var vehicleId: Int
):Serializable{}
