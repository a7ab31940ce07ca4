/*
 * Renders a list row that opens a web address inside the app, titled with
 * R.string.navigation_label_ietp and showing R.drawable.groups both as the row icon and as the
 * icon passed to Starter.startWebUrlInner.
 */
package com.taltato.schedule.ui.screen.home.search.function.school.ietp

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
fun IETP() {

    val context = LocalContext.current
    val icon = remember { R.drawable.groups }
    // Resolved during composition, since stringResource can't be called from the click lambda that
    // reuses this title.
    val title = stringResource(R.string.navigation_label_ietp)
    // The scope is tied to this composable's lifetime, so a launch started by a click is cancelled
    // once the row leaves composition.
    val scope = rememberCoroutineScope()

    TransplantListItem(
        headlineContent = { ScrollText(title) },
        modifier = Modifier.clickable {
            scope.launch{ Starter.startWebUrlInner(context,"http://dcxt.hfut.edu.cn/",title,icon = icon)}
        },
        leadingContent = {
            Icon(painterResource(id = icon), null)
        }
    )
}
