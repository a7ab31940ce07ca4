/*
 * Reads the image bytes on the IO dispatcher, decodes them into a bitmap on the caller's
 * dispatcher, and runs ZXing's multi-format decoder on Default. Every read or decode failure it
 * catches ends as null.
 */
package com.taltato.schedule.logic.util.other

import android.graphics.BitmapFactory
import android.net.Uri
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer
import com.taltato.schedule.application.MyApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.IOException

/** The text of the QR code (or other barcode) in the image at [uri]; null when none is found or the image can't be read. */
suspend fun parseQRCode(uri: Uri): String? {
    val bytes = withContext(Dispatchers.IO) {
        try {
            MyApplication.context.contentResolver.openInputStream(uri)?.use { it.readBytes() }
        } catch (_: IOException) {
            // FileNotFoundException is an IOException, so a missing file also ends here.
            null
        }
    } ?: return null
    val bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.size) ?: return null
    // Holds one ARGB int per pixel, so a 4000×3000 photo needs 12,000,000 ints.
    val pixels = IntArray(bitmap.width * bitmap.height)
    bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
    val image = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))
    return withContext(Dispatchers.Default) {
        try {
            // TRY_HARDER trades time for accuracy. When no code is found, ZXing throws a
            // ReaderException subtype, which is caught below.
            MultiFormatReader().decode(image, mapOf(DecodeHintType.TRY_HARDER to true)).text
        } catch (_: ReaderException) {
            null
        }
    }
}
