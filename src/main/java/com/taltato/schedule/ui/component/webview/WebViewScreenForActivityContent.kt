/*
 * Builds the page body for a web view screen by giving WebViewContent a factory that creates and
 * configures a WebView and stores it in the shared webView state. The installed WebViewClient
 * writes page events back into the caller's MutableStates for loading, current URL, title and top
 * color. Scroll events drive toolbar visibility. While the current URL is on one specific host,
 * GET requests to that host are fetched here with the cookies string sent as an Authorization
 * header. Otherwise, interception goes to sharedInterceptRequest.
 */
package com.taltato.schedule.ui.component.webview

import android.content.Context
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import com.taltato.schedule.ui.util.evaluateJs
import com.taltato.schedule.ui.util.getWebView
import com.taltato.schedule.ui.util.scrollListener
import com.taltato.schedule.ui.util.setInitial
import com.taltato.schedule.ui.util.sharedInterceptRequest
import com.taltato.schedule.ui.util.sharedOverrideUrlLoading
import com.taltato.schedule.ui.util.updateTitle
import com.taltato.schedule.ui.util.updateUrl
import com.taltato.schedule.ui.util.WebViewContent
import com.talvevo.common.logic.util.LogUtil
import com.talvevo.common.ui.style.APP_HORIZONTAL_DP
import java.net.HttpURLConnection
import java.net.URL

private class WebViewScreenForActivityContent(
    private val tools: @Composable () -> Unit,
    private val cookies: String,
    private val url: String,
    private val isDark: Boolean,
    private val webViewDark: State<Boolean>,
    private val visible: MutableState<Boolean>,
    private val loading: MutableState<Boolean>,
    private val currentUrl: MutableState<String>,
    private val currentTitle: MutableState<String>,
    private val topColor: MutableState<Color>,
    private val webView: MutableState<WebView?>,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(innerPadding: PaddingValues) {
        // Bottom inset plus horizontal margin in whole dp, passed to evaluateJs; .value.toInt()
        // truncates, so a 24.7dp inset contributes 24.
        val navPadding =
            innerPadding.calculateBottomPadding().value.toInt() + APP_HORIZONTAL_DP.value.toInt()
        val visibleValue = visible.value
        // Without keys this keeps one lambda for the composable's lifetime, so WebViewContent gets
        // a stable updater that writes straight into visible.
        val visibleUpdater = remember { { value: Boolean -> visible.value = value } }
        val loadingValue = loading.value
        // The factory is remembered on cookies, url, isDark, webViewDark and navPadding, so a
        // change to any of them produces a new factory lambda.
        WebViewContent(
            innerPadding = innerPadding,
            visible = visibleValue,
            tools = tools,
            visibleUpdater = visibleUpdater,
            loading = loadingValue,
            interaction = remember(cookies, url, isDark, webViewDark, navPadding) {
                { context: Context ->
                    webView.value = context.getWebView {
                        // This one CookieManager is used by setInitial and later by
                        // sharedInterceptRequest, so both work on the same cookie store.
                        val cookieManager = CookieManager.getInstance()
                        setInitial(cookieManager, cookies, url)
                        updateTitle(currentUrl.value) { currentTitle.value = it }
                        webViewClient = object : WebViewClient() {
                            override fun onPageCommitVisible(view: WebView?, url: String?) {
                                super.onPageCommitVisible(view, url)
                                if (view != null) {
                                    // onPageCommitVisible fires when the new page first becomes
                                    // visible, before onPageFinished, so the script's styling and
                                    // the topColor update come early in the load.
                                    evaluateJs(view, isDark, webViewDark.value, navPadding) { topColor.value = it }
                                }
                            }

                            override fun onPageFinished(view: WebView?, url: String?) {
                                super.onPageFinished(view, url)
                                // Re-stores the view that finished loading, then syncs currentUrl
                                // and clears the loading flag set during navigation.
                                webView.value = view
                                updateUrl(url) { currentUrl.value = it }
                                loading.value = false
                            }

                            override fun shouldInterceptRequest(
                                view: WebView?,
                                request: WebResourceRequest?
                            ): WebResourceResponse? {
                                // On the jwglapp site every request to that host is re-issued with the Authorization header
                                if (currentUrl.value.startsWith("https://jwglapp.hfut.edu.cn/")) {
                                    // Only https GETs to the same host pass this filter; anything
                                    // else makes the chain null and reaches return null, so
                                    // WebView loads it itself.
                                    request?.url?.takeIf {
                                        it.scheme.equals("https", ignoreCase = true) &&
                                            it.host.equals("jwglapp.hfut.edu.cn", ignoreCase = true) &&
                                            request?.method.equals("GET", ignoreCase = true)
                                    }?.toString()?.let {
                                        try {
                                            val url = URL(it)
                                            // shouldInterceptRequest runs off the main thread, so
                                            // this blocking connection does not stall the UI.
                                            val connection = url.openConnection() as HttpURLConnection
                                            connection.setRequestProperty(
                                                "Authorization",
                                                cookies
                                            )
                                            connection.connect()
                                            val inputStream = connection.inputStream
                                            // For a header like text/html; charset="ISO-8859-1",
                                            // the type becomes text/html and the encoding becomes
                                            // ISO-8859-1. With no header, the type falls back to
                                            // text/html; with no charset, the encoding falls back
                                            // to utf-8.
                                            val contentType =
                                                connection.contentType?.substringBefore(';')?.trim() ?: "text/html"
                                            val contentEncoding =
                                                connection.contentType?.substringAfter("charset=", "")
                                                    ?.substringBefore(';')?.trim()?.trim('"')
                                                    ?.takeIf { it.isNotEmpty() } ?: "utf-8"
                                            // The stream is handed over unread for WebView to
                                            // consume; only type and encoding are set, not status
                                            // or headers.
                                            return WebResourceResponse(
                                                contentType,
                                                contentEncoding,
                                                inputStream
                                            )
                                        } catch (e: Exception) {
                                            // Any failure, including the IOException that
                                            // inputStream throws on an HTTP error status, is
                                            // logged, and null lets WebView make the request
                                            // itself.
                                            LogUtil.error(e)
                                            return null
                                        }
                                    }
                                    return null
                                } else {
                                    return sharedInterceptRequest(
                                        request,
                                        currentUrl.value,
                                        cookies,
                                        cookieManager
                                    )
                                }
                            }

                            override fun shouldOverrideUrlLoading(
                                view: WebView?,
                                request: WebResourceRequest?
                            ): Boolean = sharedOverrideUrlLoading(request, context) {
                                loading.value = it
                            }
                        }
                        // Scroll events write visible, the same state WebViewContent receives and
                        // can change through visibleUpdater.
                        scrollListener { visible.value = it }
                    }
                    // This reads back the instance just assigned, so the !! only throws if
                    // getWebView produced null.
                    webView.value!!
                }
            },
        )
    }
}
