package sg.elrazo

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import estateserver.EstateServer
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import sg.elrazo.commonmodule.datastores.DataStores
import sg.elrazo.commonmodule.net.RetrofitUtils

/**
 * Test helpers: the stand-in server started afresh for each test where the app points (the JVM
 * property estate.server), a logged-in or logged-out start, and waiting on the main looper.
 */
object TestApp {
    const val EMAIL = "guard@tembusugrove.example"
    const val PASSWORD = "Guard2024"
    const val IU_EMAIL = "iu.guard@casuarina.example"
    const val IU_PASSWORD = "Casuarina88"

    /** Stops the last test's server (it may live in another class loader) and starts one with the data file's state. */
    fun freshServer(): EstateServer {
        val props = System.getProperties()
        (props["estate.server.instance"] as AutoCloseable?)?.close()
        val port = System.getProperty("estate.server")?.let { URL(it).port } ?: 0
        val server = EstateServer.start(port)
        props["estate.server.instance"] = server
        System.setProperty("estate.server", server.baseUrl())
        return server
    }

    /** A fresh server and no stored user. */
    fun loggedOut(): EstateServer {
        val server = freshServer()
        runBlocking { DataStores.clear() }
        return server
    }

    /** A fresh server and a guard logged in as the app stores one. */
    fun loggedIn(email: String = EMAIL, password: String = PASSWORD): EstateServer {
        val server = loggedOut()
        runBlocking {
            val data = RetrofitUtils.login(mapOf("email" to email, "password" to password)).data!!
            DataStores.setEmail(email)
            DataStores.setToken(data["token"].asString)
            DataStores.setCondoName(data["condoName"].asString)
            DataStores.setIsIU(data["isIU"].asBoolean)
        }
        return server
    }

    /** Runs the main looper until the condition holds (network replies come from other threads). */
    fun idleUntil(timeoutMs: Long = 10000, condition: () -> Boolean): Boolean {
        val deadline = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            if (System.currentTimeMillis() > deadline) return false
            Thread.sleep(20)
        }
    }

    /** The texts shown under a view. */
    fun View.texts(): List<String> = when (this) {
        is TextView -> listOf(text.toString())
        is ViewGroup -> (0 until childCount).flatMap { getChildAt(it).texts() }
        else -> emptyList()
    }

    /** The text of the latest toast (the toast layouts show it in android:id/message). */
    fun latestToast(): String? =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()
}
