package sg.elrazo.vehiclemodule.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 申请车辆返回数据
 */
data class AddVehicleSearchModel(
    @SerializedName("invitationId")
    var invitationId: Int = -1,
    @SerializedName("carPlateNo")
    var carPlateNo: String = "",
    @SerializedName("startTime")
    var startTime: String = "",
    @SerializedName("endTime")
    var endTime: String = "",
    @SerializedName("vehicleTypeId")
    var vehicleTypeId: Int = -1,
    @SerializedName("vehicleTypeName")
    var vehicleTypeName: String = "",
    @SerializedName("unitId")
    var unitId: Int = -1,
    @SerializedName("unitNo")
    var unitNo: String = "",
    @SerializedName("contactNumber")
    var contactNumber: String = ""
) : Serializable
