/*
 * Checks RegisterInfoAct against the server that is logged into before every test. screen builds
 * the activity with the extras the type screen sends for one server vehicle type. open then waits
 * until the barrier buttons are shown. The VehicleScreens helpers pick a unit, play the camera and
 * read the photo count. Success or refusal is judged by parking records carrying this test's plate
 * and by the files the server stored.
 */
package sg.elrazo.vehiclemodule

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import estateserver.EstateServer
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import sg.elrazo.TestApp
import sg.elrazo.commonmodule.net.RetrofitUtils
import sg.elrazo.vehiclemodule.VehicleScreens.photoCount
import sg.elrazo.vehiclemodule.VehicleScreens.pickUnit
import sg.elrazo.vehiclemodule.VehicleScreens.takePhoto
import sg.elrazo.vehiclemodule.model.VehicleTypeModel
import sg.elrazo.vehiclemodule.ui.act.RegisterInfoAct
import sg.elrazo.vehiclemodule.viewmodel.RegisterInfoViewModel

/** The rules RegisterInfoAct rests on: fields per write type, the phone, the photo uploads. */
@RunWith(RobolectricTestRunner::class)
class RegisterInfoRulesTest {
    private lateinit var server: EstateServer
    /**
     * This plate is both sent in the intent and used by letIn to find the records it caused.
     */
    private val plate = "SQA1234B"

    @Before
    fun start() {
        server = TestApp.loggedIn()
    }

    /** RegisterInfoAct as the type screen opens it for one of the server's types. */
    private fun screen(type: String): ActivityController<RegisterInfoAct> {
        // The type list comes from the server as JSON elements and is parsed into
        // VehicleTypeModel. first throws when no type has that name.
        val model = runBlocking { RetrofitUtils.vehicleTypeList().data!! }
            .map { Gson().fromJson(it, VehicleTypeModel::class.java) }.first { it.vehicleTypeName == type }
        val intent = Intent(RuntimeEnvironment.getApplication(), RegisterInfoAct::class.java)
            .putExtra("vehicle", plate).putExtra("models", model).putExtra("deviceId", -1).putExtra("vehicleId", -1)
        // The controller is returned, rather than the activity, so a test can recreate the screen.
        return Robolectric.buildActivity(RegisterInfoAct::class.java, intent).setup()
    }

    private fun open(type: String): RegisterInfoAct {
        val act = screen(type).get()
        // The button layout appears only after the screen has applied the type, so the field
        // checks wait for it.
        assertTrue(TestApp.idleUntil { act.findViewById<View>(R.id.open_btn_layout).isShown })
        return act
    }

    /**
     * isShown is false when the view or any ancestor is not visible, so a hidden layout hides its
     * required mark too.
     */
    private fun RegisterInfoAct.shown(vararg ids: Int) = ids.map { findViewById<View>(it).isShown }
    /**
     * The order, unit, phone, driver and photo, matches the expected lists below, as does
     * requiredMarks.
     */
    private val fields = intArrayOf(R.id.unit_layout, R.id.phone_layout, R.id.driver_layout, R.id.photo_layout)
    private val requiredMarks = intArrayOf(R.id.unit_title_x, R.id.phone_title_x, R.id.driver_title_x, R.id.photo_title_x)
    private fun RegisterInfoAct.phone() = findViewById<EditText>(R.id.phones)
    private fun RegisterInfoAct.openButton() = findViewById<View>(R.id.open_btn1)
    /**
     * An empty result means no barrier was opened for the plate.
     */
    private fun letIn() = server.parkingRecords().filter { it["carPlateNo"].asString == plate }

    @Test
    fun eachFieldIsHiddenOptionalOrRequiredByTheTypesWriteType() {
        val resident = open("Resident") // unit required, phone optional, no driver, no photos
        assertEquals(listOf(true, true, false, false), resident.shown(*fields))
        // Resident shows unit and phone, but only unit carries a required mark.
        assertEquals(listOf(true, false, false, false), resident.shown(*requiredMarks))
        assertFalse(resident.openButton().isEnabled)
        pickUnit(resident)
        assertTrue(resident.openButton().isEnabled)

        val guest = open("Guest") // unit and phone required, driver and photos optional
        assertEquals(listOf(true, true, true, true), guest.shown(*fields))
        assertEquals(listOf(true, true, false, false), guest.shown(*requiredMarks))
        assertFalse(guest.openButton().isEnabled)
        pickUnit(guest)
        guest.phone().setText("8123456")
        // Seven digits are not enough; the eighth enables the button.
        assertFalse(guest.openButton().isEnabled)
        guest.phone().text.append("7")
        assertTrue(guest.openButton().isEnabled)
    }

    @Test
    fun thePhoneIsGroupedFourAndFourAndAnIncompleteOneIsRefused() {
        val act = open("Resident")
        val phone = act.phone()
        "812345678".forEach { phone.text.append(it.toString()) }
        // The ninth typed digit is dropped, so at most 8 digits are kept, grouped four and four.
        assertEquals("8123 4567", phone.text.toString())
        phone.text.delete(1, 2) // a digit taken out in the middle
        // Removing index 1 from "8123 4567" takes out the "1", and the rest regroups as "8234
        // 567".
        assertEquals("8234 567", phone.text.toString())
        phone.setText("91234567") // pasted
        assertEquals("9123 4567", phone.text.toString())

        // Removing index 8 leaves "9123 456", only 7 digits, so the tap is refused with a toast.
        phone.text.delete(8, 9)
        pickUnit(act)
        act.openButton().performClick()
        assertTrue(TestApp.idleUntil { TestApp.latestToast() == "Please enter an 8-digit phone number" })
        assertFalse(act.isFinishing)
        assertTrue(letIn().isEmpty())
    }

    @Test
    fun photosAreUploadedInTurnBeforeTheBarrierOpensAndAFailedUploadStopsTheChain() {
        val act = open("Guest")
        pickUnit(act)
        act.phone().setText("81234567")
        for (n in 1..3) {
            takePhoto(act)
            assertTrue(TestApp.idleUntil { photoCount(act) == "$n/3 photos" })
            // Time is advanced two seconds before taking the next photo.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2)) // the next one a little later
        }
        val takeMore = act.findViewById<View>(R.id.start_photos)
        // At 3/3 the take-photo control hides. Deleting the second photo brings it back at 2/3.
        assertFalse(takeMore.isShown)
        val list = act.findViewById<RecyclerView>(R.id.photo_recycler)
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.del_picture).performClick()
        assertEquals("2/3 photos", photoCount(act))
        assertTrue(takeMore.isShown)

        val photos = ViewModelProvider(act)[RegisterInfoViewModel::class.java].myPhotoList.value!!
        val second = photos[1].readBytes()
        // The first photo is stored as upload_1_, then the empty second one stops the chain with
        // no record made.
        photos[1].writeBytes(ByteArray(0)) // the server refuses an empty file
        act.openButton().performClick()
        assertTrue(TestApp.idleUntil { TestApp.latestToast() == "The uploaded file is empty" })
        assertNotNull(server.uploadedFile("upload_1_" + photos[0].name))
        assertTrue(letIn().isEmpty())
        assertFalse(act.isFinishing)

        photos[1].writeBytes(second)
        act.openButton().performClick()
        assertTrue(TestApp.idleUntil { act.isFinishing })
        // A retry uploads both photos again with the counter continuing: upload_2_ and upload_3_.
        // The record's picture field joins those names with commas in order.
        val names = listOf("upload_2_" + photos[0].name, "upload_3_" + photos[1].name)
        assertEquals(names.joinToString(","), letIn().single()["picture"].asString)
        assertTrue(second.contentEquals(server.uploadedFile(names[1])))
    }

    @Test
    fun aPhotoTakenWhileTheScreenWasRecreatedIsAdded() {
        val screen = screen("Guest")
        // The camera result is delivered to the recreated screen, which still adds the photo.
        takePhoto(screen.get()) { screen.recreate().get() }
        assertTrue(TestApp.idleUntil { photoCount(screen.get()) == "1/3 photos" })
    }
}
