/*
 * Tests the parking records list, its plate search and the record detail screen. The
 * SmartRefreshLayout's animations and delays run on the main looper's clock, so the test follows
 * most steps with settle, which moves that clock on by two seconds. The list is driven by
 * autoRefresh and autoLoadMore calls and by synthesized touch streams. The estate's 11 records
 * fill a first page of 10 and a second page of 1. A page that fails to load is asked for again on
 * the next pull, and the search sends carPlateNo only while its input holds text.
 */
package sg.elrazo.parkrecordmodule

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sankuai.waimai.router.core.Debugger
import com.scwang.smart.refresh.layout.constant.RefreshState
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import sg.elrazo.TestApp
import sg.elrazo.homemodule.ui.act.HomeAct
import sg.elrazo.parkrecordmodule.ui.act.ParkingInfoAct
import sg.elrazo.parkrecordmodule.ui.act.ParkingRecordsListAct
import sg.elrazo.parkrecordmodule.ui.act.ParkingSearchListAct

@RunWith(RobolectricTestRunner::class)
class ParkingRecordsTest {

    /** Lets the refresh layout's animations and delays run (they go by the looper's clock). */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))

    /** Waits until the list holds that many rows, then lets the refresh layout settle. */
    private fun rows(list: RecyclerView, count: Int) {
        // adapter is read null-safely because the list may have no adapter yet when the wait
        // starts.
        assertTrue(TestApp.idleUntil { list.adapter?.itemCount == count })
        settle()
    }

    private fun plate(list: RecyclerView, row: Int): String {
        val found = ArrayList<View>()
        // getChildAt takes a child index, which matches the adapter position only while the list
        // is scrolled to the top. findViewsWithText matches substrings regardless of case, so many
        // texts come back and the regex keeps the first plate-shaped one, for example "SGX2020D".
        // If none matches, first throws.
        list.getChildAt(row).findViewsWithText(found, "S", View.FIND_VIEWS_WITH_TEXT)
        return found.map { (it as TextView).text.toString() }.first { it.matches(Regex("S[A-Z]+\\d+[A-Z]")) }
    }

    private fun touch(act: Activity, action: Int, x: Float, y: Float) {
        // The event uses a down time of 0 and the current uptime. Moving the looper on by 16 ms
        // after each event puts time between the moves, so the list can measure a fling velocity.
        act.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, x, y, 0))
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
    }

    /** Waits until the refresh layout has ended any load and its animations. */
    private fun quiet(act: ParkingRecordsListAct) =
        assertTrue(TestApp.idleUntil { settle(); act.mBind.refresh.state == RefreshState.None })

    /** A finger's quick flick up the list from a little before its end: the fling runs into the end. */
    private fun flickPastTheEnd(act: ParkingRecordsListAct) {
        val list = act.mBind.recyclerview
        quiet(act)
        // The list jumps to its last row and then moves back 300 px, which leaves room for the
        // fling to run into the end.
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        settle()
        list.scrollBy(0, -300)
        settle()
        // dispatchTouchEvent takes window coordinates, so the press point is computed from the
        // list's window location, at 70% of its height.
        val at = IntArray(2).also { list.getLocationInWindow(it) }
        val x = at[0] + list.width / 2f
        val y = at[1] + list.height * 0.7f
        touch(act, MotionEvent.ACTION_DOWN, x, y)
        // Four moves of 40 px and a release 160 px above the press make a quick upward flick.
        // Afterwards the list must be unable to scroll further down.
        for (step in 1..4) touch(act, MotionEvent.ACTION_MOVE, x, y - step * 40f)
        touch(act, MotionEvent.ACTION_UP, x, y - 160f)
        quiet(act)
        assertFalse(list.canScrollVertically(1))
    }

    private fun openList(): ParkingRecordsListAct {
        // The list loads its first page by itself when it opens, so openList only waits for the 10
        // rows.
        val list = Robolectric.buildActivity(ParkingRecordsListAct::class.java).setup().get()
        settle()
        rows(list.mBind.recyclerview, 10)
        return list
    }

    @Test
    fun settingsOpensTheRecordsWhichPageSearchByPlateAndShowOneRecord() {
        TestApp.loggedIn()
        val home = Robolectric.buildActivity(HomeAct::class.java).setup().get()
        // The view ids belong to the home module, so its R class is named in full.
        home.findViewById<View>(sg.elrazo.homemodule.R.id.set_home).performClick()
        settle()
        home.findViewById<View>(sg.elrazo.homemodule.R.id.parking).performClick()
        val list = Robolectric.buildActivity(ParkingRecordsListAct::class.java, shadowOf(home).nextStartedActivity)
            .setup().get()
        settle() // it refreshes by itself on opening
        rows(list.mBind.recyclerview, 10)
        assertEquals("SCC5151L", plate(list.mBind.recyclerview, 0)) // the newest event first
        list.mBind.refresh.autoLoadMore()
        settle()
        rows(list.mBind.recyclerview, 11) // the estate has 11 records
        val footer = list.mBind.refresh.refreshFooter!!.view
        // After a successful load more, the footer reads "Loading Success" and hides its spinner.
        assertEquals("Loading Success", footer.findViewById<TextView>(sg.elrazo.commonmodule.R.id.footer_title).text.toString())
        assertEquals(View.GONE, footer.findViewById<View>(sg.elrazo.commonmodule.R.id.image_loading).visibility)
        flickPastTheEnd(list)
        // A middle child is chosen so the whole row is on screen. The tap that follows the fling
        // must open ParkingInfoAct, not be taken up by the end-of-list effect.
        val row = list.mBind.recyclerview.let { it.getChildAt(it.childCount / 2) }
        val at = IntArray(2).also { row.getLocationInWindow(it) }
        touch(list, MotionEvent.ACTION_DOWN, at[0] + 20f, at[1] + row.height / 2f) // the next touch after the glow at the end
        touch(list, MotionEvent.ACTION_UP, at[0] + 20f, at[1] + row.height / 2f)
        assertEquals(ParkingInfoAct::class.java.name, shadowOf(list).nextStartedActivity.component?.className)

        // The toolbar's search menu item opens ParkingSearchListAct.
        list.mBind.toolbarId.toolbar.menu.performIdentifierAction(R.id.search, 0)
        val search = Robolectric.buildActivity(ParkingSearchListAct::class.java, shadowOf(list).nextStartedActivity)
            .setup().get()
        // Lowercase input still finds the uppercase plate.
        search.mBind.searchInput.setText("sgx")
        rows(search.mBind.recyclerview, 1)
        assertEquals("SGX2020D", plate(search.mBind.recyclerview, 0))
        search.mBind.recyclerview.getChildAt(0).performClick()

        val info = Robolectric.buildActivity(ParkingInfoAct::class.java, shadowOf(search).nextStartedActivity)
            .setup().get().mBind
        assertTrue(TestApp.idleUntil { info.carType.text.isNotEmpty() })
        // The plate is not a field of its own; it is the first child of the view group that holds
        // the vehicle type.
        assertEquals("SGX2020D", ((info.carType.parent as ViewGroup).getChildAt(0) as TextView).text.toString())
        assertEquals("Guest", info.carType.text.toString())
        // A stay of three hours shows as "3h 0min".
        assertEquals("3h 0min", info.stayTimeText.text.toString())
        assertEquals("Normal", info.statusText.text.toString())
        assertEquals("Main Gate Entry", info.carName.text.toString())
        assertEquals("Side Gate Exit", info.carNameOut.text.toString())
        assertTrue(info.timeOut.text.startsWith("Exit: "))
    }

    @Test
    fun aPageThatFailedIsAskedForAgain() {
        val server = TestApp.loggedIn()
        val list = openList()
        server.stop()
        list.mBind.refresh.autoLoadMore()
        settle()
        assertTrue(TestApp.idleUntil { TestApp.latestToast() != null })
        settle()
        assertEquals(RefreshState.None, list.mBind.refresh.state) // the footer gave up loading
        // parkingListNum stays at 1 because page 2 never arrived, and the 10 rows already loaded
        // stay.
        assertEquals(1, list.mViewModel().parkingListNum)
        assertEquals(10, list.mBind.recyclerview.adapter!!.itemCount)

        TestApp.loggedIn() // the server is back (afresh, with a new login)
        list.mBind.refresh.autoLoadMore()
        settle()
        rows(list.mBind.recyclerview, 11) // page 2 again, not an empty page 3
        // The page number moves on to 2 only once that page has loaded.
        assertEquals(2, list.mViewModel().parkingListNum)
    }

    @Test
    fun theListScrollsWhileARefreshWaitsAndAFailedRefreshEnds() {
        val server = TestApp.loggedIn()
        val list = openList()
        synchronized(server) { // the server holds its answer to the refresh
            list.mBind.refresh.autoRefresh()
            settle()
            // The list is scrolled while the refresh waits for its reply. The test then only needs
            // the refresh to end with the first page of 10 rows.
            list.mBind.recyclerview.scrollBy(0, 2000)
            settle()
        }
        rows(list.mBind.recyclerview, 10)

        server.stop()
        list.mBind.refresh.autoRefresh()
        // The second refresh goes to a stopped server: the failure toast appears and the header
        // must return to None.
        assertTrue(TestApp.idleUntil { settle(); TestApp.latestToast() != null })
        quiet(list) // the header gave up refreshing
    }

    @Test
    fun anEmptySearchSendsNoPlateAndListsEveryRecord() {
        TestApp.loggedIn()
        Debugger.setEnableLog(true) // the app logs its requests' bodies
        // An empty intent opens the search with no extras.
        val search = Robolectric.buildActivity(ParkingSearchListAct::class.java, Intent()).setup().get()
        val input = search.mBind.searchInput
        input.setText("SGE")
        // Typing reaches the view model's carPlateNo at once, and the search for "SGE" finds one
        // record.
        assertEquals("SGE", search.mViewModel().carPlateNo.value)
        rows(search.mBind.recyclerview, 1)
        input.setText("")
        assertEquals("", search.mViewModel().carPlateNo.value)
        // Clearing the input lists the first page of every record again, and load more then adds
        // the 11th.
        rows(search.mBind.recyclerview, 10)
        search.mBind.refresh.autoLoadMore()
        settle()
        rows(search.mBind.recyclerview, 11)

        // The request bodies are the WMRouter log lines that contain "pageSize". There are three:
        // the SGE search, the empty search and its page 2. The last two must leave carPlateNo out
        // rather than send it empty.
        val bodies = ShadowLog.getLogsForTag("WMRouter").map { it.msg }.filter { it.contains("\"pageSize\"") }
        assertTrue(bodies[0].contains("\"carPlateNo\":\"SGE\""))
        assertEquals(3, bodies.size)
        bodies.drop(1).forEach { assertFalse(it, it.contains("carPlateNo")) }
    }
}
