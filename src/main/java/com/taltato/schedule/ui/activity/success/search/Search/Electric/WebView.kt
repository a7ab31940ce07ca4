/*
 * Embeds an Android WebView in Compose, full size with JavaScript on; the second variant also
 * sends a Cookie header.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.Electric

import android.webkit.WebView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun WebViewScreen(url:String) {
    // 使用AndroidView集成WebView
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                settings.javaScriptEnabled = true // 启用JavaScript
                loadUrl(url) // 加载网页
            }
        },
        modifier = Modifier.fillMaxSize() // 填满屏幕
    )
}
@Composable
fun WebViewScreen2(url:String,Cookie:String) {
    // 使用AndroidView集成WebView
    AndroidView(
        factory = { context ->
            WebView(context).apply {
                settings.javaScriptEnabled = true // 启用JavaScript
                // Sent only as a header of this first load; factory runs once per view, so new url
                // or Cookie values don't reload the page.
                loadUrl(url,mapOf("Cookie" to Cookie))

            }
        }
            ,
        modifier = Modifier.fillMaxSize() // 填满屏幕
    )
}
