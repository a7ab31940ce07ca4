/*
 * Shows the "express" floating window: a card centred inside the system bars that lists two
 * entries, each opening an express destination through Starter. A title and a round close button
 * are drawn over the top of the list. The close button's measured size is stored in a remembered
 * state value that the list's top spacer and the title both read, so the list moves below the
 * header row once that measurement has run. Closing goes through the floating controller read from
 * the composition, which pops this window.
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.taltato.schedule.R
import com.taltato.schedule.logic.util.sys.Starter
import com.taltato.schedule.ui.component.button.LiquidButton
import com.taltato.schedule.ui.component.container.CARD_NORMAL_DP
import com.taltato.schedule.ui.component.container.CardListItem
import com.taltato.schedule.ui.component.text.AutoSizeText
import com.taltato.schedule.ui.nav.window.base.FloatingWindow
import com.taltato.schedule.ui.util.layout.measureDpSize
import com.kyant.backdrop.backdrops.rememberLayerBackdrop
import com.zaldevan.common.helper.noneRoundShape
import com.talvevo.common.ui.model.text.StringResText
import com.talvevo.common.ui.style.APP_HORIZONTAL_DP
import com.talvevo.common.ui.util.res
import com.talvevo.container.component.base.SharedContent
import com.talvevo.container.model.ContentStrategy
import com.talvevo.floating.util.LocalFloatingController

/**
 * Singleton window whose key identifies it and is also passed as the SharedContent key for the
 * card below.
 */
object ExpressWindow : FloatingWindow() {
    override val key: String = "express"
    override val title: StringResText = res(R.string.navigation_label_express)

    @Composable
    override fun BoxScope.Content() {
        // Read during composition and captured by the close button's click lambda further down.
        val controller = LocalFloatingController.current
        val context = LocalContext.current
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
            // System bar padding is applied before the outer padding, so the card keeps
            // APP_HORIZONTAL_DP of space beyond the status and navigation bars on every side.
            SharedContent(
                key = key,
                modifier = Modifier
                    .statusBarsPadding()
                    .navigationBarsPadding()
                    .padding(horizontal = APP_HORIZONTAL_DP, vertical = APP_HORIZONTAL_DP)
                    .align(Alignment.Center),
                shape = MaterialTheme.shapes.largeIncreased,
                strategy = ContentStrategy.Shared(false),
            ) {
                Surface(shape = noneRoundShape, color = MaterialTheme.colorScheme.surface) {
                    // Height of the close button, used to push the list below the title row
                    val centerContentPadding = remember { mutableStateOf(0.dp) }
                    // Children of a Box are drawn in order, so the title and close button placed
                    // after the Column sit on top of the scrolling list instead of pushing it
                    // down.
                    Box() {
                        Column(
                            modifier = Modifier.verticalScroll(rememberScrollState())
                        ) {
                            // The top gap is APP_HORIZONTAL_DP plus the measured button size minus
                            // CARD_NORMAL_DP. On the first frame the state is 0.dp, so this gap
                            // equals the bottom one. If the button then measures 48.dp, the gap
                            // grows by 48.dp and the list is recomposed lower.
                            Spacer(Modifier.height((APP_HORIZONTAL_DP + centerContentPadding.value - CARD_NORMAL_DP)))
                            // Both entries pass the LocalContext captured above to Starter. Their
                            // icons have no content description, so only the text slots describe
                            // each entry to accessibility services.
                            CardListItem(
                                leadingContent = {
                                    Icon(painterResource(R.drawable.ci_package_open), contentDescription = null)
                                },
                                headlineContent = {
                                    Text(stringResource(R.string.pdd_express))
                                },
                                overlineContent = {
                                    Text(stringResource(R.string.overline_express))
                                },
                                modifier = Modifier.clickable {
                                    Starter.startPddExpress(context)
                                })
                            CardListItem(
                                leadingContent = {
                                    Icon(painterResource(R.drawable.ci_shopping_bag_full_1), contentDescription = null)
                                },
                                headlineContent = {
                                    Text(stringResource(R.string.taobao_express))
                                },
                                overlineContent = {
                                    Text(stringResource(R.string.overline_express))
                                },
                                modifier = Modifier.clickable {
                                    Starter.startTaoBaoExpress(context)
                                })
                            // The bottom gap uses the top formula without the button term, so the
                            // list only reserves header space at its top.
                            Spacer(Modifier.height(APP_HORIZONTAL_DP - CARD_NORMAL_DP))
                        }
                        // Receives the same measured button size as the list's top spacer. It is
                        // aligned top-start with half the outer padding vertically, matching the
                        // close button's half padding at top-end.
                        AutoSizeText(
                            title.asString(),
                            centerContentPadding.value,
                            modifier = Modifier
                                .align(Alignment.TopStart)
                                .padding(horizontal = APP_HORIZONTAL_DP,
                                    vertical = APP_HORIZONTAL_DP / 2
                                ),
                        )
                        // Remembered so the same backdrop instance survives recomposition of this
                        // Box.
                        val backdrop = rememberLayerBackdrop()
                        // The measureDpSize callback writes the button's size into
                        // centerContentPadding. That state is read during composition above, so
                        // each new size recomposes the spacer and the title. A click pops this
                        // window from the floating controller.
                        LiquidButton(
                            onClick = {
                                controller.pop()
                            },
                            backdrop = backdrop,
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .padding(APP_HORIZONTAL_DP / 2)
                                .measureDpSize { _, size ->
                                    centerContentPadding.value = size
                                },
                            isCircle = true
                        ) {
                            Icon(painterResource(R.drawable.x), contentDescription = null)
                        }
                    }
                }
            }
        }

    }

}
