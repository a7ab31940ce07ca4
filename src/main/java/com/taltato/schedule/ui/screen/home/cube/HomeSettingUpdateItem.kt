/*
 * Adds the update section to the settings list. When showUpdate is true, it draws a divider titled
 * with the update half-title and hands the network view model, release state, current version and
 * cleaned flag to HomeSettingUpdateContent. When showUpdate is false, the item emits nothing.
 */
package com.taltato.schedule.ui.screen.home.cube

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.taltato.schedule.R
import com.taltato.schedule.logic.util.other.AppVersion
import com.taltato.schedule.network.api.model.response.json.gitee.GiteeReleaseResponse
import com.taltato.schedule.ui.component.text.DividerTextExpandedWith
import com.taltato.schedule.viewmodel.network.NetWorkViewModel

class HomeSettingUpdateItem(
    private val showUpdate: Boolean,
    private val vm: NetWorkViewModel,
    private val updateDelegate: State<GiteeReleaseResponse>,
    private val currentVersion: String,
    private val hasCleanedDelegate: MutableState<Boolean>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        //| 更新
        if (showUpdate) {
            // The split type is checked on every composition, so the content always learns whether
            // this build is the ARM64 split.
            val isArm64 = AppVersion.splitType == AppVersion.SplitType.ARM64
            DividerTextExpandedWith(
                stringResource(id = R.string.settings_update_half_title)
            ) { HomeSettingUpdateContent(vm, isArm64, updateDelegate, currentVersion, hasCleanedDelegate) }
        }
    }
}
