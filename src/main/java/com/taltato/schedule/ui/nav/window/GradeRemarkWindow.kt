/*
 * Shows a floating explanation window about grades: a padded, centered shared-content card holds a
 * scrollable column of text blocks, with a title drawn over its top-left corner and a round close
 * button over its top-right. The close button reports its measured size into titleHeightDp, and
 * that value sets both the title's height and the column's top spacer. On the first frame that
 * state is still zero, so the title and spacer only take their final size after the button has
 * been measured and the content recomposes. Each block shown comes from the top-level list, which
 * Infos renders in order.
 */
package com.taltato.schedule.ui.nav.window

import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.taltato.schedule.R
import com.taltato.schedule.ui.component.button.LiquidButton
import com.taltato.schedule.ui.component.container.CARD_NORMAL_DP
import com.taltato.schedule.ui.component.text.AutoSizeText
import com.taltato.schedule.ui.nav.window.base.FloatingWindow
import com.taltato.schedule.ui.util.layout.measureDpSize
import com.kyant.backdrop.backdrops.rememberLayerBackdrop
import com.zaldevan.common.helper.noneRoundShape
import com.talvevo.common.ui.model.text.PlainText
import com.talvevo.common.ui.style.APP_HORIZONTAL_DP
import com.talvevo.common.ui.util.text
import com.talvevo.container.component.base.SharedContent
import com.talvevo.container.model.ContentStrategy
import com.talvevo.floating.util.localFloatingController

/**
 * Singleton window whose key is used both as the window key and as the SharedContent key.
 */
object GradeRemarkWindow: FloatingWindow() {
    override val key = "grade_remark"
    override val title: PlainText = text("说明")

    @Composable
    override fun BoxScope.Content() {
        // Read once here so the remembered close lambda below can pop this window off the floating
        // stack.
        val controller = localFloatingController.current
        Box(
            Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // Insets by the status and navigation bars plus APP_HORIZONTAL_DP on every side, then
            // centered within the full-size Box.
            SharedContent(
                key,
                Modifier
                    .statusBarsPadding()
                    .navigationBarsPadding()
                    .padding(
                        horizontal = APP_HORIZONTAL_DP,
                        vertical = APP_HORIZONTAL_DP
                    )
                    .align(Alignment.Center),
                MaterialTheme.shapes.largeIncreased,
                ContentStrategy.Shared(
                    ignoreWithinRange = false,
                )
            ) {
                Surface(
                    color = MaterialTheme.colorScheme.surface,
                    shape = noneRoundShape
                ) {
                    // Measured size of the close button; drives the title size and the top offset of the content
                    var titleHeightDp by remember { mutableStateOf(0.dp) }
                    // Keyed on controller, so the lambda is only rebuilt when the controller
                    // instance changes.
                    val close = remember(controller) {
                        { controller.pop() }
                    }
                    // Later children draw above earlier ones, so the title and button float over
                    // the scrolling text.
                    Box {
                        Column(
                            Modifier.verticalScroll(rememberScrollState())
                        ) {
                            // Pushes the text below the title row, for example a 40.dp button
                            // gives 40.dp + APP_HORIZONTAL_DP - CARD_NORMAL_DP; while
                            // titleHeightDp is 0 this is just APP_HORIZONTAL_DP - CARD_NORMAL_DP.
                            Spacer(Modifier.height(titleHeightDp + APP_HORIZONTAL_DP - CARD_NORMAL_DP))
                            Infos()
                            Spacer(Modifier.height(APP_HORIZONTAL_DP - CARD_NORMAL_DP))
                        }
                        // Uses the button's measured height, and its vertical padding of
                        // APP_HORIZONTAL_DP / 2 equals the button's padding, so the title lines up
                        // with the button.
                        AutoSizeText(
                            title.asString(),
                            titleHeightDp,
                            Modifier
                                .align(Alignment.TopStart)
                                .padding(
                                    horizontal = APP_HORIZONTAL_DP - CARD_NORMAL_DP / 2,
                                    vertical = APP_HORIZONTAL_DP / 2
                                )
                        )
                        val backdrop = rememberLayerBackdrop()
                        // The measureDpSize callback writes its second value into titleHeightDp,
                        // which recomposes the spacer and title; the content lambda is empty.
                        LiquidButton(
                            {
                                close()
                            },
                            backdrop,
                            Modifier
                                .align(Alignment.TopEnd)
                                .padding(APP_HORIZONTAL_DP / 2)
                                .measureDpSize { _, dp ->
                                    titleHeightDp = dp
                                },
                            isCircle = true
                        ) {}
                    }
                }
            }
        }
    }
}

/**
 * Emits every entry of list in order into the caller's Column.
 */
@Composable
fun Infos() {
    list.forEach {
        it()
    }
}

/**
 * Each entry is one composable block; the single block here is a heading followed by an indented
 * column of two paragraphs.
 */
val list = listOf<@Composable () -> Unit>(
    {
        Text(
            stringResource(R.string.intro_eval_grade),
            style = MaterialTheme.typography.titleSmallEmphasized
        )
        // Indents the paragraphs by APP_HORIZONTAL_DP, keeps only half that below them, and spaces
        // them APP_HORIZONTAL_DP apart.
        Column(
            Modifier.padding(
                horizontal = APP_HORIZONTAL_DP
            ).padding(
                top = APP_HORIZONTAL_DP,
                bottom = APP_HORIZONTAL_DP / 2
            ),
            verticalArrangement = Arrangement.spacedBy(APP_HORIZONTAL_DP)
        ) {
            Text(
                stringResource(R.string.intro_eval)
            )
            Text(
                stringResource(R.string.intro_eval_unknown)
            )
        }
    }
)
