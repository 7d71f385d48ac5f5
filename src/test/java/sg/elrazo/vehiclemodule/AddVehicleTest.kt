/*
 * Tests letting a vehicle in from Home, on a fixed phone-sized screen. The plate typed into
 * AddVehicleAct leads to RegisterVehicleAct for a plate the server knows, or to VehicleTypeAct and
 * then RegisterInfoAct for an unknown plate. A vehicle tapped in Home's waiting list goes to the
 * type screen directly. Robolectric does not pass results between activities, so answer hands each
 * finished screen's result code and intent to the screen that started it. The outcome is checked
 * in the server's newest parking record for the plate, and through historyShows in the top row of
 * Home's history.
 */
package sg.elrazo.vehiclemodule

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import estateserver.EstateServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import sg.elrazo.TestApp
import sg.elrazo.homemodule.ui.act.HomeAct
import sg.elrazo.vehiclemodule.VehicleScreens.pickUnit
import sg.elrazo.vehiclemodule.VehicleScreens.row
import sg.elrazo.vehiclemodule.VehicleScreens.started
import sg.elrazo.vehiclemodule.VehicleScreens.takePhoto
import sg.elrazo.TestApp.texts
import sg.elrazo.vehiclemodule.ui.act.AddVehicleAct
import sg.elrazo.vehiclemodule.ui.act.RegisterInfoAct
import sg.elrazo.vehiclemodule.ui.act.RegisterVehicleAct
import sg.elrazo.vehiclemodule.ui.act.VehicleTypeAct
import sg.elrazo.homemodule.R as HomeR

/** Adding a vehicle at the entry, from Home, on a phone's screen (Home's waiting list leaves room for the history). */
@Config(qualifiers = "w411dp-h914dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE) // as the README's run mode: pictures are read from their files
@RunWith(RobolectricTestRunner::class)
class AddVehicleTest {
    private lateinit var server: EstateServer
    private lateinit var homeCtl: ActivityController<HomeAct>
    /**
     * The getter reads the controller's current activity on each use.
     */
    private val home get() = homeCtl.get()

    @Before
    fun start() {
        server = TestApp.loggedIn()
        homeCtl = Robolectric.buildActivity(HomeAct::class.java).setup()
    }

    @After
    fun stopPolling() {
        // Home is taken through pause, stop and destroy, not only built, so nothing it started
        // keeps running after the test.
        homeCtl.pause().stop().destroy()
    }

    /** Home's add-vehicle button, then the plate typed after the "S" and searched. */
    private fun searchFromHome(typed: String): AddVehicleAct {
        // The add-vehicle button may not exist right after setup, so the test waits until it does.
        assertTrue(TestApp.idleUntil { home.findViewById<View?>(HomeR.id.add_vehicle_home) != null })
        home.findViewById<View>(HomeR.id.add_vehicle_home).performClick()
        val add = Robolectric.buildActivity(AddVehicleAct::class.java, shadowOf(home).nextStartedActivity).setup().get()
        val plate = add.findViewById<EditText>(R.id.input_single_car)
        val search = add.findViewById<View>(R.id.add_bnt)
        // The input starts with "S", and the typed plate is appended after it. For "gx1234a",
        // "Sgx1" keeps search disabled, while the full "Sgx1234a" enables it; the next screen
        // receives "SGX1234A", in upper case.
        assertEquals("S", plate.text.toString())
        plate.text.append(typed.take(3))
        assertFalse(search.isEnabled)
        plate.text.append(typed.drop(3))
        assertTrue(search.isEnabled)
        search.performClick()
        return add
    }

    private fun types(intent: Intent): Pair<VehicleTypeAct, RecyclerView> {
        val types = Robolectric.buildActivity(VehicleTypeAct::class.java, intent).setup().get()
        val grid = types.findViewById<RecyclerView>(R.id.recycler)
        // The type grid must show five types before a test taps one.
        assertTrue(TestApp.idleUntil { grid.childCount == 5 })
        return types to grid
    }

    /** Hands the finished screen's result to the one that started it. */
    private fun answer(caller: Activity, request: Intent, done: Activity) {
        // The finished screen's result is only final once it is finishing. Idling the main looper
        // afterwards lets the caller act on the result, for example by finishing or starting the
        // next screen.
        assertTrue(TestApp.idleUntil { done.isFinishing })
        shadowOf(caller).receiveResult(request, shadowOf(done).resultCode, shadowOf(done).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * The top row of Home's history is polled until it contains every given text.
     */
    private fun historyShows(vararg shown: String) = TestApp.idleUntil {
        val top = home.findViewById<RecyclerView>(HomeR.id.recyclerview).getChildAt(0)
        top != null && top.texts().containsAll(shown.toList())
    }

    /**
     * last picks the newest record for the plate, the one the test just created.
     */
    private fun record(plate: String) = server.parkingRecords().last { it["carPlateNo"].asString == plate }

    @Test
    fun aFoundInvitationOpensTheChosenEntryBarrierAndHomeShowsTheEntry() {
        val add = searchFromHome("gx1234a")
        val found = started(add, RegisterVehicleAct::class.java)
        assertEquals("SGX1234A", found.getStringExtra("vehicle"))
        val reg = Robolectric.buildActivity(RegisterVehicleAct::class.java, found).setup().get()
        // The open buttons appear only after the registration has loaded.
        assertTrue(TestApp.idleUntil { reg.findViewById<View>(R.id.open_btn_layout).isShown })
        val type = reg.findViewById<TextView>(R.id.car_type)
        assertEquals(listOf("SGX1234A", "Guest"), listOf(reg.findViewById<TextView>(R.id.car_number).text, type.text).map { it.toString() })
        assertEquals(ContextCompat.getColor(reg, R.color.color_30bb5e), type.currentTextColor)
        assertTrue(reg.findViewById<TextView>(R.id.enter_time).text.startsWith("Start: 20"))
        assertTrue(reg.findViewById<TextView>(R.id.time).text.startsWith("End: 20"))
        assertEquals("Main Gate Entry", reg.findViewById<TextView>(R.id.open_title1).text.toString())
        // A found invitation offers both entry barriers. open_btn2 is the Side Gate Entry, which
        // the history and record then show.
        assertEquals("Side Gate Entry", reg.findViewById<TextView>(R.id.open_title2).text.toString())

        reg.findViewById<View>(R.id.open_btn2).performClick()
        answer(add, found, reg)
        assertTrue(add.isFinishing)
        assertEquals("Success", TestApp.latestToast())
        assertTrue(historyShows("SGX1234A", "Guest", "Side Gate Entry"))
        val entry = record("SGX1234A")
        // The record keeps the invitation's id, unit and phone number.
        assertEquals(501, entry["invitationId"].asInt)
        assertEquals(1003, entry["unitId"].asInt)
        assertEquals("91234567", entry["phoneNo"].asString)
    }

    @Test
    fun aPlateCorrectedOnTheTypeScreenAndFoundThereOpensTheRegistration() {
        val add = searchFromHome("mb8889k")
        val typeIntent = started(add, VehicleTypeAct::class.java)
        val (types, _) = types(typeIntent)
        types.findViewById<View>(R.id.vehicle_edit).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        val input = dialog.findViewById<EditText>(R.id.car_input)
        val ok = dialog.findViewById<View>(R.id.add_bnt)
        assertEquals("SMB8889K", input.text.toString())
        // "smb8" is too short, so OK stays disabled. The input shows upper case through its
        // transformation method, while the stored text stays as typed.
        input.setText("smb8")
        assertFalse(ok.isEnabled)
        assertEquals("SMB8", input.transformationMethod.getTransformation(input.text, input).toString())
        input.setText("smb8888k")
        ok.performClick()
        assertFalse(dialog.isShowing)
        // The type screen's result carries the corrected plate back to AddVehicleAct, which then
        // starts RegisterVehicleAct with it in upper case.
        answer(add, typeIntent, types)
        val found = started(add, RegisterVehicleAct::class.java)
        assertEquals("SMB8888K", found.getStringExtra("vehicle"))

        val reg = Robolectric.buildActivity(RegisterVehicleAct::class.java, found).setup().get()
        val type = reg.findViewById<TextView>(R.id.car_type)
        assertEquals("Resident", type.text.toString())
        assertEquals(ContextCompat.getColor(reg, R.color.color_2f8eff), type.currentTextColor)
        assertTrue(reg.findViewById<TextView>(R.id.enter_time).text.startsWith("Expires: 20"))
        // A resident shows in blue with an expiry date and no end time, unlike the guest's start
        // and end.
        assertFalse(reg.findViewById<View>(R.id.time).isShown)
    }

    @Test
    fun anUnknownPlateIsRegisteredWithATypeDetailsAndAPhotoAndLetIn() {
        val add = searchFromHome("zz9999")
        val typeIntent = started(add, VehicleTypeAct::class.java)
        val (types, grid) = types(typeIntent)
        assertEquals("SZZ9999", types.findViewById<TextView>(R.id.vehicle_text).text.toString())
        // The plate here has no trailing letter, and the grid of types has two columns.
        assertEquals(2, (grid.layoutManager as GridLayoutManager).spanCount)
        row(grid, "Contractor")!!.performClick()

        val infoIntent = started(types, RegisterInfoAct::class.java)
        val info = Robolectric.buildActivity(RegisterInfoAct::class.java, infoIntent).setup().get()
        val open = info.findViewById<View>(R.id.open_btn1)
        assertTrue(TestApp.idleUntil { info.findViewById<View>(R.id.open_btn_layout).isShown })
        // Open stays disabled until a unit, phone, driver and photo are all filled in.
        assertFalse(open.isEnabled)
        pickUnit(info, block = 1)
        assertEquals("Block 12 #03-05", info.findViewById<TextView>(R.id.unit).text.toString())
        info.findViewById<EditText>(R.id.phones).setText("82223333")
        // The phone number shows with a space after four digits but is stored without it, as the
        // record check below confirms.
        assertEquals("8222 3333", info.findViewById<EditText>(R.id.phones).text.toString())
        info.findViewById<EditText>(R.id.driver).setText("Rajesh Kumar")
        assertFalse(open.isEnabled)
        takePhoto(info)
        assertTrue(TestApp.idleUntil { VehicleScreens.photoCount(info) == "1/3 photos" })
        val photos = info.findViewById<RecyclerView>(R.id.photo_recycler)
        assertTrue(photos.isShown)
        // Open is enabled only after the photo's thumbnail has a drawable.
        assertTrue(TestApp.idleUntil { photos.getChildAt(0)?.findViewById<ImageView>(R.id.picture)?.drawable != null })
        assertTrue(open.isEnabled)

        open.performClick()
        // Results go back in the order the screens were stacked: info to types, then types to add.
        answer(types, infoIntent, info)
        assertEquals("Success", TestApp.latestToast())
        answer(add, typeIntent, types)
        assertTrue(add.isFinishing)
        assertTrue(historyShows("SZZ9999", "Contractor", "Main Gate Entry"))
        val entry = record("SZZ9999")
        assertEquals(1006, entry["unitId"].asInt)
        assertEquals("82223333", entry["phoneNo"].asString)
        assertEquals("Rajesh Kumar", entry["driverName"].asString)
        // The record names the uploaded photo, and the server must hold non-empty bytes under that
        // name.
        assertTrue(server.uploadedFile(entry["picture"].asString)!!.isNotEmpty())
    }

    @Test
    fun aWaitingVehicleIsLetInAtItsOwnBarrierAndLeavesTheWaitingList() {
        val pending = home.findViewById<RecyclerView>(HomeR.id.pending_recyclerview)
        assertTrue(TestApp.idleUntil { row(pending, "SKQ2468P") != null })
        row(pending, "SKQ2468P")!!.performClick()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(VehicleTypeAct::class.java.name, intent.component?.className)
        val (types, grid) = types(intent)
        assertEquals("SKQ2468P", types.findViewById<TextView>(R.id.vehicle_text).text.toString())
        row(grid, "Taxi")!!.performClick()

        val info = Robolectric.buildActivity(RegisterInfoAct::class.java, started(types, RegisterInfoAct::class.java)).setup().get()
        assertTrue(TestApp.idleUntil { info.findViewById<View>(R.id.open_btn_layout).isShown })
        assertEquals("Main Gate Entry", info.findViewById<TextView>(R.id.open_title1).text.toString())
        // A vehicle already waiting at a barrier is offered only that barrier; the second button
        // is hidden.
        assertFalse(info.findViewById<View>(R.id.open_btn2).isShown)
        info.findViewById<View>(R.id.open_btn1).performClick()
        assertTrue(TestApp.idleUntil { info.isFinishing })
        val entry = record("SKQ2468P")
        assertEquals(3012, entry["vehicleId"].asInt)
        assertEquals("Main Gate Entry", entry["deviceNameIn"].asString)
        // Letting the vehicle in removes it from the server's waiting list.
        assertTrue(server.waitingList().none { it["vehicleId"].asInt == 3012 })
        // Home's waiting list catches up on its own, within the wait's 12000 limit, with no
        // refresh from the test: SBA5678B stays and SKQ2468P is gone.
        assertTrue(TestApp.idleUntil(12000) { row(pending, "SBA5678B") != null && row(pending, "SKQ2468P") == null })
    }
}
