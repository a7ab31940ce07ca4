/*
 * Renders the toolbar by forwarding the activity, starting URL and the shared WebView, URL, title
 * and search-visibility states to WebViewTools, which can read and write them.
 */
package com.taltato.schedule.ui.component.webview

import android.app.Activity
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

private class WebViewToolbarContent(
    private val activity: Activity?,
    private val url: String,
    private val webView: MutableState<WebView?>,
    private val currentUrl: MutableState<String>,
    private val currentTitle: MutableState<String>,
    private val showSearch: MutableState<Boolean>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val currentWebView = webView.value
        val onBack = remember(activity) { { activity?.finish() } }

        WebViewTools(activity, url, webView, currentUrl, currentTitle, showSearch)
    }
}
