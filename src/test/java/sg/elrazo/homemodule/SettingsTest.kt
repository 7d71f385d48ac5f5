/*
 * Tests Home's settings page: what it shows, which screens its rows open, and both ways of logging
 * out. Before each test the app logs in, the stored token is kept so server.isTokenActive can
 * later tell whether the session ended, and Home is opened on its settings page.
 * assertLoggedOutFrom checks that a screen started LoginAct and that both the stored token and the
 * stored email are empty strings. Both logout paths, the confirmed dialog and a 401 reply on
 * another screen, must end in that same state.
 */
package sg.elrazo.homemodule

import android.app.Activity
import android.view.View
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import estateserver.EstateServer
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import sg.elrazo.TestApp
import sg.elrazo.commonmodule.datastores.DataStores
import sg.elrazo.commonmodule.dialog.ConfirmDialog
import sg.elrazo.commonmodule.net.RetrofitUtils
import sg.elrazo.homemodule.Screens.openSettings
import sg.elrazo.homemodule.Screens.opened
import sg.elrazo.homemodule.Screens.settleUntil
import sg.elrazo.homemodule.Screens.tapOpens
import sg.elrazo.TestApp.texts
import sg.elrazo.homemodule.ui.act.BarriersAct
import sg.elrazo.homemodule.ui.act.ChangePwdAct
import sg.elrazo.homemodule.ui.act.HomeAct
import sg.elrazo.homemodule.ui.fragment.SetFragment
import sg.elrazo.loginmodule.ui.act.LoginAct
import sg.elrazo.parkrecordmodule.ui.act.ParkingRecordsListAct

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private lateinit var server: EstateServer
    private lateinit var home: ActivityController<HomeAct>
    private lateinit var token: String

    @Before
    fun openSettingsLoggedIn() {
        server = TestApp.loggedIn()
        // DataStores.getToken is called inside runBlocking, which it needs as a suspend call.
        token = runBlocking { DataStores.getToken() }
        home = openSettings()
    }

    @After
    fun leave() {
        home.close()
    }

    /** The screen opened Login, and no user is stored. */
    private fun assertLoggedOutFrom(screen: Activity) {
        screen.opened<LoginAct>()
        runBlocking {
            assertEquals("", DataStores.getToken())
            assertEquals("", DataStores.getEmail())
        }
    }

    @Test
    fun settingsShowTheGuardAndVersionAndOpenParkingBarriersAndChangePassword() {
        // list[1] is the settings page's fragment, and texts() gathers every text under its root
        // view.
        val shown = (home.get().list[1] as SetFragment).mBindFragment.root.texts()
        assertTrue(shown.containsAll(listOf("T", "Tembusu Grove", TestApp.EMAIL, "Version 1.0.0")))
        home.tapOpens<ParkingRecordsListAct>(R.id.parking)
        // tapOpens leaves Home paused under the opened screen, so Home is resumed before the next
        // tap.
        home.resume()
        home.tapOpens<BarriersAct>(R.id.barrier)
        home.resume()
        home.tapOpens<ChangePwdAct>(R.id.change_pwd)
        home.resume()
        home.get().findViewById<View>(R.id.car_home).performClick()
        // The car button returns the pager to page 0.
        assertTrue(settleUntil { home.get().mBind.pagerHome.currentItem == 0 })
    }

    @Test
    fun logoutAsksFirstAndOnlyOkLogsOut() {
        home.get().findViewById<View>(R.id.logout).performClick()
        // The confirmation must be a ConfirmDialog showing the logout_tips string.
        val asked = ShadowDialog.getLatestDialog() as ConfirmDialog
        assertEquals(home.get().getString(R.string.logout_tips), asked.mBind.tipsDialog.text)
        asked.mBind.cancelDialog.performClick()
        assertFalse(asked.isShowing)
        // Cancel only closes the dialog: no screen starts and the server still accepts the token.
        assertNull(shadowOf(home.get()).nextStartedActivity)
        assertTrue(server.isTokenActive(token))

        home.get().findViewById<View>(R.id.logout).performClick()
        (ShadowDialog.getLatestDialog() as ConfirmDialog).mBind.okDialog.performClick()
        // After OK, Home finishes and the server no longer accepts the old token.
        assertTrue(settleUntil { home.get().isFinishing })
        assertFalse(server.isTokenActive(token))
        assertLoggedOutFrom(home.get())
    }

    @Test
    fun a401ReplyOnAnyScreenLogsOutTheSameWay() {
        val barriers = home.tapOpens<BarriersAct>(R.id.barrier)
        // The same account logs in on another phone, which ends this phone's session.
        runBlocking { RetrofitUtils.login(mapOf("email" to TestApp.EMAIL, "password" to TestApp.PASSWORD)) }
        barriers.findViewById<SmartRefreshLayout>(R.id.refresh).autoRefresh()
        // The refresh on BarriersAct, not Home, gets the reply, and that screen itself finishes,
        // shows the toast and opens LoginAct.
        assertTrue(settleUntil { barriers.isFinishing })
        assertEquals("The account is logged in by another device!", TestApp.latestToast())
        assertLoggedOutFrom(barriers)
    }
}
