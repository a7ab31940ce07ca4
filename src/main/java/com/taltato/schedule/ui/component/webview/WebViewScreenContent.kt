/*
 * Hosts a WebView in Compose with a sliding tool panel and a loading bar layered above it. A
 * remembered factory builds the WebView, sets up JavaScript, zoom and dark rendering, clears the
 * global cookie store, optionally seeds cookies for url, then loads url. Caller-owned MutableState
 * objects are handed to TitleChromeClient and PageWebViewClient, so the URL, title, loading flag
 * and WebView reference live outside this composable. Scrolling down clears visible, which hides
 * the panel. The same HazeState is both the WebView's haze source and WebViewPanel's input.
 */
package com.taltato.schedule.ui.component.webview

import android.content.Context
import android.webkit.CookieManager
import android.webkit.WebView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import androidx.webkit.WebSettingsCompat
import com.taltato.schedule.ui.component.container.APP_HORIZONTAL_DP
import com.taltato.schedule.ui.util.AppAnimationManager
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.hazeSource

@Composable
fun WebViewScreenContent(
    innerPadding: PaddingValues,
    isDark: Boolean,
    cookies: String?,
    url: String,
    webViewDark: State<Boolean>,
    hazeState: HazeState,
    visible: MutableState<Boolean>,
    tools: @Composable () -> Unit,
    loading: MutableState<Boolean>,
    currentUrl: MutableState<String>,
    currentTitle: MutableState<String?>,
    webViewState: MutableState<@JvmSuppressWildcards WebView?>,
    topColor: MutableState<Color>
) {
    // The padding values are truncated to whole dp for the page client. For example, a 48.5 dp
    // bottom inset plus an APP_HORIZONTAL_DP of 16 dp gives 64.
    val bottomPadding = innerPadding.calculateBottomPadding().value.toInt() + APP_HORIZONTAL_DP.value.toInt()
    val topPadding = innerPadding.calculateTopPadding().value.toInt()
    Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
        val enterAnimation = AppAnimationManager.hiddenRightAnimation.enter
        val exitAnimation = AppAnimationManager.hiddenRightAnimation.exit
        // At zIndex 1 the panel sits over the WebView, and the progress bar at zIndex 2 sits over
        // both.
        AnimatedVisibility(
            visible = visible.value,
            modifier = Modifier
                .padding(innerPadding)
                .padding(horizontal = APP_HORIZONTAL_DP)
                .align(Alignment.CenterEnd)
                .zIndex(1f), enter = enterAnimation, exit = exitAnimation
        ) {
            WebViewPanel(hazeState, tools, visible)
        }
        if (loading.value) {
            LinearProgressIndicator(
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.TopCenter)
                    .padding(innerPadding)

                    .zIndex(2f)
            )
        }
        // The keys only decide when a new lambda is made. AndroidView calls its factory when it
        // first creates the view, so a new lambda does not rebuild a live WebView. webViewDark is
        // keyed as a State object, so changes to its value do not count.
        val factory = remember(isDark, cookies, url, webViewDark, topPadding, bottomPadding) {
            { ctx: Context ->
                val webView = WebView(ctx)
                webView.settings.javaScriptEnabled = true
                webView.settings.domStorageEnabled = true
                webView.settings.builtInZoomControls = true
                webView.settings.displayZoomControls = false
                // When supported, algorithmic darkening is allowed whatever isDark is; only the
                // FORCE_DARK fallback reads isDark.
                if (androidx.webkit.WebViewFeature.isFeatureSupported(androidx.webkit.WebViewFeature.ALGORITHMIC_DARKENING)) {
                    androidx.webkit.WebSettingsCompat.setAlgorithmicDarkeningAllowed(
                        webView.settings,
                        true
                    )
                } else if (androidx.webkit.WebViewFeature.isFeatureSupported(androidx.webkit.WebViewFeature.FORCE_DARK)) {
                    WebSettingsCompat.setForceDark(
                        webView.settings,
                        if (isDark) WebSettingsCompat.FORCE_DARK_ON else WebSettingsCompat.FORCE_DARK_OFF
                    )
                }
                val cookieManager = CookieManager.getInstance()
                cookieManager.setAcceptCookie(true)
                cookieManager.setAcceptThirdPartyCookies(
                    webView,
                    true
                )

                // Every stored cookie is removed and flushed before any seeding, so a new WebView
                // never inherits earlier sessions.
                cookieManager.removeSessionCookies(null)
                cookieManager.removeAllCookies(null)
                cookieManager.flush()
                // With cookies, loading waits for setCookie's callback so that the first request
                // carries them, and post queues loadUrl on the view's message queue. Without
                // cookies, the URL loads at once.
                cookies?.let {
                    cookieManager
                        .setCookie(url, cookies) {
                            cookieManager.flush()
                            webView.post {
                                webView.loadUrl(url)
                            }
                        }
                } ?: run {
                    webView.loadUrl(url)
                }


                if (!currentUrl.value.startsWith("file://"))
                    webView.webChromeClient = TitleChromeClient(currentTitle)
                webView.webViewClient = PageWebViewClient(
                    webView,
                    isDark,
                    topPadding,
                    bottomPadding,
                    currentUrl,
                    webViewState,
                    webViewDark,
                    topColor,
                    loading,
                    cookies,
                    cookieManager
                )
                // Hide the floating tool panel while scrolling down
                webView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
                    if (scrollY > oldScrollY) visible.value = false
                }
                webView
            }
        }

        // hazeSource makes the WebView the content sampled through hazeState, which WebViewPanel
        // also receives.
        AndroidView(
            factory = factory,
            modifier = Modifier
                .hazeSource(hazeState)
                .fillMaxSize()
        )
    }
}
