/*
 * Pairs a unit name with its integer unit id.
 */
package sg.elrazo.vehiclemodule.model

data class Units(var name: String,
                 var unitId: Int)
