/*
 * Draws one student app as a list card with a web icon and opens the app's page in the in-program
 * browser on tap, passing the app's name and the given cookie.
 */
package com.taltato.schedule.ui.screen.home.search.function.school.student

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.taltato.schedule.R
import com.taltato.schedule.logic.util.sys.Starter
import com.taltato.schedule.network.api.model.response.json.community.CommunityStuAppDetail
import com.taltato.schedule.ui.component.container.TransplantListItem
import kotlinx.coroutines.CoroutineScope

/** One app's card: its name; a tap opens its page in the program's browser with the student site's [cookie]. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun StuAppsCardContent(scope: CoroutineScope, context: Context, detail: CommunityStuAppDetail, cookie: String?, size: Float) {
    // The icon is 24.dp scaled by size, e.g. 1f gives 24dp and 1.5f gives 36dp. An app with a null
    // url does nothing when tapped.
    TransplantListItem(
        headlineContent = { Text(detail.name) },
        leadingContent = { Icon(painterResource(R.drawable.net), null, Modifier.size(24.dp * size)) },
        modifier = Modifier.clickable { detail.url?.let { Starter.startWebUrlInner(context, it, detail.name, cookie) } }
    )
}
