/*
 * Reason pair of id and text, with no checked flag and no defaults.
 */
package sg.elrazo.vehiclemodule.model

data class ReasonsModel(
    var reasonId: Int,
    var reason: String,
)
