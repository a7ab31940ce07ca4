/*
 * Requests camera permission through PermissionSet, doing nothing when the Activity is null.
 */
package com.taltato.schedule.ui.screen.home.search.function.school.scan

import android.app.Activity
import com.taltato.schedule.logic.util.sys.PermissionSet

suspend fun ScanScreenCameraPermission(activity: Activity?) {
    activity?.let { PermissionSet.checkAndRequestCameraPermission(it) }
}
