/*
 * Describes a navigation entry for one web page. Its key comes from the URL, its description is
 * the given name, and every instance uses the same web label resource as its title.
 */
package com.taltato.schedule.ui.nav.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.nav.destination.base.NavDestination
import com.talvevo.common.ui.util.res

data class WebViewDestination(
    val url: String,
    val cookies: String?,
    val name: String,
    override val icon: Int = R.drawable.net,
) : NavDestination() {
    override val key: String = getKey(url)
    override val description: String = name
    override val title = res(R.string.navigation_label_web)

    @Composable
    override fun Content() {
    }

    companion object {
        fun getKey(url: String): String {
            return "web_$url"
        }
    }
}
