/*
 * Renders one tappable list row with a school icon and a localized title; tapping it opens a fixed
 * web page inside the app through Starter.startWebUrlInner, which is given the same title and
 * icon.
 */
package com.taltato.schedule.ui.screen.home.search.function.other.xueXin

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.taltato.schedule.R
import com.taltato.schedule.logic.util.sys.Starter
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.talvevo.common.ui.component.text.ScrollText
import kotlinx.coroutines.launch

@Composable
fun XueXin(){
    val context: Context = LocalContext.current
    // remember keeps the drawable id stable across recompositions; the same id feeds both the
    // row's leading icon and the page that opens.
    val icon = remember { R.drawable.school }
    val title = stringResource(id = R.string.navigation_label_chsi)
    val coroutineScope = rememberCoroutineScope()
    TransplantListItem(
        headlineContent = { ScrollText(text = title) },
        leadingContent = {Icon(painterResource(icon),null)},
        modifier = Modifier
            .clickable {
                // The open call runs in the composition-bound scope, so any pending work is
                // cancelled if the row leaves composition.
                coroutineScope.launch {
                    Starter.startWebUrlInner(context,
                        "https://my.chsi.com.cn/archive/wap/gdjy/index.action",
                        title = title,
                        icon = icon
                    )
                }
            }
    )
}
