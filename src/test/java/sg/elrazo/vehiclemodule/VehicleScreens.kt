package sg.elrazo.vehiclemodule

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.view.View
import android.widget.NumberPicker
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetDialog
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import sg.elrazo.TestApp
import sg.elrazo.TestApp.texts
import sg.elrazo.vehiclemodule.ui.act.RegisterInfoAct

/** What the add-vehicle screens show, what they start, and the parts the host plays (the camera app). */
object VehicleScreens {
    /** The shown row of a list that shows this text. */
    fun row(list: RecyclerView, text: String): View? =
        (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.texts().contains(text) }

    /** The request code of the intent that [started] found last. */
    private var requestCode = -1

    /** The intent next started for a result (plain starts, request code -1, are passed over). */
    fun started(act: Activity, started: Class<*>? = null): Intent {
        var found: Intent? = null
        assertTrue(TestApp.idleUntil {
            while (found == null) {
                val next = shadowOf(act).nextStartedActivityForResult ?: break
                if (next.requestCode >= 0) found = next.intent.also { requestCode = next.requestCode }
            }
            found != null
        })
        if (started != null) assertEquals(started.name, found!!.component?.className)
        return found!!
    }

    /**
     * The system camera app: answers the capture intent with a small JPEG written to its EXTRA_OUTPUT uri, to the
     * screen that [recreated] gives where the system recreated the screen while the camera was in front.
     */
    fun takePhoto(act: RegisterInfoAct, recreated: (() -> RegisterInfoAct)? = null) {
        // FileProvider keeps its roots in a static map, but Robolectric gives each test its own files folder.
        FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.let { (it.get(null) as MutableMap<*, *>).clear() }
        shadowOf(act.application).grantPermissions(Manifest.permission.CAMERA)
        act.findViewById<View>(R.id.start_photos).performClick()
        val capture = started(act)
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.action)
        val uri = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri::class.java)!!
        assertEquals("sg.elrazo.guardhouse.fileprovider", uri.authority)
        // The provider's "pictures" root (res/xml/file_paths.xml) is the app's external Pictures folder.
        val file = File(act.getExternalFilesDir(Environment.DIRECTORY_PICTURES), uri.lastPathSegment!!)
        ImageIO.write(BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", file)
        (recreated?.invoke() ?: act).activityResultRegistry.dispatchResult(requestCode, Activity.RESULT_OK, null)
    }

    /** Opens the unit picker, moves the block wheel to the given block and confirms. */
    fun pickUnit(act: RegisterInfoAct, block: Int = 0) {
        act.findViewById<View>(R.id.unit_layout).performClick()
        assertTrue(TestApp.idleUntil { (ShadowDialog.getLatestDialog() as? BottomSheetDialog)?.isShowing == true })
        val sheet = ShadowDialog.getLatestDialog()
        val blocks = sheet.findViewById<NumberPicker>(R.id.picker_blcok_dialog)
        blocks.value = block
        shadowOf(blocks).onValueChangeListener.onValueChange(blocks, 0, block)
        sheet.findViewById<View>(R.id.ok_dialog).performClick()
    }

    fun photoCount(act: RegisterInfoAct) = act.findViewById<TextView>(R.id.picture_add_tips).text.toString()
}
