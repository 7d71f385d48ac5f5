package sg.elrazo.homemodule

import android.app.Activity
import android.os.Looper
import android.view.View
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import sg.elrazo.TestApp
import sg.elrazo.homemodule.ui.act.HomeAct

/** Helpers for the tests of Home and the screens it opens. */
object Screens {
    /** Like TestApp.idleUntil, with the looper's clock moving on, so layout frames and the pull animations run. */
    fun settleUntil(condition: () -> Boolean): Boolean =
        TestApp.idleUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); condition() }

    /** Home, turned to its settings page with the bottom button. */
    fun openSettings(): ActivityController<HomeAct> {
        val home = Robolectric.buildActivity(HomeAct::class.java).setup()
        home.get().findViewById<View>(R.id.set_home).performClick()
        assertTrue(settleUntil { home.get().mBind.pagerHome.currentItem == 1 && home.get().findViewById<View>(R.id.logout) != null })
        return home
    }

    /** The screen this one opened last, built as the system would. */
    inline fun <reified T : Activity> Activity.opened(): T {
        val intent = shadowOf(this).nextStartedActivity
        assertEquals(T::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    /** Taps the view and returns the screen it opens; this one pauses below it. */
    inline fun <reified T : Activity> ActivityController<*>.tapOpens(id: Int): T {
        get().findViewById<View>(id).performClick()
        pause()
        return get().opened()
    }
}
