/*
 * Reason entry with a checked flag, defaulting to id -1, empty text and unchecked.
 */
package sg.elrazo.vehiclemodule.model

data class ReasonDatas(
    var reasonId: Int = -1,
    var reason: String = "",
    var isChecked: Boolean = false
)
