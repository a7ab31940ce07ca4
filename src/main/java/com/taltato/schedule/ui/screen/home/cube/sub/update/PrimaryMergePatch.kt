/*
 * Calls BsdiffUpdate.mergePatchApk with this patch and passes a callback that asks
 * AppDownloadManager to install the patched APK.
 */
package com.taltato.schedule.ui.screen.home.cube.sub.update

import android.content.Context

import com.taltato.schedule.logic.util.sys.AppDownloadManager
import com.talvevo.bsdiffs.model.Patch
import com.talvevo.bsdiffs.util.BsdiffUpdate

class PrimaryMergePatch(private val context: Context, private val patch: Patch) {
    /**
     * Returns mergePatchApk's Boolean unchanged to the caller.
     */
    suspend operator fun invoke(): Boolean {
        return BsdiffUpdate.mergePatchApk(context, patch) {
            AppDownloadManager.installPatchedApk(context)
        }
    }
}
