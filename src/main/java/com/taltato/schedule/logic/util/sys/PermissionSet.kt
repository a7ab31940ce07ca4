package com.taltato.schedule.logic.util.sys

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build

/** Asks for one runtime permission each, only when it isn't granted yet. */
object PermissionSet {
    private fun checkAndRequest(activity: Activity, permission: String, requestCode: Int) {
        if (activity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED)
            activity.requestPermissions(arrayOf(permission), requestCode)
    }

    /** Notifications need a permission from Android 13 on. */
    fun checkAndRequestNotificationPermission(activity: Activity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            checkAndRequest(activity, Manifest.permission.POST_NOTIFICATIONS, 2)
    }

    fun checkAndRequestCameraPermission(activity: Activity) =
        checkAndRequest(activity, Manifest.permission.CAMERA, 3)

    /** Saving pictures needs a permission only up to Android 9. */
    fun checkAndRequestStoragePermission(activity: Activity) {
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P)
            checkAndRequest(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE, 4)
    }
}
