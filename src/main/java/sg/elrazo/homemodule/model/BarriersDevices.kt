/*
 * Nullable deviceType and onlineType strings for one device in a barrier's list.
 */
package sg.elrazo.homemodule.model

data class BarriersDevices(
    var deviceType: String?,
    var onlineType: String?,

)
