/*
 * Compile-time path strings for the splash and login screens.
 */
package sg.elrazo.commonmodule.jump

object LoginJumpConstants {
    const val LOGIN_MODULE_SPLASH = "/login_module_splash"
    const val LOGIN_MODULE_LOGIN = "/login_module_login"
}
