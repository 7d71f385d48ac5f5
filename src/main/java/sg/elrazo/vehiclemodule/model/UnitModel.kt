/*
 * Describes a block by id and name, with its floors nested inside.
 */
package sg.elrazo.vehiclemodule.model

data class UnitModel(var blockId: Int,
                     var name: String,
                     var floors: List<UnitFloors>?)
