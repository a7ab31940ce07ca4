/*
 * Sends debug text, and errors with their stack trace, to Logcat under one tag.
 */
package com.talvevo.common.logic.util

import android.util.Log

object LogUtil {
    private const val TAG = "Talvevo"

    fun debug(msg: Any?) {
        Log.d(TAG, msg.toString())
    }

    fun error(e: Throwable?) {
        Log.e(TAG, e?.message, e)
    }
}
