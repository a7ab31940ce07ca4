/*
 * Reuses WebViews instead of building a new one for each screen. obtain hands out the oldest
 * pooled view, or creates and configures one wrapped in a MutableContextWrapper. recycle stops the
 * view, blanks it and rebinds it to the application context before queueing it again. The wrapper
 * is what lets a pooled view's Context be swapped on each trip through the pool.
 */
package com.taltato.schedule.ui.util.webview

import android.content.Context
import android.content.MutableContextWrapper
import android.content.pm.ApplicationInfo
import android.webkit.WebSettings
import android.webkit.WebView

import kotlin.collections.ArrayDeque

object WebViewPool {
    /**
     * Used first in, first out: recycle appends at the back and obtain takes from the front.
     */
    private val pool = ArrayDeque<WebView>()

    /**
     * A pooled WebView keeps the settings it was created with; its Context is rebound to
     * context each time it is obtained.
     */
    fun obtain(context: Context): WebView =
        if (pool.isNotEmpty()) pool.removeFirst().also { (it.context as? MutableContextWrapper)?.baseContext = context } else WebView(MutableContextWrapper(context)).apply {
            with(settings) {
                javaScriptEnabled           = true
                domStorageEnabled           = true
                builtInZoomControls         = true
                displayZoomControls         = false
                mixedContentMode            = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
                safeBrowsingEnabled         = true
            }
            // This is a static, process-wide switch, and it runs each time a new view is built.
            WebView.enableSlowWholeDocumentDraw()
            // Remote content debugging is turned on only when the app is built debuggable.
            WebView.setWebContentsDebuggingEnabled((context.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)
        }

    fun recycle(webView: WebView) {
        // Loading a blank page drops the previous content, so the next caller starts empty.
        webView.stopLoading(); webView.loadUrl("about:blank")
        (webView.context as? MutableContextWrapper)?.let { it.baseContext = it.applicationContext }
        pool.addLast(webView)
    }
}
