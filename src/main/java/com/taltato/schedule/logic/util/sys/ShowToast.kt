package com.taltato.schedule.logic.util.sys

import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.taltato.schedule.application.MyApplication

/**
 * Shows a short toast from any thread: the toast is posted to the main looper.
 */
fun showToast(text: String) {
    Handler(Looper.getMainLooper()).post {
        Toast.makeText(MyApplication.context, text, Toast.LENGTH_SHORT).show()
    }
}

@JvmName("showToastOf")
fun String.showToast() = showToast(this)

/** Tells that a feature is still being developed */
fun showDevelopingToast() = showToast("功能开发中")
