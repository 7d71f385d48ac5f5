/*
 * Robolectric tests of the home screen's two lists: vehicles waiting at a barrier, and the paged
 * history of entry and exit events. Before each test a fresh logged-in EstateServer is set up,
 * HomeAct is built, and the test waits until both RecyclerViews have laid out rows; after the test
 * the activity is closed. pull starts a load or refresh on the SmartRefreshLayout, then waits
 * until the layout is idle and the history holds the expected number of items. Expected plates and
 * ids come from the server's own records through events(), so the assertions follow whatever data
 * the server was started with.
 */
package sg.elrazo.homemodule

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import estateserver.EstateServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import sg.elrazo.TestApp
import sg.elrazo.commonmodule.net.RetrofitUtils
import sg.elrazo.homemodule.Screens.opened
import sg.elrazo.homemodule.Screens.settleUntil
import sg.elrazo.TestApp.texts
import sg.elrazo.homemodule.ui.act.HomeAct
import sg.elrazo.parkrecordmodule.ui.act.ParkingInfoAct
import sg.elrazo.vehiclemodule.ui.act.RecordInfoAct
import sg.elrazo.vehiclemodule.ui.act.VehicleTypeAct

@RunWith(RobolectricTestRunner::class)
class HomeActTest {
    private lateinit var server: EstateServer
    private lateinit var home: ActivityController<HomeAct>
    /**
     * These are getters rather than stored values, so each read looks the view up again in the
     * current activity; they can only be used between openHome and leaveHome.
     */
    private val pending get() = home.get().findViewById<RecyclerView>(R.id.pending_recyclerview)
    private val history get() = home.get().findViewById<RecyclerView>(R.id.recyclerview)
    private val refresh get() = home.get().findViewById<SmartRefreshLayout>(R.id.refresh_home)

    @Before
    fun openHome() {
        server = TestApp.loggedIn()
        home = Robolectric.buildActivity(HomeAct::class.java).setup()
        // childCount counts laid-out child views, not adapter items, so this waits until real rows
        // exist for row() to read.
        assertTrue(settleUntil { pending.childCount > 0 && history.childCount > 0 })
    }

    @After
    fun leaveHome() {
        home.close()
    }

    /** The guard's estate's entry and exit events, newest first, as the server holds them. */
    private fun events() = server.accessRecords().filter { it["vehicleId"].asInt < 4000 }

    /**
     * findViewHolderForAdapterPosition returns null for a position that is not laid out, and the
     * !! then throws, so only rows on screen can be read.
     */
    private fun row(list: RecyclerView, i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView

    /** Taps a row; the screen it opens opens. */
    private inline fun <reified T : Activity> tap(list: RecyclerView, i: Int): Intent {
        row(list, i).performClick()
        // opened<T> checks that the click started T and builds that screen; the intent is returned
        // so the test can check the extras the row passed.
        return home.get().opened<T>().intent
    }

    /**
     * load is autoLoadMore or autoRefresh, called on the layout, and its Boolean result must be
     * true. The wait needs both conditions, so a layout stuck in a loading state fails even when
     * the count is already right.
     */
    private fun pull(load: SmartRefreshLayout.() -> Boolean, rows: Int) {
        assertTrue(refresh.load())
        assertTrue(settleUntil { refresh.state == RefreshState.None && history.adapter!!.itemCount == rows })
    }

    @Test
    fun waitingVehiclesAndHistoryShowAndOpenTheirScreens() {
        // The last-refresh label must be a clock time such as 09:41:07.
        assertTrue(home.get().findViewById<TextView>(R.id.refresh_time).text.matches(Regex("\\d\\d:\\d\\d:\\d\\d")))
        assertEquals(View.GONE, home.get().findViewById<View>(R.id.no_data_vehicles).visibility)
        // Newest first: at the Side Gate Entry, the Main Gate Entry and (overdue) the Main Gate Exit.
        val waiting = listOf("SBA5678B", "SKQ2468P", "SFB3344H")
        assertEquals(3, pending.adapter!!.itemCount)
        waiting.forEachIndexed { i, plate -> assertTrue(row(pending, i).texts().contains(plate)) }
        // The history starts with one page of 10 items, fewer than events() holds, as the later
        // load-more test shows.
        assertEquals(10, history.adapter!!.itemCount)
        assertTrue(row(history, 0).texts().contains(events()[0]["carPlateNo"].asString))

        // Taps go to the rows the order check above placed: row 2 is the overdue exit and opens
        // RecordInfoAct with vehicle 3006 at device 13, and row 1 is waiting at an entry and opens
        // VehicleTypeAct with its plate.
        val overdue = tap<RecordInfoAct>(pending, 2)
        assertEquals(3006, overdue.getIntExtra("vehicleId", 0))
        assertEquals(13, overdue.getIntExtra("deviceId", 0))
        val atEntry = tap<VehicleTypeAct>(pending, 1)
        assertEquals("SKQ2468P", atEntry.getStringExtra("vehicle"))
        assertEquals(11, atEntry.getIntExtra("deviceId", 0))
        assertEquals(3012, atEntry.getIntExtra("vehicleId", 0))
        val record = tap<ParkingInfoAct>(history, 0)
        // Tapping a history row opens ParkingInfoAct with the vehicleId of that event, here the
        // newest one.
        assertEquals(events()[0]["vehicleId"].asInt, record.getIntExtra("vehicleId", 0))
    }

    @Test
    fun pullsAndTheRefreshBroadcastReloadTheLists() {
        // A single load-more page brings the history up to every event the server holds.
        pull({ autoLoadMore() }, events().size)
        // The waiting vehicles go through their barriers; whoever lets them in or out broadcasts a refresh.
        runBlocking {
            // Each call uses the same plate, vehicleId and deviceId the first test expects for
            // that waiting vehicle, so the server then has no vehicle left waiting.
            RetrofitUtils.openDoor(mapOf("deviceId" to 12, "status" to 1, "carPlateNo" to "SBA5678B", "vehicleTypeId" to 2, "vehicleId" to 3013))
            RetrofitUtils.openDoor(mapOf("deviceId" to 11, "status" to 1, "carPlateNo" to "SKQ2468P", "vehicleTypeId" to 3, "vehicleId" to 3012))
            RetrofitUtils.openDoor(mapOf("deviceId" to 13, "status" to 2, "carPlateNo" to "SFB3344H", "vehicleTypeId" to 2, "vehicleId" to 3006))
        }
        // Home is expected to reload on this action. The wait below sees the history back at its
        // first page of 10, with SFB3344H, the last vehicle let through, on top.
        LocalBroadcastManager.getInstance(home.get()).sendBroadcast(Intent("sg.elrazo.higuard.home.refresh"))
        assertTrue(settleUntil { history.adapter!!.itemCount == 10 && row(history, 0).texts().contains("SFB3344H") })

        pull({ autoRefresh() }, 10)
        // With no vehicle waiting, the pending list is hidden and the no-data view replaces it.
        assertTrue(settleUntil { pending.visibility == View.GONE })
        assertEquals(View.VISIBLE, home.get().findViewById<View>(R.id.no_data_vehicles).visibility)
    }

    @Test
    fun aFailedPageIsAskedAgainAndEveryPullEnds() {
        // With the server stopped, the load still has to end: the layout returns to None, the 10
        // rows stay, and the busy toast is shown.
        server.stop()
        pull({ autoLoadMore() }, 10)
        assertEquals("The system is busy, please try again!", TestApp.latestToast())
        // loggedIn returns a new running server. The next pull reaches every event, so the failed
        // page was not counted as loaded.
        server = TestApp.loggedIn()
        pull({ autoLoadMore() }, events().size)

        server.stop()
        // A failed refresh keeps the rows already loaded.
        pull({ autoRefresh() }, events().size)
        // After a failed refresh the next pull up asks page 1 again.
        server = TestApp.loggedIn()
        pull({ autoLoadMore() }, 10)
    }
}
