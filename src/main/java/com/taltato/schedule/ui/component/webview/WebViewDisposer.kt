/*
 * Destroys whichever WebView the shared state holds at the moment the Compose effect is disposed.
 */
package com.taltato.schedule.ui.component.webview

import android.webkit.WebView
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState

private class WebViewDisposer(
    private val webView: MutableState<WebView?>,
) : DisposableEffectResult {
    override fun dispose() {
        val currentWebView = webView.value
        currentWebView?.destroy()
    }
}
