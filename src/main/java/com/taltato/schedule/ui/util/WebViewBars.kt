package com.taltato.schedule.ui.util

import android.net.Uri
import android.webkit.WebView
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.graphics.Color

/** The url's host, as a page's title before it has one: "https://lib.hfut.edu.cn/a" gives "lib.hfut.edu.cn". */
fun getPureUrl(url: String): String = Uri.parse(url).host ?: url

@JvmName("pureUrl")
fun String.getPureUrl(): String = getPureUrl(this)

/** Back leaves full screen first, then goes back in the page's history, then [onFinish]. */
@Composable
fun WebViewBackHandler(webView: WebView?, fullScreen: Boolean, canBack: Boolean, onFullScreen: (Boolean) -> Unit, onFinish: () -> Unit) {
    BackHandler {
        when {
            fullScreen -> onFullScreen(false)
            canBack && webView?.canGoBack() == true -> webView.goBack()
            else -> onFinish()
        }
    }
}

@Composable
fun WebViewBackIcon(webView: WebView?, color: Color, onBack: () -> Unit) {
    IconButton(onClick = { if (webView?.canGoBack() == true) webView.goBack() else onBack() }) {
        Icon(Icons.AutoMirrored.Rounded.ArrowBack, "返回", tint = color)
    }
}

/**
 * The page's title over its address, on the page's own top colour; a search field in place of the
 * title while [showSearch] (it finds the text in the page), none in full screen, and a progress bar
 * while the page loads ([visible]).
 */
@Composable
fun WebViewTopBar(
    webView: WebView?,
    showSearch: Boolean,
    fullScreen: Boolean,
    topColor: Color?,
    textColor: Color,
    visible: Boolean,
    onVisible: (Boolean) -> Unit,
    navigationIcon: @Composable () -> Unit,
    title: String,
    url: String
) {
    if (fullScreen) return
    Column {
        TopAppBar(
            title = {
                if (showSearch) {
                    var text by remember { mutableStateOf("") }
                    TextField(text, { text = it; webView?.findAllAsync(it) }, singleLine = true, placeholder = { Text("页内查找") })
                } else Column {
                    Text(title, color = textColor, style = MaterialTheme.typography.titleMedium)
                    Text(url, color = textColor, style = MaterialTheme.typography.bodySmall, maxLines = 1)
                }
            },
            navigationIcon = navigationIcon,
            colors = TopAppBarDefaults.topAppBarColors(containerColor = topColor ?: MaterialTheme.colorScheme.surface)
        )
        if (visible) LinearProgressIndicator()
    }
}
