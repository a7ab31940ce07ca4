package com.taltato.schedule.logic.util.sys

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import androidx.compose.ui.graphics.asAndroidBitmap
import com.kyant.backdrop.backdrops.LayerBackdrop
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

/** What the backdrop's layer last drew, scaled to [width] pixels wide; null when it has drawn nothing. */
@Suppress("UNUSED_PARAMETER")
fun LayerBackdrop.exportAsBitmap(width: Int, context: Context, onResult: (Bitmap?) -> Unit) {
    MainScope().launch {
        val bitmap = try {
            graphicsLayer.toImageBitmap().asAndroidBitmap()
        } catch (_: Exception) {
            null
        }
        onResult(bitmap?.takeIf { it.width > 0 }?.let { Bitmap.createScaledBitmap(it, width, it.height * width / it.width, true) })
    }
}

/** Saves [bitmap] to the pictures and opens it in the viewer. */
fun openWeb(context: Context, bitmap: Bitmap) {
    val uri = MediaStore.Images.Media.insertImage(context.contentResolver, bitmap, "schedule", null) ?: return
    context.startActivity(
        Intent(Intent.ACTION_VIEW).setDataAndType(Uri.parse(uri), "image/*")
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_GRANT_READ_URI_PERMISSION)
    )
}
