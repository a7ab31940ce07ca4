package com.taltato.schedule.ui.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.util.NavDestination
import com.talvevo.common.ui.model.text.StringResText
import com.talvevo.common.ui.util.res

/**
 * As a data class, equality covers url, cookies, name and icon, but the key depends on url alone.
 */
data class WebViewDestination(
    val url: String,
    val cookies: String?,
    val name: String,
    override val icon: Int = R.drawable.net,
) : NavDestination() {
    /**
     * Computed once at construction, so a url "a/b" always yields the key "web_a/b".
     */
    override val key: String = getKey(url)
    override val title: StringResText = res(R.string.navigation_label_web)
    @Composable
    override fun Content() {
        // Renders nothing
    }

    companion object {
        /**
         * Lets callers build the same key from a url without creating an instance.
         */
        fun getKey(url: String): String {
            return "web_$url"
        }
    }
}
