package com.taltato.schedule.other

import android.app.Activity
import android.app.Application
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.taltato.schedule.TestTerm
import com.taltato.schedule.activity.screen.SuccessActivity
import com.taltato.schedule.logIn
import com.taltato.schedule.screenText
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ScanTest {
    init {
        TestTerm.startStubs()
    }

    @get:Rule
    val rule = createAndroidComposeRule<SuccessActivity>()

    private fun waitFor(text: String) =
        rule.waitUntil(30_000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /** A PNG of [text]'s QR code, or a blank one without a code. */
    private fun image(text: String?): Uri {
        val picture = BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB)
        val matrix = text?.let { QRCodeWriter().encode(it, BarcodeFormat.QR_CODE, 240, 240, mapOf(EncodeHintType.CHARACTER_SET to "UTF-8")) }
        for (x in 0 until 240) for (y in 0 until 240) picture.setRGB(x, y, if (matrix?.get(x, y) == true) 0 else 0xFFFFFF)
        val file = File.createTempFile("qrcode", ".png").apply { deleteOnExit() }
        ImageIO.write(picture, "png", file)
        return Uri.fromFile(file)
    }

    /** Hands the album picker's answer, [uri], to the scanner. */
    private fun importImage(uri: Uri) {
        rule.onNodeWithText("导入相册").performClick()
        rule.waitForIdle()
        val activity = shadowOf(rule.activity)
        activity.receiveResult(activity.nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(uri))
    }

    /** An imported Wi-Fi code is decoded: 连接 copies its password and opens the Wi-Fi settings; an image without a code says so. */
    @Test
    fun importedWifiCodeIsDecodedAndJoined() {
        rule.logIn()
        waitFor("查询中心")
        rule.onNodeWithText("查询中心").performClick()
        waitFor("扫码")
        rule.onNodeWithText("扫码").performClick()
        waitFor("导入相册")
        importImage(image(null))
        rule.waitUntil(10_000) { ShadowToast.getTextOfLatestToast() == "未识别到二维码" }
        importImage(image("WIFI:T:WPA;S:校园网;P:pa\\;ss;;"))
        waitFor("连接")
        println("SCAN SCREEN: ${rule.screenText()}")
        val app = ApplicationProvider.getApplicationContext<Application>()
        while (shadowOf(app).nextStartedActivity != null) Unit
        rule.onNodeWithText("连接").performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        assertEquals("pa;ss", clipboard.primaryClip?.getItemAt(0)?.text)
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(app).nextStartedActivity.action)
    }
}
