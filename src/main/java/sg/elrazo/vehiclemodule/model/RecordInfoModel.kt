/*
 * Holds one vehicle record as mutable properties; being a data class, it gets generated equals,
 * hashCode, copy and toString over all fifteen constructor properties.
 */
package sg.elrazo.vehiclemodule.model

import java.io.Serializable

/**
 * Implements Serializable so instances can go through Java object serialization; every property is
 * a String or an Int, either of which serializes directly, and unitId and invitationId may be
 * null.
 */
data class RecordInfoModel(var carPlateNo: String,
                           var vehicleTypeName: String,
                           var deviceNameIn: String?,
                           var deviceNameOut: String?,
                           var createTime: String?,
                           var sortTime: String?,
                           var duration: String?,
                           var overdueType: Int,
                           var remarks: String?,
                           var vehicleId: Int,
                           var condoId: Int,
                           var unitId: Int?,
                           var phoneNo: String?,
                           var vehicleTypeId: Int,
                           var invitationId: Int?)
    : Serializable
