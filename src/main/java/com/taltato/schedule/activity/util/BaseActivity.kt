package com.taltato.schedule.activity.util

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.activity.viewModels
import androidx.compose.runtime.Composable
import com.taltato.schedule.ui.theme.AppTheme
import com.taltato.schedule.viewmodel.UIViewModel
import com.taltato.schedule.viewmodel.network.LoginViewModel
import com.taltato.schedule.viewmodel.network.NetWorkViewModel

/**
 * Base of the app's Compose activities: it owns the three view models and shows [UI] inside the
 * app theme, drawn edge to edge.
 */
abstract class BaseActivity : ComponentActivity() {
    val networkVm: NetWorkViewModel by viewModels()
    val loginVm: LoginViewModel by viewModels()
    val uiVm: UIViewModel by viewModels()

    @Composable
    abstract fun UI()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContent {
            AppTheme {
                UI()
            }
        }
    }
}
