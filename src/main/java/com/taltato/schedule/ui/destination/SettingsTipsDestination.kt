/*
 * Shows a fixed screen of usage notes for the app under a medium top app bar that collapses as the
 * page scrolls. Content reads the blur preference from DataStoreManager as Compose state and
 * passes it to rememberHazeState. The resulting haze state drives topBarBlur on the app bar. One
 * scroll behavior is shared by the Scaffold's nestedScroll modifier and the app bar, which links
 * body scrolling to the bar's height. The body is a Column of heading and detail Text pairs.
 */
package com.taltato.schedule.ui.destination

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MediumTopAppBar
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.taltato.schedule.R
import com.taltato.schedule.logic.util.storage.kv.DataStoreManager
import com.taltato.schedule.ui.style.special.topBarBlur
import com.taltato.schedule.ui.nav.destination.base.NavDestination
import com.talvevo.common.ui.model.text.UiText
import com.talvevo.common.ui.style.color.topBarTransplantColor
import com.talvevo.common.ui.util.text
import dev.chrisbanes.haze.rememberHazeState

/**
 * The title is a literal wrapped with text() into a UiText rather than a string resource, so it
 * stays the same in every locale; the same literal is repeated in the app bar below.
 */
object SettingsTipsDestination : NavDestination() {
    override val key: String = "settings_tips"
    override val title: UiText = "使用提示".text()
    override val icon: Int = R.drawable.lightbulb

    @Composable
    override fun Content() {
        // With enterAlwaysScrollBehavior, the bar collapses on any upward scroll and returns as
        // soon as content scrolls back down, not only at the top of the list. The same instance
        // must reach both the nestedScroll modifier and the app bar, or the bar never sees the
        // scroll deltas.
        val scrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
        // With initial = true, the first frames render with blur on until the DataStore flow
        // emits; a stored false then takes over on recomposition.
        val hazeBlur by DataStoreManager.enableHazeBlur.collectAsState(initial = true)
        // The preference flag is passed straight into the haze state, so topBarBlur follows the
        // setting instead of always blurring.
        val hazeState = rememberHazeState(hazeBlur)

        // The top bar's colors come from topBarTransplantColor, so the blur applied through
        // hazeState shows behind the title.
        Scaffold(
            modifier = Modifier.nestedScroll(scrollBehavior.nestedScrollConnection),
            topBar = {
                MediumTopAppBar(
                    title = { Text("使用提示") },
                    modifier = Modifier.topBarBlur(hazeState),
                    navigationIcon = {
                        Icon(painterResource(R.drawable.lightbulb), contentDescription = null)
                    },
                    colors = topBarTransplantColor(),
                    scrollBehavior = scrollBehavior,
                )
            },
        ) { innerPadding ->
            Column(
                modifier = Modifier
                    .padding(top = innerPadding.calculateTopPadding())
                    .fillMaxSize()
            ) {
                // Only the top inset from innerPadding is applied, so the text starts below the
                // app bar. The first heading gets 10dp of top spacing, while later headings get
                // 16dp to separate the groups.
                Text(
                    modifier = Modifier.padding(top = 10.dp, start = 16.dp, end = 16.dp),
                    text = "本应用并非是官方的一体机工具，部分功能需要特殊权限和设备才可使用",
                    style = MaterialTheme.typography.titleSmall,
                    color = MaterialTheme.colorScheme.onSurface,
                )
                // Each detail line has horizontal padding only, so it sits directly under its
                // heading. The smaller labelSmall style and the outline color mark it as secondary
                // to the heading above.
                Text(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    text = "如需使用进入一体机和签到等功能，可以抓取学校提供的默认一体机wifi的网络包，本应用不提供相关信息",
                    style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.outline
                )
                // Each group follows the same pattern: a titleSmall heading in onSurface with 16dp
                // of top padding, then a labelSmall detail in outline.
                Text(
                    modifier = Modifier.padding(top = 16.dp, start = 16.dp, end = 16.dp),
                    text = "目前阶段暂不支持Preview等图形化内容，建议切换后仔细阅读更新内容",
                    style = MaterialTheme.typography.titleSmall,
                    color = MaterialTheme.colorScheme.onSurface
                )
                Text(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    text = "内容变化较大且未适配约束，与Branch的变化有差异",
                    style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.outline
                )
                Text(
                    modifier = Modifier.padding(top = 16.dp, start = 16.dp, end = 16.dp),
                    text = "肯定有很多Bug，日志需要手动记录，但是由于碎片化设备以及协程等技术缺乏经验，暂时不会尝试内置",
                    style = MaterialTheme.typography.titleSmall,
                    color = MaterialTheme.colorScheme.onSurface
                )
                Text(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    text = "如有意向帮助，欢迎PR等方式参与",
                    style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.outline
                )
                // This heading and the detail line after it form one group in the same layout.
                Text(
                    modifier = Modifier.padding(top = 16.dp, start = 16.dp, end = 16.dp),
                    text = "文档规划",
                    style = MaterialTheme.typography.titleSmall,
                    color = MaterialTheme.colorScheme.onSurface
                )
                Text(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    text = "尽快整理文档路径结构和图标作者署名等内容",
                    style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.outline
                )

                // The last group follows the same heading then detail pattern. Nothing is added
                // after it, so the Column ends here.
                Text(
                    modifier = Modifier.padding(top = 16.dp, start = 16.dp, end = 16.dp),
                    text = "Bilibili",
                    style = MaterialTheme.typography.titleSmall,
                    color = MaterialTheme.colorScheme.onSurface
                )
                Text(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    text = "目前Bilibili动态/播单功能遇到创作激励计划下分区接口问题，等不及不定期造成预下载",
                    style = MaterialTheme.typography.labelSmall,
                    color = MaterialTheme.colorScheme.outline
                )
            }
        }
    }
}
