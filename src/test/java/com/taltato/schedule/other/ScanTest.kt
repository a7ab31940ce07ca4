/*
 * Opens the 扫码 screen and then hands images straight to scanMedia, the routine behind the
 * scanner's 导入相册 path. The QR images are built in the test with ZXing. Results come back either
 * through scanMedia's callback or as a toast. The decoded Wi-Fi text is then checked with
 * parseWifiQrCode.
 */
package com.taltato.schedule.other

import android.net.Uri
import androidx.compose.ui.test.junit4.v2.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.google.zxing.BarcodeFormat
import com.google.zxing.EncodeHintType
import com.google.zxing.qrcode.QRCodeWriter
import com.taltato.schedule.TestTerm
import com.taltato.schedule.activity.screen.SuccessActivity
import com.taltato.schedule.logic.util.parse.WifiQrCode
import com.taltato.schedule.logic.util.parse.parseWifiQrCode
import com.taltato.schedule.openFunction
import com.taltato.schedule.screenText
import com.taltato.schedule.ui.screen.home.search.function.school.scan.scanMedia
import com.taltato.schedule.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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

    /** A PNG of [text]'s QR code, or a blank one without a code. */
    private fun image(text: String?): Uri {
        val picture = BufferedImage(240, 240, BufferedImage.TYPE_INT_RGB)
        // Setting UTF-8 as the character set lets the Chinese network name be encoded; a null text
        // leaves matrix null.
        val matrix = text?.let { QRCodeWriter().encode(it, BarcodeFormat.QR_CODE, 240, 240, mapOf(EncodeHintType.CHARACTER_SET to "UTF-8")) }
        // Set modules become black and all other pixels white; with no matrix every pixel is
        // white, so the image holds no code.
        for (x in 0 until 240) for (y in 0 until 240) picture.setRGB(x, y, if (matrix?.get(x, y) == true) 0 else 0xFFFFFF)
        // The temporary file is removed when the JVM exits; Uri.fromFile gives the file Uri that
        // is handed to scanMedia.
        val file = File.createTempFile("qrcode", ".png").apply { deleteOnExit() }
        ImageIO.write(picture, "png", file)
        return Uri.fromFile(file)
    }

    /**
     * 扫码 opens the scanner; an image handed to it the way 导入相册 hands one (scanMedia) is decoded:
     * a Wi-Fi code gives its network and password, an image without a code says so.
     */
    @Test
    fun scannerDecodesHandedImages() {
        rule.openFunction("扫码")
        rule.waitFor("导入相册")
        println("SCAN SCREEN: ${rule.screenText()}")
        var text: String? = null
        // runBlocking waits for the scan to finish; on the blank image the callback never runs, so
        // text stays null.
        runBlocking { scanMedia(image(null)) { text = it } }
        // Lets the toast from the failed scan be posted before it is read.
        rule.waitForIdle()
        assertEquals(null, text)
        assertEquals("未识别到二维码", ShadowToast.getTextOfLatestToast())
        // The doubled backslash in the source leaves one backslash in the text, escaping the
        // semicolon inside the password; parseWifiQrCode must turn that back into pa;ss.
        runBlocking { scanMedia(image("WIFI:T:WPA;S:校园网;P:pa\\;ss;;")) { text = it } }
        println("DECODED: $text")
        assertEquals(WifiQrCode("校园网", "pa;ss", "WPA"), parseWifiQrCode(text!!))
    }
}
