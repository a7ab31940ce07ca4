package com.taltato.schedule.ui.util.webview

import android.content.Context
import android.content.pm.ApplicationInfo
import android.webkit.WebSettings
import android.webkit.WebView

import kotlin.collections.ArrayDeque

object WebViewPool {
    private val pool = ArrayDeque<WebView>()

    /**
     * A pooled WebView keeps the Context and settings it was created with; context is used only
     * when the pool is empty.
     */
    fun obtain(context: Context): WebView =
        if (pool.isNotEmpty()) pool.removeFirst() else WebView(context).apply {
            with(settings) {
                javaScriptEnabled           = true
                domStorageEnabled           = true
                builtInZoomControls         = true
                displayZoomControls         = false
                mixedContentMode            = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                safeBrowsingEnabled         = true
            }
            WebView.enableSlowWholeDocumentDraw()
            // Remote DevTools inspection is on only for debuggable builds.
            WebView.setWebContentsDebuggingEnabled((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        }

    /**
     * Loading a blank page keeps the previous content from showing to the next caller.
     */
    fun recycle(webView: WebView) { webView.stopLoading(); webView.loadUrl("about:blank"); pool.addLast(webView) }
}
