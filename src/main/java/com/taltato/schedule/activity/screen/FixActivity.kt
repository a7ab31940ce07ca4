/*
 * Shows the Fix screen with the shared network view model, and on creation calls getMyApi on it in
 * a background coroutine.
 */
package com.taltato.schedule.activity.screen

import android.os.Bundle
import androidx.compose.runtime.Composable
import androidx.lifecycle.lifecycleScope
import com.taltato.schedule.activity.util.BaseActivity
import com.taltato.schedule.ui.screen.fix.Fix
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FixActivity : BaseActivity() {
    @Composable
    override fun UI() {
        Fix(networkVm)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The call runs on the IO dispatcher, off the main thread, and lifecycleScope cancels it
        // if the activity is destroyed.
        lifecycleScope.launch(Dispatchers.IO) {
            networkVm.getMyApi()
        }
    }
}
