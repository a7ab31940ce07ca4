/*
 * Runs the secondary patch steps one after another on the given scope, sharing one loading flag
 * between set, merge and clear.
 */
package com.taltato.schedule.ui.screen.home.cube.sub.update

import android.content.Context

import androidx.compose.runtime.MutableState

import com.talvevo.bsdiffs.model.Patch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

class SecondaryPatchLauncher(private val loadingPatch: MutableState<Boolean>, private val context: Context, private val patch: Patch) {
    suspend fun start(scope: CoroutineScope) {
        scope.async {
            SecondarySetLoadingTrue(loadingPatch).invoke()
        }.await()
        scope.async {
            // await holds start here until the merge returns; its Boolean is dropped and a thrown
            // error stops the remaining step.
            SecondaryMergePatch(context, patch).invoke()
        }.await()
        // Fire-and-forget, so the flag may still be true when start returns.
        scope.launch {
            SecondarySetLoadingFalse(loadingPatch).invoke()
        }
    }
}
