package sg.elrazo.loginmodule

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sg.elrazo.loginmodule.ui.act.LoginAct
import sg.elrazo.loginmodule.ui.act.SplashAct

@RunWith(RobolectricTestRunner::class)
class SplashActTest {

    @Test
    fun withNoStoredTokenTheLoginScreenOpensAfterTheWait() {
        val splash = Robolectric.buildActivity(SplashAct::class.java).setup().get()
        val deadline = System.currentTimeMillis() + 5000
        while (!splash.isFinishing && System.currentTimeMillis() < deadline) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(splash.isFinishing)
        assertEquals(LoginAct::class.java.name, shadowOf(splash).nextStartedActivity.component?.className)
    }
}
