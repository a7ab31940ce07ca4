/*
 * Shows a floating feedback window that lists two campus cards, each opening a campus web page
 * through Starter when tapped. The order of the cards depends on the user's campus region. A title
 * and a circular close button are drawn over the top of a scrolling column. The close button's
 * measured height goes into shared state, which sets the title's maximum height and the size of
 * the column's top spacer, so the first card starts below that row. Tapping close pops the window
 * from the floating controller.
 */
package com.taltato.schedule.ui.nav.window

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.taltato.schedule.R
import com.taltato.schedule.logic.util.helper.campusRegion
import com.taltato.schedule.logic.util.sys.Starter
import com.taltato.schedule.ui.component.button.LiquidButton
import com.taltato.schedule.ui.component.container.CARD_NORMAL_DP
import com.taltato.schedule.ui.component.container.CardListItem
import com.taltato.schedule.ui.component.text.AutoSizeText
import com.taltato.schedule.ui.nav.window.base.FloatingWindow
import com.taltato.schedule.ui.util.layout.measureDpSize
import com.kyant.backdrop.backdrops.rememberLayerBackdrop
import com.zaldevan.common.helper.noneRoundShape
import com.talvevo.common.logic.model.CampusRegion
import com.talvevo.common.ui.model.text.StringResText
import com.talvevo.common.ui.style.APP_HORIZONTAL_DP
import com.talvevo.common.ui.util.res
import com.talvevo.container.component.base.SharedContent
import com.talvevo.container.model.ContentStrategy
import com.talvevo.floating.util.LocalFloatingController
import kotlinx.coroutines.launch

object FeedbackWindow: FloatingWindow() {
    /**
     * The same key is passed to SharedContent below, so the window and its shared content use one
     * identifier.
     */
    override val key: String = "feedback"

    override val title: StringResText = R.string.navigation_label_feedback.res()

    @Composable
    override fun BoxScope.Content() {
        // Used only by the close button, to pop this window.
        val controller = LocalFloatingController.current
        val context = LocalContext.current
        // The user's own campus is listed first
        val list = remember {
            // Any region other than XUANCHENG, HEFEI included, puts Hefei first. The remember has
            // no keys, so the order is worked out once while this content stays composed, and a
            // later change to campusRegion does not reorder the cards.
            when (campusRegion) {
                CampusRegion.XUANCHENG ->
                    listOf(CampusRegion.XUANCHENG, CampusRegion.HEFEI)

                else ->
                    listOf(CampusRegion.HEFEI, CampusRegion.XUANCHENG)
            }
        }
        // The click handlers launch their Starter calls in this scope, which is tied to this
        // content's composition. Each tap starts a new job, so repeated taps launch the call
        // repeatedly.
        val coroutineScope = rememberCoroutineScope()
        Box(Modifier.fillMaxSize()) {
            SharedContent(
                key = key,
                modifier = Modifier
                    .statusBarsPadding()
                    .navigationBarsPadding()
                    .padding(APP_HORIZONTAL_DP, APP_HORIZONTAL_DP)
                    .align(Alignment.Center),
                shape = MaterialTheme.shapes.largeIncreased,
                strategy = ContentStrategy.Shared(false)
            ) {
                Surface(
                    shape = noneRoundShape,
                    color = MaterialTheme.colorScheme.surface
                ) {
                    // Height of the title row, taken from the measured close button
                    val titleRowHeight = remember { mutableStateOf(0.dp) }
                    // Children are drawn in order, so the title and close button, declared after
                    // the Column, sit on top of the scrolling cards.
                    Box {
                        Column(
                            Modifier.verticalScroll(rememberScrollState())
                        ) {
                            // The top gap is the title row height plus APP_HORIZONTAL_DP minus
                            // CARD_NORMAL_DP. Before the button is measured the height is 0dp, so
                            // the gap is only APP_HORIZONTAL_DP - CARD_NORMAL_DP. The state write
                            // after measurement then recomposes this Spacer. For example, with a
                            // 48dp row, 16dp padding and an 8dp card margin, the cards start 56dp
                            // down.
                            Spacer(Modifier.height(titleRowHeight.value + APP_HORIZONTAL_DP - CARD_NORMAL_DP))
                            list.forEach {
                                // The list holds only these two regions, so one card is emitted
                                // for each entry in its remembered order.
                                when (it) {
                                    CampusRegion.HEFEI ->
                                        CardListItem(
                                            leadingContent = { Icon(painterResource(R.drawable.mail), contentDescription = null) },
                                            headlineContent = { Text("合肥校区") },
                                            modifier = Modifier.clickable {
                                                coroutineScope.launch {
                                                    Starter.startWebUrlInner(
                                                        context,
                                                        "https://www.hfut.edu.cn/ldxx-tj.jsp?urltype=tree.TreeTempUrl&wbtreeid=1157"
                                                    )
                                                }
                                            }
                                        )

                                    CampusRegion.XUANCHENG ->
                                        CardListItem(
                                            leadingContent = { Icon(painterResource(R.drawable.mail), contentDescription = null) },
                                            headlineContent = { Text("宣城校区") },
                                            modifier = Modifier.clickable {
                                                coroutineScope.launch {
                                                    Starter.startWebUrlInner(
                                                        context,
                                                        "https://xc.hfut.edu.cn/_web/_leadermail/api/lookReplieMail/new.rst?_p=YXM9MiZ0PTE0NTcmcD0xJm09TiY_&leaderMailBoxId=16&request_locale=zh_CN&localeCH=true"
                                                    )
                                                }
                                            }
                                        )
                                }
                            }
                            // The bottom gap uses the same padding-minus-card-margin sum as the
                            // top spacer, without the title row.
                            Spacer(Modifier.height(APP_HORIZONTAL_DP - CARD_NORMAL_DP))
                        }
                        // maxHeightDp follows the measured row height, so the title is limited by
                        // the close button's size. Its value is 0dp until the first measurement
                        // arrives.
                        AutoSizeText(
                            text = title.asString(),
                            maxHeightDp = titleRowHeight.value,
                            modifier = Modifier
                                .align(Alignment.TopStart)
                                .padding(APP_HORIZONTAL_DP, APP_HORIZONTAL_DP / 2)
                        )
                        // The measureDpSize callback is the only writer of titleRowHeight. Any
                        // change to this button's size or padding therefore moves the list's top
                        // spacer and changes the title's height limit.
                        LiquidButton(
                            onClick = { controller.pop() },
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .padding(APP_HORIZONTAL_DP / 2)
                                .measureDpSize { _, height ->
                                    titleRowHeight.value = height
                                },
                            backdrop = rememberLayerBackdrop(),
                            isCircle = true
                        ) {
                            Icon(painterResource(R.drawable.close), contentDescription = null)
                        }
                    }
                }
            }
        }
    }

}
