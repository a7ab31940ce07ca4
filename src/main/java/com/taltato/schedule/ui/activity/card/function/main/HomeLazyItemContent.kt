/*
 * Builds the contents of one lazy-list item for the home screen. It stacks a spacer sized to the
 * scaffold's top inset and a fixed 5 dp gap, then the card header section and a section of eleven
 * tappable feature rows, then a spacer sized to the bottom inset. The class holds no logic of its
 * own: it keeps the state holders, scope and NavHostController the caller passes in, and exposes
 * them to a single composable lambda, content. Each row's tap does one of four things: it
 * navigates by route, opens an external URL, shows a toast, or sets one of the Boolean
 * MutableState flags to true. Nothing in this class sets those flags back to false.
 */
package com.taltato.schedule.ui.activity.card.function.main

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.taltato.schedule.logic.utils.Starter
import com.taltato.schedule.ui.utils.components.DividerTextExpandedWith
import com.taltato.schedule.ui.utils.components.TransplantListItem
import com.taltato.schedule.ui.utils.components.showToast
import com.taltato.schedule.ui.utils.navigateAndSave
import kotlinx.coroutines.CoroutineScope

/**
 * Every field is a holder or controller supplied by the caller and is read or written only inside
 * content. Writes through the MutableState fields therefore change state the caller also observes,
 * and that is how a tap here reaches a sheet or dialog drawn elsewhere.
 */
internal class HomeLazyItemContent(
    private val innerPadding: PaddingValues,
    private val scale2: State<Float>,
    private val scale: State<Float>,
    private val blurSize: State<Dp>,
    private val name: MutableState<String?>,
    private val scope: CoroutineScope,
    private val refreshing: MutableState<Boolean>,
    private val text: MutableState<String?>,
    private val settles: MutableState<String?>,
    private val nows: MutableState<String?>,
    private val showBottomSheetToady: MutableState<Boolean>,
    private val str: MutableState<String>,
    private val navController: NavHostController,
    private val showBottomSheetSearch: MutableState<Boolean>,
    private val showBottomSheetSettings: MutableState<Boolean>,
    private val showDialog: MutableState<Boolean>,
    private val showBottomSheetRange: MutableState<Boolean>,
    private val showBottomSheetFee: MutableState<Boolean>,
    private val showDialogHuixin: MutableState<Boolean>,
    private val showBottomSheetNfc: MutableState<Boolean>
) {
    // Campus card header followed by the list of feature entries, padded to the scaffold insets
    val content: @Composable LazyItemScope.() -> Unit = {
        Spacer(
            modifier = Modifier.height(innerPadding.calculateTopPadding())
        )
        Spacer(
            modifier = Modifier.height(5.dp)
        )
        val str2 = "校园卡"
        DividerTextExpandedWith(str2, false) {
            // The header gets the holders themselves, not their current values, so it reads them
            // during its own composition. It can also write back into the MutableState ones, such
            // as name, text, refreshing or showBottomSheetToady, using the shared scope for any
            // coroutine work.
            HomeScreenHeaderContent(
                scale2,
                scale,
                blurSize,
                name,
                scope,
                refreshing,
                text,
                settles,
                nows,
                showBottomSheetToady,
                str
            )
        }
        DividerTextExpandedWith("功能") {
            // Each row takes its headline, icon and overline slots from fixed lambdas in
            // ComposableSingletons.HomeKt and gets its behaviour only from the clickable modifier.
            // Routes such as "BILLS" are plain strings handed to navigateAndSave, so a mismatch
            // with the registered destinations is not caught at compile time.
            TransplantListItem(
                headlineContent = ComposableSingletons.HomeKt.billsHeadline,
                modifier = Modifier.clickable(
                    onClick = {
                        navController.navigateAndSave("BILLS")
                    }
                ),
                leadingContent = ComposableSingletons.HomeKt.billsIcon,
                overlineContent = ComposableSingletons.HomeKt.billsOverline
            )
            // Same pattern as the bills row, with the "COUNT" route.
            TransplantListItem(
                headlineContent = ComposableSingletons.HomeKt.countHeadline,
                modifier = Modifier.clickable(
                    onClick = {
                        navController.navigateAndSave("COUNT")
                    }
                ),
                leadingContent = ComposableSingletons.HomeKt.countIcon,
                overlineContent = ComposableSingletons.HomeKt.countOverline
            )
            // Leaves the app's navigation entirely by passing a fixed URL to Starter.startAppUrl.
            // What happens next depends on what the device can open with that URL.
            TransplantListItem(
                headlineContent = ComposableSingletons.HomeKt.alipayHeadline,
                modifier = Modifier.clickable(
                    onClick = {
                        Starter.startAppUrl("alipays://platformapi/startapp?appId=20000067&url=https://ur.alipay.com/_4kQhV32216tp7bzlDc3E1k")
                    }
                ),
                leadingContent = ComposableSingletons.HomeKt.alipayIcon,
                overlineContent = ComposableSingletons.HomeKt.alipayOverline
            )
            // This and the following flag rows only set a flag to true. Showing the sheet, and
            // clearing the flag when it is dismissed, is left to whoever observes the holder.
            TransplantListItem(
                headlineContent = ComposableSingletons.HomeKt.searchHeadline,
                modifier = Modifier.clickable(
                    onClick = {
                        showBottomSheetSearch.value = true
                    }
                ),
                leadingContent = ComposableSingletons.HomeKt.searchIcon,
                overlineContent = ComposableSingletons.HomeKt.searchOverline
            )
            // Opens the settings sheet through showBottomSheetSettings in the same way.
            TransplantListItem(
                headlineContent = ComposableSingletons.HomeKt.settingsHeadline,
                modifier = Modifier.clickable(
                    onClick = {
                        showBottomSheetSettings.value = true
                    }
                ),
                leadingContent = ComposableSingletons.HomeKt.settingsIcon,
                overlineContent = ComposableSingletons.HomeKt.settingsOverline
            )
            // A placeholder row: tapping it changes no state and only shows a toast saying the
            // feature is not yet developed.
            TransplantListItem(
                headlineContent = ComposableSingletons.HomeKt.comingSoonHeadline,
                modifier = Modifier.clickable(
                    onClick = {
                        showToast("暂未开发")
                    }
                ),
                leadingContent = ComposableSingletons.HomeKt.comingSoonIcon,
                overlineContent = ComposableSingletons.HomeKt.comingSoonOverline
            )
            // Sets showDialog, the only general-purpose dialog flag passed in. It is kept separate
            // from showDialogHuixin below.
            TransplantListItem(
                headlineContent = ComposableSingletons.HomeKt.dialogHeadline,
                modifier = Modifier.clickable(
                    onClick = {
                        showDialog.value = true
                    }
                ),
                leadingContent = ComposableSingletons.HomeKt.dialogIcon,
                overlineContent = ComposableSingletons.HomeKt.dialogOverline
            )
            // Sets showBottomSheetRange to true, following the same pattern as the flag rows
            // above.
            TransplantListItem(
                headlineContent = ComposableSingletons.HomeKt.rangeHeadline,
                modifier = Modifier.clickable(
                    onClick = {
                        showBottomSheetRange.value = true
                    }
                ),
                leadingContent = ComposableSingletons.HomeKt.rangeIcon,
                overlineContent = ComposableSingletons.HomeKt.rangeOverline
            )
            // Sets showBottomSheetFee to true in the same way.
            TransplantListItem(
                headlineContent = ComposableSingletons.HomeKt.feeHeadline,
                modifier = Modifier.clickable(
                    onClick = {
                        showBottomSheetFee.value = true
                    }
                ),
                leadingContent = ComposableSingletons.HomeKt.feeIcon,
                overlineContent = ComposableSingletons.HomeKt.feeOverline
            )
            // Sets showDialogHuixin to true, which is a dialog flag rather than a bottom-sheet
            // flag.
            TransplantListItem(
                headlineContent = ComposableSingletons.HomeKt.huixinHeadline,
                modifier = Modifier.clickable(
                    onClick = {
                        showDialogHuixin.value = true
                    }
                ),
                leadingContent = ComposableSingletons.HomeKt.huixinIcon,
                overlineContent = ComposableSingletons.HomeKt.huixinOverline
            )
            // The last row sets showBottomSheetNfc. The bottom inset spacer after this section
            // keeps the final row from sitting under the scaffold's bottom bar area.
            TransplantListItem(
                headlineContent = ComposableSingletons.HomeKt.nfcHeadline,
                modifier = Modifier.clickable(
                    onClick = {
                        showBottomSheetNfc.value = true
                    }
                ),
                leadingContent = ComposableSingletons.HomeKt.nfcIcon,
                overlineContent = ComposableSingletons.HomeKt.nfcOverline
            )
        }
        Spacer(
            modifier = Modifier.height(innerPadding.calculateBottomPadding())
        )
    }
}
