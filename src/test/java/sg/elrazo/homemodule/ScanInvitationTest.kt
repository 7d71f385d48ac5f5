/*
 * Tests the invitation QR flow. Home's scan button starts ScanAct for a result, and ScanAct, once
 * the camera permission is granted, returns the scanned text in the "scan" extra. From that text
 * Home takes the str query parameter and opens ScanResultAct, which loads the invitation. The
 * camera's picture is a QR PNG that showCamera writes and passes on through the scan.picture
 * system property; noPicture clears that property after each test so no later test sees a stale
 * picture. The other tests cover an expired invitation, texts that open nothing, and the
 * flashlight toggle.
 */
package sg.elrazo.homemodule

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.widget.ImageView
import android.widget.TextView
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import sg.elrazo.TestApp
import sg.elrazo.homemodule.ui.act.HomeAct
import sg.elrazo.homemodule.ui.act.ScanAct
import sg.elrazo.homemodule.ui.act.ScanResultAct

@GraphicsMode(GraphicsMode.Mode.NATIVE) // as the README's run mode: pictures are read from their files
@RunWith(RobolectricTestRunner::class)
class ScanInvitationTest {

    @Before
    fun start() {
        // Each test starts logged in; the returned server is not kept because no test here reads
        // it.
        TestApp.loggedIn()
    }

    @After
    fun noPicture() {
        // System properties last for the whole JVM, so without this the next test's scanner would
        // still find the picture.
        System.clearProperty("scan.picture")
    }

    /** A PNG of the QR code of the text, where the scanner's camera "sees" it. */
    private fun showCamera(text: String) {
        // A 240 by 240 ZXing bit matrix. In the loop below each set module becomes a black pixel
        // and each clear one a white pixel.
        val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 240, 240)
        val image = BufferedImage(matrix.width, matrix.height, BufferedImage.TYPE_INT_RGB)
        for (x in 0 until matrix.width) for (y in 0 until matrix.height)
            image.setRGB(x, y, if (matrix[x, y]) 0x000000 else 0xFFFFFF)
        // createTempFile gives each call its own file; deleteOnExit removes it when the JVM exits.
        val file = File.createTempFile("invitation", ".png").apply { deleteOnExit() }
        ImageIO.write(image, "png", file)
        System.setProperty("scan.picture", file.path)
    }

    /**
     * setup() takes Home through create, start and resume, so its views can be clicked.
     */
    private fun home(): HomeAct = Robolectric.buildActivity(HomeAct::class.java).setup().get()

    /** The guard taps Home's scan button and ScanAct answers with this text (null: closed without a scan). */
    private fun scanned(home: HomeAct, text: String?) {
        home.findViewById<ImageView>(R.id.scan_home).performClick()
        val scanIntent = shadowOf(home).nextStartedActivityForResult.intent
        // Robolectric records a start-for-result in both lists. Taking it from the plain list as
        // well lets the later null check see only what the scan result itself opened.
        assertEquals(scanIntent, shadowOf(home).nextStartedActivity) // ScanAct, also listed as started
        // A null text stands for the guard closing the scanner: RESULT_CANCELED with no data. Any
        // other text comes back as RESULT_OK with the text in the "scan" extra.
        shadowOf(home).receiveResult(scanIntent, if (text == null) Activity.RESULT_CANCELED else Activity.RESULT_OK,
            text?.let { Intent().putExtra("scan", it) })
    }

    @Test
    fun scanningAValidInvitationFromHomeShowsItsDetails() {
        showCamera("https://visit.tembusugrove.example/invite?str=TG-INV-7K2P9Q&lang=en")
        val home = home()
        home.findViewById<ImageView>(R.id.scan_home).performClick()
        val forResult = shadowOf(home).nextStartedActivityForResult
        assertEquals(ScanAct::class.java.name, forResult.intent.component?.className)

        // The camera permission is asked for, then granted by the guard.
        val scan = Robolectric.buildActivity(ScanAct::class.java, forResult.intent).setup().get()
        val asked = shadowOf(scan).lastRequestedPermission
        assertEquals(listOf(Manifest.permission.CAMERA), asked.requestedPermissions.toList())
        // The permission is granted at the application level before the callback is delivered, so
        // a permission check inside onRequestPermissionsResult agrees with the result it receives.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        scan.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
            intArrayOf(PackageManager.PERMISSION_GRANTED))
        // The scanner finishes by itself once it decodes the picture; nothing in the test closes
        // it.
        assertTrue(TestApp.idleUntil { scan.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(scan).resultCode)

        // ScanAct's own result code and intent are handed back to Home, just as the system would
        // deliver them.
        shadowOf(home).receiveResult(forResult.intent, shadowOf(scan).resultCode, shadowOf(scan).resultIntent)
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(ScanResultAct::class.java.name, opened.component?.className)
        // Only the value of the str query parameter is passed on, not the whole URL.
        assertEquals("TG-INV-7K2P9Q", opened.getStringExtra("str"))
        val result = Robolectric.buildActivity(ScanResultAct::class.java, opened).setup().get()
        fun text(id: Int) = result.findViewById<TextView>(id).text.toString()
        // The details arrive from the server after the screen is built, so the test waits for the
        // first field before reading the rest.
        assertTrue(TestApp.idleUntil { text(R.id.unit_name).isNotEmpty() })
        assertEquals("Block 10 #02-01", text(R.id.unit_name))
        val time = "\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d"
        // Both times must use the yyyy-MM-dd HH:mm:ss form, joined by " to "; the text is passed
        // as the message so a failure shows it.
        assertTrue(text(R.id.times), text(R.id.times).matches(Regex("$time to $time")))
        assertEquals("Tan Wei Ming", text(R.id.name))
        assertEquals("3 person(s)", text(R.id.total_number))
        assertEquals("91234567", text(R.id.phone))
        // Two plates on one invitation are shown joined by two spaces.
        assertEquals("SGX1234A  SBA5678B", text(R.id.car))
        assertFalse(result.isFinishing)
    }

    @Test
    fun anExpiredInvitationShowsTheServersMessageAndCloses() {
        // The screen is built directly from an intent with an expired code; no scan is involved.
        val intent = Intent(RuntimeEnvironment.getApplication(), ScanResultAct::class.java)
            .putExtra("str", "TG-INV-3M8R1X")
        val result = Robolectric.buildActivity(ScanResultAct::class.java, intent).setup().get()
        assertTrue(TestApp.idleUntil { result.isFinishing })
        assertTrue(TestApp.latestToast()!!.startsWith("This invitation expired on "))
        // The screen closes without filling any field.
        assertEquals("", result.findViewById<TextView>(R.id.unit_name).text.toString())
    }

    @Test
    fun aUrlWithoutStrPlainTextOrNoScanOpensNothing() {
        val home = home()
        // The three cases are a URL with a different parameter, text without a scheme or host, and
        // a cancelled scan. None of them may start a screen.
        val texts = listOf("https://visit.tembusugrove.example/invite?code=TG-INV-7K2P9Q", "invite?str=TG-INV-7K2P9Q", null)
        for (text in texts) {
            scanned(home, text)
            // The scanned text is the assertion message, so a failure names the case that opened
            // something.
            assertNull(text, shadowOf(home).nextStartedActivity)
        }
    }

    @Test
    fun theFlashlightButtonTogglesTheTorchAndItsIcon() {
        // The permission is granted before the scanner is built, so it does not ask for it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val scan = Robolectric.buildActivity(ScanAct::class.java).setup().get()
        val button = scan.findViewById<ImageView>(R.id.iv_flashlight)
        button.performClick()
        assertTrue(scan.mCameraScan.isTorchEnabled)
        // createdFromResId shows which drawable the button holds now, here the lit-torch icon.
        assertEquals(R.drawable.ic_scan_light_on, shadowOf(button.drawable).createdFromResId)
        button.performClick()
        assertFalse(scan.mCameraScan.isTorchEnabled)
        assertEquals(R.drawable.ic_scan_light, shadowOf(button.drawable).createdFromResId)
        // Nothing in view: no result, the scanner stays open.
        TestApp.idleUntil(200) { false }
        // The idleUntil above has an always-false condition, so it only waits out its limit of
        // 200, and its false result is ignored.
        assertFalse(scan.isFinishing)
    }
}
