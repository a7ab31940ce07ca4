package com.taltato.schedule.ui.screen.home.search.function.my.webLab

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.taltato.schedule.R
import com.taltato.schedule.application.MyApplication
import com.taltato.schedule.logic.database.DataBaseManager
import com.taltato.schedule.logic.database.entity.WebURLType
import com.taltato.schedule.logic.database.entity.WebUrlDTO
import com.taltato.schedule.logic.util.sys.Starter
import com.taltato.schedule.ui.component.button.TopBarNavigationIcon
import com.taltato.schedule.ui.component.container.CARD_NORMAL_DP
import com.taltato.schedule.ui.component.text.DividerTextExpandedWith
import com.talvevo.common.ui.style.APP_HORIZONTAL_DP

/** The lab's entries: 网页, the browser and the favourites (WebUI). */
@Composable
fun LabUI() {
    DividerTextExpandedWith("实验室") {
        WebUI()
    }
}

/** A tile of the box: [icon] (none when null) over [label], [height] tall; a tap runs [onClick]. */
@Composable
fun OneUIItem(label: String, height: Dp, icon: (@Composable () -> Unit)?, onClick: () -> Unit) {
    Card(onClick = onClick, modifier = Modifier.padding(CARD_NORMAL_DP).height(height)) {
        Column(Modifier.fillMaxHeight().padding(APP_HORIZONTAL_DP), verticalArrangement = Arrangement.SpaceBetween) {
            icon?.invoke()
            Text(label)
        }
    }
}

/** A tile's picture, 72dp. */
@Composable
fun image(painter: Painter) = Image(painter, null, Modifier.size(72.dp))

/** The top bar's back button. */
@Composable
fun IconNavigation() = TopBarNavigationIcon()

/** The pictures of the box and the browser screen. */
object HazeIcons {
    val 网络: Painter @Composable get() = painterResource(R.drawable.net)
    val Link: Painter @Composable get() = painterResource(R.drawable.web)
    val Add: Painter @Composable get() = painterResource(R.drawable.add)
    val Find: Painter @Composable get() = painterResource(R.drawable.search)
    val Logo_bing: Painter @Composable get() = painterResource(R.drawable.logo_bing)
    val Logo_wzry: Painter @Composable get() = painterResource(R.drawable.logo_wzry)
    val Logo_doc: Painter @Composable get() = painterResource(R.drawable.logo_doc)
}

/** Opens this address in the program's browser. */
fun String.openUrl() = Starter.startWebUrlInner(MyApplication.context, this)

/**
 * What the browser field puts before an address: nothing, so the page opens as it is. A page
 * through the campus WebVPN needs its host written in the WebVPN's hidden form, which the program
 * does not write.
 */
val Context.webvpn: String get() = ""

/** A page of the favourites: its name, icon and logo (drawables, null for none) and address. */
data class TopicBarItem(val name: String, val icon: Int?, val logo: Int?, val url: String)

/**
 * The saved web pages, table web_url (the browser's 收藏 and the add dialog save them), as the
 * favourites show them; `Web[i] = item` saves [item] in place of the i-th page, or adds it.
 */
object Web {
    val items = mutableStateListOf<TopicBarItem>()

    suspend fun load() {
        val saved = DataBaseManager.webUrlDao.get().map { TopicBarItem(it.name, null, null, it.url) }
        items.clear()
        items.addAll(saved)
    }

    suspend operator fun set(index: Int, item: TopicBarItem) {
        items.getOrNull(index)?.let { DataBaseManager.webUrlDao.delFromUrl(it.url) }
        DataBaseManager.webUrlDao.insert(WebUrlDTO(item.url, item.name, WebURLType.COLLECTION).toEntity())
        load()
    }
}

/** The saved pages as tiles, read from the table when shown; a tap hands the page's address to [onItemClick]. */
@Composable
fun WebTopicGrid(items: Web, onItemClick: (String) -> Unit) {
    LaunchedEffect(Unit) { items.load() }
    if (items.items.isEmpty()) Text("暂无收藏", Modifier.padding(APP_HORIZONTAL_DP))
    FlowRow(Modifier.padding(horizontal = APP_HORIZONTAL_DP)) {
        items.items.forEach { item ->
            OneUIItem(
                label = item.name.ifEmpty { item.url },
                height = 100.dp,
                icon = (item.logo ?: item.icon)?.let { { image(painterResource(it)) } },
                onClick = { onItemClick(item.url) }
            )
        }
    }
}
