/*
 * Drives the primary patch flow: set the shared loading flag, merge and wait, then clear the flag.
 */
package com.taltato.schedule.ui.screen.home.cube.sub.update

import android.content.Context

import androidx.compose.runtime.MutableState

import com.talvevo.bsdiffs.model.Patch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class PrimaryPatchLauncher(private val loadingPatch: MutableState<Boolean>, private val context: Context, private val patch: Patch) {
    suspend fun start(scope: CoroutineScope) {
        scope.async {
            PrimarySetLoadingTrue(loadingPatch).invoke()
        }.await()
        scope.async {
            PrimaryMergePatch(context, patch).invoke()
        }.await()
        // This step is launched and not awaited, so start may return before the flag clears; a
        // merge that throws skips it.
        scope.launch {
            PrimarySetLoadingFalse(loadingPatch).invoke()
        }
    }
}
