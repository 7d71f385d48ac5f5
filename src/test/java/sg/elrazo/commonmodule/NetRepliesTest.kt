/*
 * Checks how a view model turns server replies and network failures into a return value, toasts, a
 * logout or a hidden loading dialog, and how a touch outside the focused field hides the keyboard.
 * Each test uses the change-password screen of a logged-in guard. Replies are built as
 * BaseResponse with a message and a code and passed to netSuccess; exceptions go to netFailure.
 * After each call, idleUntil { true } runs the main looper once so that posted toasts and dialog
 * changes are visible.
 */
package sg.elrazo.commonmodule

import android.content.Context
import android.net.ConnectivityManager
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import java.io.IOException
import java.net.SocketTimeoutException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import sg.elrazo.TestApp
import sg.elrazo.commonmodule.datastores.DataStores
import sg.elrazo.commonmodule.net.BaseResponse
import sg.elrazo.homemodule.ui.act.ChangePwdAct
import sg.elrazo.loginmodule.ui.act.LoginAct

/**
 * How every screen takes the server's replies and the network's failures (a screen with no request of its own),
 * and hides the keyboard on an outside touch.
 */
@RunWith(RobolectricTestRunner::class)
class NetRepliesTest {

    /**
     * Logs in before the activity is built, so the screen starts with a stored token; setup brings
     * the activity up to resumed.
     */
    private fun screen(): ChangePwdAct {
        TestApp.loggedIn()
        return Robolectric.buildActivity(ChangePwdAct::class.java).setup().get()
    }

    @Test
    fun onlyA2xxReplyOtherThan226IsUsedOthersShowTheirMessageButDataIsNull() {
        val screen = screen()
        val model = screen.mViewModel()
        assertTrue(model.netSuccess(BaseResponse<Any>("Query successful", 200)))
        // A 200 reply returns true and a 500 returns false; with this message no toast follows,
        // while the next 500 shows its own message.
        assertFalse(model.netSuccess(BaseResponse<Any>("Data is null", 500)))
        TestApp.idleUntil { true }
        assertNull(TestApp.latestToast())
        assertFalse(model.netSuccess(BaseResponse<Any>("No barrier 99", 500)))
        TestApp.idleUntil { true }
        assertEquals("No barrier 99", TestApp.latestToast())
        // None of these replies closes the screen.
        assertFalse(screen.isFinishing)
    }

    @Test
    fun repliesOf403And226LogOut() {
        for ((code, toast) in listOf(403 to "The account is logged in by another device!", 226 to "Your session has ended")) {
            // Cleared each round so that the toast read below belongs to this code and not to the
            // previous round.
            ShadowToast.reset()
            val screen = screen()
            // Both codes carry the same message, yet their toasts differ, so the shown text
            // depends on the code.
            assertFalse(screen.mViewModel().netSuccess(BaseResponse<Any>("Your session has ended", code)))
            // Each code closes the screen, starts LoginAct and leaves the stored token empty.
            assertTrue(TestApp.idleUntil { screen.isFinishing })
            assertEquals(toast, TestApp.latestToast())
            assertEquals(LoginAct::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
            runBlocking { assertEquals("", DataStores.getToken()) }
        }
    }

    @Test
    fun networkFailuresEndTheLoadingAndShowTheirToasts() {
        val screen = screen()
        val model = screen.mViewModel()
        // Setting loadingState to true shows the loading dialog checked next.
        model.loadingState.value = true
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // A timeout hides the dialog and toasts Time Out; a plain IOException then toasts
        // Operation Failed.
        model.netFailure(SocketTimeoutException("timeout"))
        TestApp.idleUntil { true }
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertEquals("Time Out", TestApp.latestToast())
        model.netFailure(IOException("reset"))
        TestApp.idleUntil { true }
        assertEquals("Operation Failed", TestApp.latestToast())

        val network = screen.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, a ConnectException toasts No network instead; the earlier
        // failures ran with a network present.
        shadowOf(network).setActiveNetworkInfo(null)
        model.netFailure(java.net.ConnectException("refused"))
        TestApp.idleUntil { true }
        assertEquals("No network", TestApp.latestToast())
        // The wifi toast: an icon above the message.
        assertEquals(2, (ShadowToast.getLatestToast().view as ViewGroup).childCount)
    }

    @Test
    fun aTouchOutsideTheFocusedFieldHidesTheKeyboard() {
        val screen = screen()
        val field = screen.findViewById<EditText>(sg.elrazo.homemodule.R.id.input_old_pwd)
        // Robolectric keeps the activity's focused view apart from the view tree's focus.
        field.requestFocus()
        shadowOf(screen).setCurrentFocus(field)
        val keyboard = screen.getSystemService(InputMethodManager::class.java)
        keyboard.showSoftInput(field, 0)
        // Window coordinates of the field's top-left corner, used to aim both touches.
        val at = IntArray(2).also { field.getLocationInWindow(it) }
        fun touch(x: Int, y: Int) = screen.dispatchTouchEvent(
            MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x.toFloat(), y.toFloat(), 0))
        // A touch at the field's centre keeps the keyboard open.
        touch(at[0] + field.width / 2, at[1] + field.height / 2)
        assertTrue(shadowOf(keyboard).isSoftInputVisible)
        // Aims below the field: with the field at y 100 and 40 high, the touch lands at 220, past
        // its bottom at 140, and the keyboard is hidden.
        touch(at[0] + field.width / 2, at[1] + field.height * 3)
        assertFalse(shadowOf(keyboard).isSoftInputVisible)
    }
}
