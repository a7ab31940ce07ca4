/*
 * Opens a web page taken from intent extras: a required url, plus an optional title, cookies and
 * icon. It shows them through WebViewScreenForActivity inside the app theme.
 */
package com.taltato.schedule.activity.util

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.core.view.WindowCompat
import com.taltato.schedule.R
import com.taltato.schedule.ui.component.webview.WebViewScreenForActivity
import com.taltato.schedule.ui.theme.AppTheme
import com.taltato.schedule.ui.util.getPureUrl

class WebViewActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        val url = intent.getStringExtra("url")
        // With no url, setContent is never called, so the activity stays open with an empty
        // window.
        if(url ==null)return
        // A missing title falls back to getPureUrl(url); a missing icon falls back to
        // R.drawable.net.
        val title = intent.getStringExtra("title")?:getPureUrl(url)
        val cookies = intent.getStringExtra("cookies")
        val iconRes=intent.getIntExtra("icon", R.drawable.net)
        setContent {
            AppTheme{
                WebViewScreenForActivity(
                    url = url,
                    cookies = cookies,
                    title = title,
                    iconRes=iconRes
                )
            }
        }
    }
}
