// The start command's example (see README): runs the app in its host here, Robolectric. It starts
// the stand-ins (DSM with its SSH server, an SNMP device), launches MainActivity, signs in with the
// stand-in's account, opens every drawer destination, saves a PNG of each screen under
// app/target/screenshots and prints what each screen shows, then stops.
package stubs

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performTextReplacement
import com.jaldeza.kvsynology.MainActivity
import com.jaldeza.kvsynology.presentation.i18n.ViStrings
import com.jaldeza.kvsynology.presentation.navigation.Screen
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    private val nas = DsmStandIn().start()
    private val snmp = SnmpStandIn().start()

    @get:Rule
    val app = createAndroidComposeRule<MainActivity>()

    private fun settle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    private fun save(name: String) {
        val dir = File(System.getProperty("screenshot.dir", "target/screenshots")).apply { mkdirs() }
        val view = app.activity.window.decorView
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        app.runOnIdle { view.draw(Canvas(bitmap)) }
        File(dir, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        val texts = app.onAllNodes(androidx.compose.ui.test.isRoot()).fetchSemanticsNodes().flatMap { root ->
            generateSequence(listOf(root)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten()
                .mapNotNull { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") }
        }.distinct()
        println("[$name] ${File(dir, "$name.png")}: ${texts.take(25).joinToString(" | ")}")
    }

    @Test
    fun run() {
        println("DSM stand-in at ${nas.url} (account admin/admin123), SSH on ${nas.ssh.port}, SNMP device at 127.0.0.1:${snmp.port}")
        app.onNodeWithText("Địa chỉ NAS (IP hoặc tên miền)").performTextReplacement(nas.host)
        app.onNodeWithText("Cổng").performTextReplacement(nas.port.toString())
        app.onNodeWithText("Tài khoản").performTextReplacement("admin")
        app.onNodeWithText("Mật khẩu").performTextReplacement("admin123")
        save("login")
        app.onNodeWithText("Đăng nhập").performScrollTo().performClick()
        settle(5_000)
        runBlocking { app.activity.preferencesDataStore.setExperienceMode("advanced") }
        settle(500)
        Screen.allScreens.forEach { screen ->
            app.onAllNodes(hasText(screen.getTitle(ViStrings)) and hasClickAction())[0]
                .performSemanticsAction(SemanticsActions.OnClick)
            settle(3_000)
            save(screen.route)
        }
        snmp.stop()
        nas.stop()
    }
}
