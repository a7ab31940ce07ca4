/*
 * Decodes a QR code from a chosen image into the shared result text, or shows a toast if none is
 * found; a null Uri does nothing.
 */
package com.taltato.schedule.ui.screen.home.search.function.school.scan

import android.net.Uri
import androidx.compose.runtime.MutableState
import com.taltato.schedule.logic.util.other.parseQRCode
import com.taltato.schedule.logic.util.sys.showToast

suspend fun ParseQrCodeFromImage(imageUri: Uri?,
    resultText:MutableState<String>) {
    imageUri?.let {
        val qrContent = parseQRCode(it)
        if (qrContent != null) {
            resultText.value = qrContent
        } else {
            showToast("未识别到二维码")
        }
    }
}
