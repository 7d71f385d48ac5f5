/*
 * Tests that SplashAct finishes after its delay and opens Login when no token is stored, or Home
 * when one is.
 */
package sg.elrazo.loginmodule

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sg.elrazo.TestApp
import sg.elrazo.homemodule.ui.act.HomeAct
import sg.elrazo.loginmodule.ui.act.LoginAct
import sg.elrazo.loginmodule.ui.act.SplashAct

@RunWith(RobolectricTestRunner::class)
class SplashActTest {

    private fun opensAfterTheWait(): String? {
        val splash = Robolectric.buildActivity(SplashAct::class.java).setup().get()
        // The wait allows up to 5000 for the splash to finish; only then is the started screen
        // read.
        assertTrue(TestApp.idleUntil(5000) { splash.isFinishing })
        return shadowOf(splash).nextStartedActivity.component?.className
    }

    @Test
    fun withNoStoredTokenTheLoginScreenOpensAfterTheWait() {
        TestApp.loggedOut()
        assertEquals(LoginAct::class.java.name, opensAfterTheWait())
    }

    @Test
    fun withAStoredTokenHomeOpens() {
        TestApp.loggedIn()
        assertEquals(HomeAct::class.java.name, opensAfterTheWait())
    }
}
