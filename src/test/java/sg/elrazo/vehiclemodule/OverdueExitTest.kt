/*
 * Drives the overdue-exit flow through real activities under Robolectric and checks the results
 * against the estate server that TestApp logs into. A test opens RecordInfoAct for one vehicle. It
 * taps the reason card and builds the CarReasonAct that the tap asks for. It then picks or types a
 * reason and taps a barrier button. Because each activity is built on its own, the reason screen's
 * result is handed back to RecordInfoAct by hand. The outcome is read both from the server's
 * parking records and from what Home and the two record screens show.
 */
package sg.elrazo.vehiclemodule

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import sg.elrazo.TestApp
import sg.elrazo.homemodule.ui.act.HomeAct
import sg.elrazo.parkrecordmodule.ui.act.ParkingInfoAct
import sg.elrazo.vehiclemodule.ui.act.CarReasonAct
import sg.elrazo.vehiclemodule.ui.act.RecordInfoAct

@RunWith(RobolectricTestRunner::class)
class OverdueExitTest {

    /** The shown row holding the text, after scrolling the list to its end (the list is short). */
    private fun rowWith(list: RecyclerView, text: String): View? {
        // A missing adapter gives position 0. Only laid-out children are searched afterwards, so
        // scrolling decides which rows can match.
        list.scrollToPosition((list.adapter?.itemCount ?: 1) - 1)
        // The wait's result is not asserted; a list still waiting for layout is searched as it
        // stands.
        TestApp.idleUntil { !list.isLayoutRequested }
        // findViewsWithText matches when any descendant's text contains the given text, ignoring
        // case. The first such row wins, or the result is null.
        return (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { row ->
            ArrayList<View>().also { row.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.isNotEmpty()
        }
    }

    private fun recordInfo(intent: Intent): RecordInfoAct {
        val info = Robolectric.buildActivity(RecordInfoAct::class.java, intent).setup().get()
        // The plate text fills in only once the record has loaded, so an empty plate at the
        // deadline fails here rather than in a later assertion.
        assertTrue(TestApp.idleUntil { info.mBind.carNumber.text.isNotEmpty() })
        return info
    }

    /**
     * The deviceId extra is left out entirely when no barrier is given, instead of being put as
     * null.
     */
    private fun recordInfo(vehicleId: Int, deviceId: Int? = null) = recordInfo(
        Intent().putExtra("vehicleId", vehicleId).apply { deviceId?.let { putExtra("deviceId", it) } })

    /** Taps the reason card and opens the reason screen it asks for, with its reasons loaded. */
    private fun reasons(info: RecordInfoAct, count: Int): Pair<CarReasonAct, Intent> {
        info.mBind.reasonCard.performClick()
        // The same intent carries the request code the caller later passes to receiveResult, so it
        // is returned alongside the activity.
        val intent = shadowOf(info).nextStartedActivityForResult.intent
        val act = Robolectric.buildActivity(CarReasonAct::class.java, intent).setup().get()
        // The expected row count depends on the site: 4 reasons for the default login and 2 for
        // the IU login.
        assertTrue(TestApp.idleUntil { act.mBind.recyclerCarExit.childCount == count })
        return act to intent
    }

    /**
     * first throws NoSuchElementException when no record has that vehicleId.
     */
    private fun record(server: estateserver.EstateServer, id: Int) =
        server.parkingRecords().first { it["vehicleId"].asInt == id }

    /** The ticks the reason rows show. */
    private fun checked(act: CarReasonAct): List<Boolean> {
        val rows = act.mBind.recyclerCarExit
        // Waiting for layout lets the ticks reflect the clicks made just before.
        TestApp.idleUntil { !rows.isLayoutRequested }
        return (0 until rows.childCount).map {
            // The list holds one tick per laid-out row, in child order, so index 2 is the third
            // reason row.
            rows.getChildAt(it).findViewById<CheckBox>(R.id.checkbox_car_barrier_open_door).isChecked
        }
    }

    @Test
    fun anOverdueVehicleAtTheExitLeavesWithAListedReasonAndHomeRefreshes() {
        val server = TestApp.loggedIn()
        val homeCtl = Robolectric.buildActivity(HomeAct::class.java).setup()
        val pending = homeCtl.get().findViewById<RecyclerView>(sg.elrazo.homemodule.R.id.pending_recyclerview)
        // The row appears only after Home has fetched its pending list.
        assertTrue(TestApp.idleUntil { rowWith(pending, "SFB3344H") != null })
        rowWith(pending, "SFB3344H")!!.performClick()

        // Tapping the pending row started RecordInfoAct with an intent; that intent is opened here
        // as the record screen.
        val info = recordInfo(shadowOf(homeCtl.get()).nextStartedActivity)
        with(info.mBind) {
            assertEquals("SFB3344H", carNumber.text.toString())
            assertEquals("Guest", carType.text.toString())
            assertEquals("Overdue", statusText.text.toString())
            // With no exit yet, the stay time shows N/A and the exit row stays hidden.
            assertEquals("N/A", stayTimeText.text.toString())
            assertEquals("Main Gate Entry", carName.text.toString())
            assertEquals(View.GONE, carNameOut.visibility)
        }
        val (reason, request) = reasons(info, 4)
        with(reason.mBind) {
            assertEquals("Main Gate Exit", openTitle1.text.toString()) // only the barrier it waits at
            assertEquals(View.GONE, openBtn2.visibility)
            // The exit button stays disabled until a reason is chosen.
            assertFalse(openBtn1.isEnabled)
            // The second reason row is the one whose text comes back as the record's remarks
            // below.
            recyclerCarExit.getChildAt(1).performClick()
            assertTrue(openBtn1.isEnabled)
            openBtn1.performClick()
        }
        assertTrue(TestApp.idleUntil { reason.isFinishing })
        assertEquals("Success", TestApp.latestToast())
        // Robolectric does not route results between separately built activities, so the reason
        // screen's code and data are delivered to RecordInfoAct with the original request.
        shadowOf(info).receiveResult(request, shadowOf(reason).resultCode, shadowOf(reason).resultIntent)
        assertTrue(info.isFinishing)

        // 3006 is the vehicleId behind plate SFB3344H.
        val left = record(server, 3006)
        assertEquals("Main Gate Exit", left["deviceNameOut"].asString)
        assertEquals("Delivery took longer than expected", left["remarks"].asString)
        val history = homeCtl.get().mViewModel().homeHistoryLists
        // History refreshes by itself after the exit; its newest entry must be this plate.
        assertTrue(TestApp.idleUntil { history.value?.firstOrNull()?.carPlateNo == "SFB3344H" })
        assertEquals(2, history.value!![0].status)
        homeCtl.pause().resume() // back on Home, the waiting list is asked again
        // Once the vehicle has left, the pending list is down to 2 entries.
        assertTrue(TestApp.idleUntil { pending.adapter?.itemCount == 2 })
        assertNull(rowWith(pending, "SFB3344H"))
    }

    @Test
    fun anIuSiteSavesATypedReasonWithoutOpeningABarrier() {
        val server = TestApp.loggedIn(TestApp.IU_EMAIL, TestApp.IU_PASSWORD)
        // This opens vehicle 4001 at device 22 on the IU site.
        val info = recordInfo(4001, 22)
        val (reason, _) = reasons(info, 2)
        with(reason.mBind) {
            assertEquals(View.VISIBLE, bottomCard.visibility)
            assertEquals(View.GONE, openBtnLayout.visibility)
            assertFalse(addBnt.isEnabled)
            tipsInputCarBarrier.setText("Resident asked to wait")
            // Typing a reason ticks the typed-reason box on its own.
            assertTrue(checkboxCarBarrierInputOpenDoor.isChecked)
            assertTrue(addBnt.isEnabled)
            addBnt.performClick()
        }
        assertTrue(TestApp.idleUntil { reason.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(reason).resultCode)
        val kept = record(server, 4001)
        assertEquals("Resident asked to wait", kept["remarks"].asString)
        // No barrier opened: deviceNameOut stays JSON null and the vehicle remains on the waiting
        // list.
        assertTrue(kept["deviceNameOut"].isJsonNull)
        assertTrue(server.waitingList().any { it["vehicleId"].asInt == 4001 })
    }

    @Test
    fun onlyOneReasonIsChosenAtATimeAndTheLastChoiceIsSent() {
        val server = TestApp.loggedIn()
        val (reason, _) = reasons(recordInfo(3006, 13), 4)
        with(reason.mBind) {
            recyclerCarExit.getChildAt(0).performClick()
            recyclerCarExit.getChildAt(2).performClick()
            // Choosing row 2 clears row 0, so at most one row is ticked.
            assertEquals(listOf(false, false, true, false), checked(reason))
            tipsInputCarBarrier.setText("Tyre puncture")
            // Typing clears every row tick in favour of the typed reason.
            assertEquals(listOf(false, false, false, false), checked(reason))
            assertTrue(checkboxCarBarrierInputOpenDoor.isChecked)
            recyclerCarExit.getChildAt(3).performClick()
            // Picking a row again untick the typed reason, so the remark sent is row 3's text and
            // not "Tyre puncture".
            assertFalse(checkboxCarBarrierInputOpenDoor.isChecked)
            assertEquals(listOf(false, false, false, true), checked(reason))
            openBtn1.performClick()
        }
        assertTrue(TestApp.idleUntil { reason.isFinishing })
        assertEquals("Vehicle broke down", record(server, 3006)["remarks"].asString)
    }

    @Test
    fun theExitButtonsFollowTheBarrierTheVehicleWaitsAt() {
        val server = TestApp.loggedIn()
        // No barrier given: every exit of the estate, and the second button opens the second one.
        val (all, _) = reasons(recordInfo(3006), 4)
        with(all.mBind) {
            assertEquals("Main Gate Exit", openTitle1.text.toString())
            assertEquals("Side Gate Exit", openTitle2.text.toString())
            tipsInputCarBarrier.setText("Left by the side gate")
            // The second button opens the second listed exit, which is recorded as deviceNameOut.
            openBtn2.performClick()
        }
        assertTrue(TestApp.idleUntil { all.isFinishing })
        assertEquals("Side Gate Exit", record(server, 3006)["deviceNameOut"].asString)
        // A barrier that is no exit: no button, the no-barrier tip.
        val (none, _) = reasons(recordInfo(3005, 11), 4)
        with(none.mBind) {
            // Device 11 is not an exit, so neither button shows. The tip appears only after
            // loading, hence the wait.
            assertTrue(TestApp.idleUntil { tipsNoCarBarrierBottom.visibility == View.VISIBLE })
            assertEquals(View.GONE, openBtn1.visibility)
            assertEquals(View.GONE, openBtn2.visibility)
        }
    }

    @Test
    fun bothRecordScreensShowNormalOverdueAndAbnormalByTheRecord() {
        TestApp.loggedIn()
        // Overdue status text is expected in this colour and no other status is.
        val red = ContextCompat.getColor(RuntimeEnvironment.getApplication(), R.color.color_eb2b2b)
        // vehicleId to (status, stay, entry row shown, exit row shown)
        val cases = mapOf(
            3001 to listOf("Normal", "2h 0min", true, true),    // a resident, no time limit
            3004 to listOf("Overdue", "1h 0min", true, true),   // a delivery, 30 minutes allowed
            3007 to listOf("Abnormal", "N/A", false, true),     // an exit with no entry
            3011 to listOf("Normal", "N/A", true, false))       // inside, within its 30 minutes
        // Each vehicle opens both screens, and both must show the same four values.
        for ((id, want) in cases) {
            val info = recordInfo(id).mBind
            val park = Robolectric.buildActivity(ParkingInfoAct::class.java, Intent().putExtra("vehicleId", id))
                .setup().get().mBind
            assertTrue(TestApp.idleUntil { park.carType.text.isNotEmpty() })
            // Each shown list is built in the same order as the expected one, and the message
            // names the vehicle on failure. For example, 3004 stayed 1h 0min against 30 minutes
            // allowed, so it shows Overdue.
            for (shown in listOf(
                listOf(info.statusText.text.toString(), info.stayTimeText.text.toString(),
                    info.carName.visibility == View.VISIBLE, info.carNameOut.visibility == View.VISIBLE),
                listOf(park.statusText.text.toString(), park.stayTimeText.text.toString(),
                    park.carName.visibility == View.VISIBLE, park.carNameOut.visibility == View.VISIBLE)))
                assertEquals("vehicle $id", want, shown)
            assertEquals(want[0] == "Overdue", info.statusText.currentTextColor == red)
            assertEquals(want[0] == "Overdue", park.statusText.currentTextColor == red)
            // Parking info shows the remark of a record that has one.
            assertEquals(if (id == 3004) View.VISIBLE else View.GONE, park.reasonGroup.visibility)
            // The remark text is the reason group's second child.
            if (id == 3004) assertEquals("Delivery took longer than expected",
                (park.reasonGroup.getChildAt(1) as TextView).text.toString())
        }
    }
}
