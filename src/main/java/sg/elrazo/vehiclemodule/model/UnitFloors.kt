/*
 * Names one floor and lists its units, a list that may be null.
 */
package sg.elrazo.vehiclemodule.model

data class UnitFloors(var name: String,
                      var units: List<Units>?)
