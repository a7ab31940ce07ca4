/*
 * Shows a web page in a full-screen WebView inside an activity, with a top bar whose color follows
 * the page, a back handler and a tools overlay. The WebView is built once in the AndroidView
 * factory. Its client callbacks write the title, URL, load status and back ability into remembered
 * state, which the top bar, back handler and tools read. The instance is kept in webView so the
 * other composables can drive it, and it is cleared and destroyed when the composable leaves
 * composition. Dark rendering is forced only when the app theme is dark and the preference is on.
 */
package com.taltato.schedule.ui.component.webview

import android.webkit.CookieManager
import android.webkit.WebView
import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.viewinterop.AndroidView
import androidx.webkit.WebSettingsCompat
import com.taltato.schedule.R
import com.taltato.schedule.logic.util.storage.kv.DataStoreManager
import com.taltato.schedule.ui.util.WebViewBackHandler
import com.taltato.schedule.ui.util.WebViewBackIcon
import com.taltato.schedule.ui.util.WebViewTopBar
import com.taltato.schedule.ui.util.getPureUrl
import com.taltato.schedule.ui.util.isThemeDark
import com.talvevo.common.ui.style.color.TransparentSystemBars2

@Composable
fun WebViewScreenForActivity(url: String, cookies: String? = null, title: String? = null, subtitle: String = url.getPureUrl(), iconRes: Int = R.drawable.net) {
    // Null until the factory runs, so the top bar and back handler receive null on the first
    // composition; setting it in the factory triggers the recomposition that hands them the
    // instance.
    val webView = remember { mutableStateOf<WebView?>(null) }
    val visible = remember { mutableStateOf(true) }
    // True is used until the DataStore flow emits its first value.
    val enableDark = DataStoreManager.enableForceWebViewDark.collectAsState(true)
    val currentUrl = remember { mutableStateOf(url) }
    val currentTitle = remember { mutableStateOf(subtitle) }
    val fullScreen = remember { mutableStateOf(false) }
    val canBack = remember { mutableStateOf(true) }
    val showSearch = remember { mutableStateOf(false) }
    val topColor = remember { mutableStateOf<Color?>(null) }
    val isDarkForWebView = isThemeDark()
    // Readable title color on top of the page's own top color
    val textColor = if (topColor.value == null) MaterialTheme.colorScheme.primary else {
        // A luminance below 0.5 means a dark page color, so the title is white. For example, black
        // (luminance 0) gives white text, and white (luminance 1) gives black text.
        if(topColor.value!!.luminance()<0.5f) Color.White else Color.Black
    }
    val activity = LocalActivity.current
    // The Unit key makes this run once, and disposal destroys the WebView, so nothing may use
    // webView.value after this composable leaves.
    DisposableEffect(Unit) {
        onDispose {
            webView.value?.let {
                it.apply {
                    clearHistory()
                    clearCache(true)
                    destroy()
                }
            }
        }
    }
    TransparentSystemBars2(topColor.value)
    // If there is no activity, finish is skipped and leaving the page does nothing.
    WebViewBackHandler(webView.value, fullScreen.value, canBack.value, { fullScreen.value = it }, { activity?.finish() })
    // The tools receive the URL first passed in, not currentUrl, along with the shared state
    // holders.
    val tools: @Composable () -> Unit = { WebViewTools(activity,url,webView,currentUrl,currentTitle, showSearch) }
    Scaffold(modifier = Modifier.fillMaxSize(),
        topBar = {
            WebViewTopBar(
                webView.value,showSearch.value,fullScreen.value,topColor.value,textColor,visible.value,{visible.value = it},
                { WebViewBackIcon(webView.value, textColor, onBack = { activity?.finish() }) },
                currentTitle.value,currentUrl.value)
        },
        containerColor = topColor.value ?: MaterialTheme.colorScheme.primary,
        content = { innerPadding ->
            Box(
                modifier = Modifier.fillMaxSize().padding(innerPadding)) {
                AndroidView(
                    modifier = Modifier.fillMaxSize().background(Color.Gray),
                    factory = {
                        WebView(it).apply {
                            val wrapper = this
                            wrapper.webViewClient = CallBackWebView(
                                onTitleChange = { pageTitle ->
                                    if (pageTitle != "undefined") {
                                        currentTitle.value = pageTitle
                                    } else {
                                        title?.let { currentTitle.value = it }
                                    }

                                }
                            ).LoadStatusClient({visible.value = it},{},{
                                // Writes only on a change, so repeated load callbacks do not cause
                                // extra recompositions.
                                if(canBack.value!=it.canGoBack())canBack.value = it.canGoBack()
                                if (currentUrl.value != it.url) {
                                    // URLs rejected by canShowOnTopBar leave the bar showing the
                                    // last accepted URL.
                                    if (it.url?.canShowOnTopBar()==true) currentUrl.value = it.url!!
                                }
                            })
                            webView.value = wrapper
                            with(settings) {
                                javaScriptEnabled = true
                                userAgentString = MINE_UA
                                domStorageEnabled = true
                                setSupportZoom(true)
                                builtInZoomControls = true
                                displayZoomControls = false
                                loadWithOverviewMode = true
                                useWideViewPort = true
                            }

                            // The color reported back feeds the system bars, the Scaffold
                            // container and the title's text color.
                            url.changeStatusBarColor(activity) { topColor.value = it }

                            CookieManager.getInstance().setAcceptCookie(true)
                            // The cookies handed in ("a=1; b=2") go with the page's requests
                            cookies?.split(";")?.forEach { CookieManager.getInstance().setCookie(url, it.trim()) }

                            val webViewColor = Color.Gray.toArgb()
                            setBackgroundColor(webViewColor)

                            // Settings and cookies are applied before this call, so the first
                            // request can use the custom user agent and the cookies.
                            loadUrl(url)

                            // The theme is read only when the factory runs; the update block
                            // follows later changes to the preference.
                            if (enableDark.value) {
                                if (isDarkForWebView && this is WebView) {
                                    WebSettingsCompat.setForceDark(
                                        wrapper.settings,
                                        WebSettingsCompat.FORCE_DARK_ON
                                    )

                                    // The page's own dark theme is preferred over the WebView
                                    // darkening the page itself.
                                    WebSettingsCompat.setForceDarkStrategy(settings,WebSettingsCompat.DARK_STRATEGY_PREFER_WEB_THEME_OVER_USER_AGENT_DARKENING)
                                }
                            }
                        }

                    },
                    update = { view ->
                        if (isDarkForWebView) {
                            // This runs on each recomposition, so it follows changes to the
                            // preference. It can switch forced dark off again, but only while the
                            // app theme is dark. In a light theme the setting is left as it was.
                            WebSettingsCompat.setForceDark(
                                view.settings,
                                if (enableDark.value) WebSettingsCompat.FORCE_DARK_ON else WebSettingsCompat.FORCE_DARK_OFF
                            )
                        }
                    }
                )
                // It is placed after the AndroidView in the Box, so the tools are drawn on top of
                // the page.
                tools()
            }

        })

}
