/*
 * Tests the change-password screen: the confirm button's enabled state as the three fields change,
 * the toasts for a wrong old password and for a mismatch, and that a saved password takes effect
 * on the server. The type helper fills the old, new and confirm fields, and the button is read
 * back after each change.
 */
package sg.elrazo.homemodule

import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.EditText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import sg.elrazo.TestApp
import sg.elrazo.commonmodule.net.RetrofitUtils
import sg.elrazo.homemodule.Screens.openSettings
import sg.elrazo.homemodule.Screens.settleUntil
import sg.elrazo.homemodule.Screens.tapOpens
import sg.elrazo.homemodule.ui.act.ChangePwdAct

@RunWith(RobolectricTestRunner::class)
class ChangePwdActTest {

    private fun ChangePwdAct.type(old: String, new: String, confirm: String) {
        findViewById<EditText>(R.id.input_old_pwd).setText(old)
        findViewById<EditText>(R.id.input_new_pwd).setText(new)
        findViewById<EditText>(R.id.confirm_new_pwd).setText(confirm)
    }

    private val ChangePwdAct.button get() = findViewById<Button>(R.id.confirm_btn)

    @Test
    fun aNewPasswordIsSavedAndThenLogsIn() {
        TestApp.loggedIn()
        val home = openSettings()
        val screen = home.tapOpens<ChangePwdAct>(R.id.change_pwd)
        screen.type("Wrong999", "Gate2025", "Gate2025")
        screen.button.performClick()
        // A wrong old password toasts and keeps the screen open.
        assertTrue(settleUntil { TestApp.latestToast() == "The old password is incorrect" })
        assertFalse(screen.isFinishing)

        screen.type(TestApp.PASSWORD, "Gate2025", "Gate2025")
        screen.button.performClick()
        assertTrue(settleUntil { screen.isFinishing })
        assertEquals(screen.getString(R.string.password_save_success_tips), TestApp.latestToast())
        runBlocking {
            // After the change, the old password is refused with 500 and the new one is accepted
            // with 200.
            assertEquals(500, RetrofitUtils.login(mapOf("email" to TestApp.EMAIL, "password" to TestApp.PASSWORD)).code)
            assertEquals(200, RetrofitUtils.login(mapOf("email" to TestApp.EMAIL, "password" to "Gate2025")).code)
        }
        home.close()
    }

    @Test
    fun theButtonFollowsThePasswordRulesAndAMismatchOnlyToasts() {
        TestApp.loggedIn()
        // Built directly, without going through settings, since only the field rules and the
        // mismatch toast are checked here.
        val screen = Robolectric.buildActivity(ChangePwdAct::class.java).setup().get()
        settleUntil { true }
        fun enabled(old: String, new: String, confirm: String): Boolean {
            screen.type(old, new, confirm)
            return screen.button.isEnabled
        }
        // The button stays disabled for an empty old field, a five-character new or confirm value,
        // or a new value of only digits, only letters or with an underscore.
        assertFalse(enabled("", "Gate2025", "Gate2025"))
        assertFalse(enabled("x", "Gate1", "Gate2025"))
        assertFalse(enabled("x", "Gate2025", "Gate1"))
        assertFalse(enabled("x", "20252025", "20252025"))
        assertFalse(enabled("x", "GateGate", "GateGate"))
        assertFalse(enabled("x", "Gate_2025", "Gate_2025"))
        // A hyphen is allowed, a one-character old password suffices, and a new value that differs
        // from the confirm value still enables the button.
        assertTrue(enabled("x", "Gate-2025", "Gate2025"))
        // An & set into the new field is removed, so the field keeps only the other six
        // characters.
        screen.findViewById<EditText>(R.id.input_new_pwd).setText("Ga&te&25")
        assertEquals("Gate25", screen.findViewById<EditText>(R.id.input_new_pwd).text.toString())
        screen.findViewById<EditText>(R.id.confirm_new_pwd).apply { // typed through a keyboard that composes words
            setText("")
            val keyboard = onCreateInputConnection(EditorInfo())!!
            listOf("G", "Ga", "Gat", "Gate").forEach { keyboard.setComposingText(it, 1) }
            // An & committed by a composing keyboard is removed too, leaving the four letters.
            keyboard.commitText("Gate&", 1)
            assertEquals("Gate", text.toString())
        }

        // A click with unequal new and confirm values only toasts the mismatch; the screen stays
        // open.
        screen.button.performClick()
        assertTrue(settleUntil { TestApp.latestToast() != null })
        assertEquals(screen.getString(R.string.pwd_not_equals_tips), TestApp.latestToast())
        assertFalse(screen.isFinishing)
    }
}
