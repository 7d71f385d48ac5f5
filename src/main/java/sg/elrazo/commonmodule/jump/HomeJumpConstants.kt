/*
 * Compile-time path strings for the home module's screens, each the constant's name in lower case
 * with a leading slash.
 */
package sg.elrazo.commonmodule.jump

object HomeJumpConstants {
    const val HOME_MODULE_HOME = "/home_module_home"
    const val HOME_MODULE_CHANGE_PWD = "/home_module_change_pwd"
    const val HOME_MODULE_SCAN_RESULT = "/home_module_scan_result"
    const val HOME_MODULE_SCAN ="/home_module_scan"
    const val HOME_MODULE_BARRIERS ="/home_module_barriers"
}
