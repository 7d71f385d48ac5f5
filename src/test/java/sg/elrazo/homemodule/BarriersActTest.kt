/*
 * Opens the barriers screen from settings as a logged-in guard and reads each entry and exit row
 * as text. It checks the rows listed for the guard's estate. It checks that a pull refresh leaves
 * exactly those rows without adding copies. It also checks that after the server stops, a refresh
 * still ends and shows a busy toast.
 */
package sg.elrazo.homemodule

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import sg.elrazo.TestApp
import sg.elrazo.homemodule.Screens.openSettings
import sg.elrazo.homemodule.Screens.settleUntil
import sg.elrazo.homemodule.Screens.tapOpens
import sg.elrazo.homemodule.ui.act.BarriersAct

@RunWith(RobolectricTestRunner::class)
class BarriersActTest {

    /** A row as the guard reads it: name, then the IU, LPR and camera icons shown. */
    private fun RecyclerView.rows() = (0 until childCount).map { i ->
        val row = getChildAt(i)
        // A hidden icon reads as -, a shown one as the entry name of the drawable it was made
        // from, so a row whose LPR icon is hidden reads as its name, ic_home_iu, -, then its
        // camera icon.
        fun icon(id: Int) = row.findViewById<ImageView>(id).let {
            if (it.visibility != View.VISIBLE) "-" else resources.getResourceEntryName(shadowOf(it.drawable).createdFromResId)
        }
        "${row.findViewById<TextView>(R.id.name).text} ${icon(R.id.img_iu)} ${icon(R.id.img_lpr)} ${icon(R.id.img_camera)}"
    }

    @Test
    fun entryAndExitBarriersShowTheirDevicesAndARefreshDoesNotDuplicateThem() {
        // The server is kept so the test can stop it before the last refresh.
        val server = TestApp.loggedIn()
        val home = openSettings()
        val barriers = home.tapOpens<BarriersAct>(R.id.barrier)
        val entry = barriers.findViewById<RecyclerView>(R.id.recyclerview_entry)
        val exit = barriers.findViewById<RecyclerView>(R.id.recyclerview_exit)
        // As in estate-data.json for the guard's estate.
        val entries = listOf(
            "Main Gate Entry ic_home_iu ic_home_lpr_online ic_home_camera_online",
            "Side Gate Entry ic_home_iu ic_home_lpr_offline ic_home_camera_online")
        val exits = listOf(
            "Main Gate Exit ic_home_iu ic_home_lpr_online ic_home_camera_offline",
            "Side Gate Exit ic_home_iu ic_home_lpr_online ic_home_camera_online")
        assertTrue(settleUntil { entry.childCount > 0 && exit.childCount > 0 })
        assertEquals(entries, entry.rows())
        assertEquals(exits, exit.rows())

        val refresh = barriers.findViewById<SmartRefreshLayout>(R.id.refresh)
        // autoRefresh returns true when a refresh starts; the state goes back to None once it
        // finishes.
        assertTrue(refresh.autoRefresh())
        assertTrue(settleUntil { refresh.state == RefreshState.None })
        // Equal lists after the refresh show that the rows were replaced, not appended.
        assertEquals(entries, entry.rows())
        assertEquals(exits, exit.rows())

        // A refresh that fails ends too.
        server.stop()
        // With the server down, the refresh must still reach None rather than keep spinning.
        assertTrue(refresh.autoRefresh())
        assertTrue(settleUntil { refresh.state == RefreshState.None })
        assertEquals("The system is busy, please try again!", TestApp.latestToast())
        home.close()
    }
}
