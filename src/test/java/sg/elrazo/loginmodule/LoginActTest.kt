/*
 * Tests LoginAct starting with no stored user. Each test begins logged out and builds a fresh
 * screen, then type fills both fields. A successful login must store the token, email, estate name
 * and the IU flag, then open Home. A rejected login must leave the screen open with the server's
 * message and nothing stored. The button must only be enabled once an account and a password of
 * six or more characters are filled in.
 */
package sg.elrazo.loginmodule

import android.view.View
import android.widget.Button
import android.widget.EditText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sg.elrazo.TestApp
import sg.elrazo.commonmodule.datastores.DataStores
import sg.elrazo.homemodule.ui.act.HomeAct
import sg.elrazo.loginmodule.ui.act.LoginAct

@RunWith(RobolectricTestRunner::class)
class LoginActTest {
    private lateinit var login: LoginAct

    @Before
    fun start() {
        TestApp.loggedOut()
        login = Robolectric.buildActivity(LoginAct::class.java).setup().get()
    }

    /**
     * The test checks enablement right after setText, so the screen must update its button as the
     * text changes.
     */
    private fun type(account: String, pwd: String) {
        login.findViewById<EditText>(R.id.account).setText(account)
        login.findViewById<EditText>(R.id.pwd).setText(pwd)
    }

    private val button get() = login.findViewById<Button>(R.id.login_btn)

    @Test
    fun aKnownAccountLogsInStoresTheUserAndOpensHome() {
        type(TestApp.EMAIL, TestApp.PASSWORD)
        button.performClick()
        // The screen finishes only after the server's reply, so the test waits for that before
        // reading what it started.
        assertTrue(TestApp.idleUntil { login.isFinishing })
        assertEquals(HomeAct::class.java.name, shadowOf(login).nextStartedActivity.component?.className)
        runBlocking {
            assertTrue(DataStores.getToken().isNotEmpty())
            assertEquals(TestApp.EMAIL, DataStores.getEmail())
            assertEquals("Tembusu Grove", DataStores.getCondoName())
            assertFalse(DataStores.getIsIU())
        }
    }

    @Test
    fun aWrongPasswordShowsTheServersMessageAndStays() {
        type(TestApp.EMAIL, "Wrong999")
        button.performClick()
        // The reply is asynchronous, so the test waits for any toast before comparing its text.
        assertTrue(TestApp.idleUntil { TestApp.latestToast() != null })
        assertEquals("Incorrect email or password", TestApp.latestToast())
        assertFalse(login.isFinishing)
        assertNull(shadowOf(login).nextStartedActivity)
        runBlocking { assertEquals("", DataStores.getToken()) }
    }

    @Test
    fun theButtonIsEnabledOnlyForAnAccountAndSixOrMorePasswordCharacters() {
        // An empty account disables the button; "Guard" has 5 characters and disables it; "Guard2"
        // has 6 and enables it.
        type("", TestApp.PASSWORD)
        assertFalse(button.isEnabled)
        type(TestApp.EMAIL, "Guard")
        assertFalse(button.isEnabled)
        type(TestApp.EMAIL, "Guard2")
        assertTrue(button.isEnabled)
    }

    @Test
    fun forgotPasswordShowsATip() {
        login.findViewById<View>(R.id.forgot_pwd).performClick()
        assertTrue(TestApp.idleUntil { TestApp.latestToast() == login.getString(R.string.forgot_pwd_tips) })
    }
}
