package com.taltato.schedule.ui.component.webview

import android.app.Activity
import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.Column
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.ArrowBack
import androidx.compose.material.icons.rounded.OpenInBrowser
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color
import com.taltato.schedule.logic.util.sys.Starter

/** The user agent the in-app browser sends: the system's own, marked as this app's. */
const val MINE_UA = "Mozilla/5.0 (Linux; Android) AppleWebKit/537.36 (KHTML, like Gecko) Chrome Mobile Safari/537.36 Schedule"

/** Only web addresses show in the top bar (not about:blank, data: or app schemes). */
fun String.canShowOnTopBar() = startsWith("http://") || startsWith("https://")

/** The top colour of the page: the activity's status-bar colour, when it has one of its own. */
@Suppress("DEPRECATION")
fun String.changeStatusBarColor(activity: Activity?, onColor: (Color) -> Unit) {
    val color = activity?.window?.statusBarColor ?: return
    if (isNotEmpty() && color != android.graphics.Color.TRANSPARENT) onColor(Color(color))
}

/** Hands the page's title to [onTitleChange] once it has loaded. */
class CallBackWebView(private val onTitleChange: (String) -> Unit) {
    /** Tells [onLoading] when a page starts and stops, [onError] a failed main page, [onUpdate] each loaded page. */
    inner class LoadStatusClient(
        private val onLoading: (Boolean) -> Unit,
        private val onError: (String) -> Unit,
        private val onUpdate: (WebView) -> Unit
    ) : WebViewClient() {
        override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
            onLoading(true)
        }

        override fun onPageFinished(view: WebView, url: String?) {
            onLoading(false)
            view.title?.let(onTitleChange)
            onUpdate(view)
        }

        override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
            if (request.isForMainFrame) onError(error.description.toString())
        }
    }
}

/** The browser's tools over the page: back (or close), reload, open in the system browser, find in page. */
@Composable
fun WebViewTools(
    activity: Activity?,
    url: String,
    webView: MutableState<WebView?>,
    currentUrl: MutableState<String>,
    currentTitle: MutableState<String>,
    showSearch: MutableState<Boolean>
) {
    Column {
        IconButton({ webView.value?.takeIf { it.canGoBack() }?.goBack() ?: activity?.finish() }) {
            Icon(Icons.AutoMirrored.Rounded.ArrowBack, "返回")
        }
        IconButton({ webView.value?.reload() }) { Icon(Icons.Rounded.Refresh, "刷新") }
        IconButton({ Starter.startWebUrl(currentUrl.value.ifEmpty { url }) }) { Icon(Icons.Rounded.OpenInBrowser, "浏览器打开") }
        IconButton({ showSearch.value = !showSearch.value }) { Icon(Icons.Rounded.Search, "页内查找") }
    }
}
