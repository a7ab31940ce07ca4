/*
 * Copies plain text to the system clipboard, replacing the current primary clip.
 */
package com.taltato.schedule.logic.util.sys

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import com.taltato.schedule.application.MyApplication

/** The system clipboard. */
object ClipBoardHelper {
    fun copy(text: String) {
        val clipboard = MyApplication.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip's label is null; only the text is set.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
    }
}
