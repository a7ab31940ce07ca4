/*
 * Builds the web-related screens. WebUI is a list row that pushes WebFolderDestination onto the
 * navigation stack. WebNavigationScreen has an address field that opens its text through
 * context.webvpn, either directly or as a Bing search, plus a favourites grid drawn from Web and a
 * dialog that appends entries to Web. NotificationBoxScreen records the current notification count
 * in SharedPrefs, then shows an API item, the notifications, and link tiles, some of them only
 * while isInLanding or isInGraduation is true. Each screen keeps its own input state; Web is the
 * one collection that one screen both reads and writes.
 */
package com.taltato.schedule.ui.screen.home.search.function.my.webLab

import android.net.Uri
import android.util.Patterns
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.FloatingActionButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.MediumTopAppBar
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.taltato.schedule.logic.util.storage.kv.SharedPrefs
import com.taltato.schedule.logic.util.sys.datetime.isInGraduation
import com.taltato.schedule.logic.util.sys.datetime.isInLanding
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.taltato.schedule.ui.component.input.CustomTextField
import com.taltato.schedule.ui.component.screen.PaddingForPageControllerButton
import com.taltato.schedule.ui.component.text.DividerTextExpandedWith
import com.taltato.schedule.ui.nav.destination.WebFolderDestination
import com.taltato.schedule.ui.screen.home.cube.sub.MyAPIItem
import com.taltato.schedule.ui.screen.home.search.function.my.notification.notifications
import com.taltato.schedule.ui.style.special.rememberHazeBlur
import com.taltato.schedule.ui.style.special.topBarBlur
import com.kyant.backdrop.backdrops.rememberLayerBackdrop
import com.talvevo.common.ui.style.APP_HORIZONTAL_DP
import com.talvevo.common.ui.style.align.RowHorizontal
import com.talvevo.common.ui.style.color.topBarTransplantColor
import com.talvevo.common.ui.style.padding.InnerPaddingHeight
import com.talvevo.navigation.util.localNavController
import dev.chrisbanes.haze.hazeSource
import kotlinx.coroutines.launch

@Composable
fun WebUI() {
    // The controller is read from the composition local while composing, and the click lambda
    // captures it for later use.
    val navController = localNavController.current
    TransplantListItem(
        headlineContent = { Text("网页") },
        trailingContent = { Icon(HazeIcons.网络, null) },
        modifier = Modifier
            .clickable {
                navController.push(WebFolderDestination)
            }
    )
}
/**
 * A Scaffold with a collapsing, blurred top bar and a scrolling column: a browser card, the
 * favourites grid and LabUI, with a floating button that opens the add-link dialog.
 */
@Composable
fun WebNavigationScreen() {
    // The same blur object must go to both topBarBlur on the app bar and hazeSource on the content
    // column; the bar blurs whatever that source draws.
    val topBarBlurEffect1 = rememberHazeBlur()

    // The FAB sets this flag to true. Dismissing the dialog, confirming or cancelling sets it back
    // to false, which removes the Dialog from composition.
    val showBottomSheetAdd = remember { mutableStateOf(false) }
    // The screen's scope, so closing the dialog does not cancel the write it launches
    val scope = rememberCoroutineScope()
    if (showBottomSheetAdd.value) {
        // These two states are remembered inside the if-branch, so they are forgotten when the
        // dialog closes. Reopening it always starts with both fields empty.
        val inputname = remember { mutableStateOf("") }
        val inputurl = remember { mutableStateOf("") }
        Dialog(
            onDismissRequest = {
                showBottomSheetAdd.value = false
            },
            content = {
                Box(
                    modifier = Modifier.background(
                        MaterialTheme.colorScheme.surface,
                        MaterialTheme.shapes.medium
                    )
                ) {
                    Column(modifier = Modifier.padding(vertical = APP_HORIZONTAL_DP)) {
                        CustomTextField(
                            value = inputname.value,
                            label = { Text("链接名称") },
                            singleLine = false,
                            onValueChange = { inputname.value = it }
                        )
                        Spacer(modifier = Modifier.height(APP_HORIZONTAL_DP))
                        CustomTextField(
                            value = inputurl.value,
                            label = { Text("链接") },
                            leadingIcon = { Icon(HazeIcons.Link, null) },
                            singleLine = false,
                            onValueChange = { inputurl.value = it }
                        )
                        Spacer(modifier = Modifier.height(APP_HORIZONTAL_DP / 2))
                        RowHorizontal(modifier = Modifier.padding(horizontal = APP_HORIZONTAL_DP)) {
                            // The flag is cleared before the launch, yet the coroutine can still
                            // read the typed text, because its closure holds the two state
                            // objects.
                            TextButton(onClick = {
                                showBottomSheetAdd.value = false
                                scope.launch {
                                    // Confirming appends a new entry to the end of Web.
                                    // Neither field is checked, so an empty
                                    // name or URL is stored as typed.
                                    Web[Web.items.size] = TopicBarItem(
                                        name = inputname.value,
                                        icon = null,
                                        logo = null,
                                        url = inputurl.value
                                    )
                                }
                            }) {
                                Text("确定")
                            }
                            // Closes the dialog without writing anything, and the typed text is
                            // lost along with the fields.
                            TextButton(onClick = {
                                showBottomSheetAdd.value = false
                            }) {
                                Text("取消")
                            }
                        }
                    }
                }
            }
        )
    }
    val context = LocalContext.current
    val input = rememberSaveable { mutableStateOf("https://") }
    val inputCookies = remember { mutableStateOf("") }


    // This behaviour has to be wired into both the Scaffold's nestedScroll modifier and the app
    // bar's scrollBehavior. The bar then hides as the column scrolls up and comes back on any
    // scroll down.
    val nestedScrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()

    val backdrop = rememberLayerBackdrop()

    val navController = localNavController.current
    Scaffold(
        modifier = Modifier.nestedScroll(nestedScrollBehavior.nestedScrollConnection),
        topBar = {
            MediumTopAppBar(
                title = { Text("校园网") },
                modifier = Modifier
                    .topBarBlur(
                        topBarBlurEffect1
                    ),
                navigationIcon = { IconNavigation() },
                actions = {
                    IconButton(
                        onClick = {
                            "https://campus.example/webvpn/app.html".openUrl()
                        }
                    ) {
                        // This action opens a fixed address through openUrl. Unlike the search
                        // field, it is not prefixed with context.webvpn.
                        Icon(HazeIcons.网络, null)
                    }
                    Spacer(Modifier.width(APP_HORIZONTAL_DP))
                },
                colors = topBarTransplantColor(),
                scrollBehavior = nestedScrollBehavior
            )
        },
        floatingActionButton = {
            FloatingActionButton(
                onClick = {
                    showBottomSheetAdd.value = true
                },
                elevation = FloatingActionButtonDefaults.elevation(0.dp)
            ) {
                // Shows the add-link dialog defined at the top of this function.
                Icon(HazeIcons.Add, null)
            }
        }
    ) {
        // hazeSource comes before verticalScroll, so the blur source is the scrolling column that
        // passes under the top bar.
        Column(
            modifier = Modifier
                .hazeSource(topBarBlurEffect1)
                .verticalScroll(rememberScrollState())
                .fillMaxSize()
        ) {
            // Takes the Scaffold's padding with true here and false at the end of the column,
            // keeping the content clear of the bars at both ends.
            InnerPaddingHeight(it, true)
            DividerTextExpandedWith("浏览器") {
                Card(
                    colors = CardDefaults.cardColors(MaterialTheme.colorScheme.surfaceContainer)
                ) {
                    Column(Modifier.padding(all = APP_HORIZONTAL_DP)) {
                        CustomTextField(
                            value = input.value,
                            onValueChange = {
                                input.value = it
                            },
                            unfocusedBorderThickness = 0.dp,
                            maxLines = 1,
                            labelText = "搜索或输入网址",
                            keyboardOptions = KeyboardOptions(
                                keyboardType = KeyboardType.Text,
                                imeAction = ImeAction.Search
                            ),
                            keyboardActions = KeyboardActions(
                                onSearch = {
                                    scope.launch {
                                        if (isValidWebUrl(input.value)) {
                                            "${context.webvpn}${input.value}".openUrl()
                                        } else {
                                            "${context.webvpn}https://cn.bing.com/search?q=${Uri.encode(input.value)}".openUrl()
                                        }
                                    }
                                },

                                ),
                            modifier = Modifier
                                .fillMaxWidth(),
                        )
                        Spacer(modifier = Modifier.height(8.dp))
                        CustomTextField(
                            value = inputCookies.value,
                            onValueChange = {
                                inputCookies.value = it
                            },
                            unfocusedBorderThickness = 0.dp,
                            labelText = "Set-Cookie",
                            modifier = Modifier.fillMaxWidth()
                        )
                    }
                }
            }
            DividerTextExpandedWith(
                "收藏夹"
            ) {
                // The grid gets Web itself, so entries added through the dialog show up here.
                // Whatever the grid passes to onItemClick goes straight to openUrl, without the
                // webvpn prefix.
                WebTopicGrid(
                    items = Web,
                    onItemClick = {
                        it.openUrl()
                    }
                )
            }
            // The same LabUI block also appears on NotificationBoxScreen.
            LabUI()
            PaddingForPageControllerButton()
            InnerPaddingHeight(it, false)
        }
    }
}

/**
 * A Scaffold with a blurred, collapsing top bar over a scrolling column of the API item,
 * notifications, LabUI, fixed link tiles, and two sections that depend on dates.
 */
@Composable
fun NotificationBoxScreen() {
    val topBarBlurEffect1 = rememberHazeBlur()
    // Keyed on Unit, so it runs once each time the screen enters composition, not on
    // recomposition. It overwrites the "Notifications" entry with the count as text; five
    // notifications are stored as "5".
    LaunchedEffect(Unit) {
        SharedPrefs.saveString("Notifications",notifications.size.toString())
    }
    val nestedScrollBehavior = TopAppBarDefaults.enterAlwaysScrollBehavior()
    val navController = localNavController.current
    Scaffold(
        modifier = Modifier.nestedScroll(nestedScrollBehavior.nestedScrollConnection),
        topBar = {
            MediumTopAppBar(
                title = { Text("盒子") },
                modifier = Modifier
                    .topBarBlur(
                        topBarBlurEffect1
                    ),
                navigationIcon = { IconNavigation() },
                colors = topBarTransplantColor(),
                scrollBehavior = nestedScrollBehavior
            )
        }
    ) {
        Column(
            modifier = Modifier
                .hazeSource(topBarBlurEffect1)
                .verticalScroll(rememberScrollState())
                .fillMaxSize()
        ) {
            InnerPaddingHeight(it, true)
            // The API item sits above the notification section, outside any divider section.
            MyAPIItem()
            DividerTextExpandedWith(
                "通知"
            ) {
                // Draws the notification entries inside the "通知" section. Their count is what the
                // LaunchedEffect above saved.
                notifications()
            }
            LabUI()

            DividerTextExpandedWith(
                "探索"
            ) {
                // The first row holds two 200 dp tiles and the next row three 150 dp tiles; each
                // tile hands a fixed address to openUrl.
                RowHorizontal {
                    OneUIItem(
                        label = "Bing",
                        height = 200.dp,
                        icon = { image(HazeIcons.Logo_bing) },
                        onClick = {
                            "https://cn.bing.com".openUrl()
                        }
                    )
                    OneUIItem(
                        label = "王者百科",
                        height = 200.dp,
                        icon = { image(HazeIcons.Logo_wzry) },
                        onClick = {
                            "https://ztest.wangzhe.qq.com".openUrl()
                        }
                    )
                }
                Row {
                    OneUIItem(
                        label = "Doc",
                        height = 150.dp,
                        icon = { image(HazeIcons.Logo_doc) },
                        onClick = {
                            "https://www.doc88.com/".openUrl()
                        }
                    )
                    // This tile's icon is a vector Icon sized to 72 dp, while the two tiles above
                    // use image(). The next tile passes no icon at all.
                    OneUIItem(
                        label = "OCR万象",
                        height = 150.dp,
                        icon = { Icon(HazeIcons.Find,null, modifier = Modifier.size(72.dp)) },
                        onClick = {
                            "https://sc.campus.example/sc/wfw/?ewmfrom=wxcard&vpn-1&redirectFrom=wfw&ssid=YOUR_SSID".openUrl()
                        }
                    )
                    OneUIItem(
                        label = "银行",
                        height = 150.dp,
                        icon = null,
                        onClick = {
                            "https://wx.abchina.com/wechatGate/passport/initExtLogin?extChannel=0201".openUrl()
                        }
                    )
                }
            }
            // The check runs during composition, so whether this section appears is decided each
            // time this function recomposes.
            if (isInLanding()) {
            DividerTextExpandedWith(
                "初来乍到"
            ) {
                OneUIItem(
                    label = "未知",
                    height = 100.dp,
                    icon = null,
                    onClick = {
                        "https://ai.campus.example/info/1011/9367.htm".openUrl()
                    }
                )
            }
            }
            // While isInGraduation is true, this section shows three tiles in one row and a fourth
            // tile below it, outside the row.
            if (isInGraduation()) {
            DividerTextExpandedWith(
                "毕业季"
            ) {
                RowHorizontal{
                    OneUIItem(
                        label = "学位申请",
                        height = 100.dp,
                        icon = null,

                        onClick = {
                            "https://www-443.vpn.campus.example/".openUrl()
                        }
                    )
                    OneUIItem(
                        label = "删库跑路",
                        height = 100.dp,
                        icon = null,

                        onClick = {
                            "https://my.campus.example/deletePOA.do?page=noRedirectMain".openUrl()
                        }
                    )
                    OneUIItem(
                        label = "合二为一",
                        height = 100.dp,
                        icon = null,
                        onClick = {
                            "https://my.campus.example/appTransfer.do?page=appTransfer".openUrl()
                        }
                    )
                }
                // This tile sits outside the RowHorizontal, so it takes its own line under the
                // three tiles above.
                OneUIItem(
                    label = "论文查重",
                    height = 100.dp,
                    icon = null,
                    onClick = {
                        "http://check.lib.campus.example/common/jwcLogin/jump.jspx?appNo=2&type=1".openUrl()
                    }
                )

            }
            }
            // The bottom half of the Scaffold padding, mirroring the call at the top of the
            // column.
            InnerPaddingHeight(it, false)
        }
    }
}
