package com.taltato.schedule

import android.webkit.WebSettings
import androidx.webkit.WebSettingsCompat
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/**
 * Stand-in for the device's WebView APK, which Robolectric lacks: it takes the force-dark strategy
 * the in-app browser sets, as an up-to-date WebView does. Set for every test in
 * robolectric.properties, so that all tests share one sandbox (and one stand-in server).
 */
@Implements(WebSettingsCompat::class)
class WebViewApkStandIn {
    companion object {
        @JvmStatic
        @Implementation
        fun setForceDarkStrategy(settings: WebSettings, strategy: Int) = Unit
    }
}
