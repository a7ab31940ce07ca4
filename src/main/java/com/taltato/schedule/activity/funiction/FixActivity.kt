/*
 * Renders the Fix composable with loginVm and networkVm, and onCreate calls loginVm.My() after the
 * base setup, like the card screen does.
 */
package com.taltato.schedule.activity.funiction

import android.os.Bundle
import androidx.compose.runtime.Composable
import com.taltato.schedule.ui.activity.fix.main.Fix
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class FixActivity : Hilt_FixActivity() {
    @Composable
    override fun UI() {
        Fix(loginVm, networkVm)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every creation, including each recreation after a configuration change.
        loginVm.My()
    }
}
