/*
 * Compile-time path strings for the vehicle module's screens; each one is the constant's name in
 * lower case with a leading slash.
 */
package sg.elrazo.commonmodule.jump

object VehicleJumpConstants {
    const val VEHICLE_MODULE_RECORD_INFO = "/vehicle_module_record_info"
    const val VEHICLE_MODULE_REGISTER_INFO = "/vehicle_module_register_info"
    const val VEHICLE_MODULE_REGISTER_VEHICLE = "/vehicle_module_register_vehicle"
    const val VEHICLE_MODULE_ADD_VEHICLE = "/vehicle_module_add_vehicle"
    const val VEHICLE_MODULE_VEHICLE_TYPE = "/vehicle_module_vehicle_type"
    const val VEHICLE_MODULE_REASON = "/vehicle_module_reason"
}
