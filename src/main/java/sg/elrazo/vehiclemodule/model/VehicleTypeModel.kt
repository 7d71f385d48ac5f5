/*
 * Holds one vehicle type's name, id, write-type, icon, condo and timing settings as a mutable
 * Serializable data class.
 */
package sg.elrazo.vehiclemodule.model

import java.io.Serializable

data class VehicleTypeModel(
    var vehicleTypeName: String,
    var vehicleTypeId: Int,
    var phoneNoWriteType: Int,
    var driverNameWriteType: Int,
    var pictureWriteType: Int,
    var unitNoWriteType: Int,
    var iconType: Int,
    var condoId: Int,
    var delayTime: String,
    var residenceTime: Int,
    var eventType: Int
) : Serializable
