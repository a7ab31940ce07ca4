/*
 * Adds a section to a lazy settings list: under a divider titled with the always-display
 * half-title resource, it renders AlwaysItem with the release response held in the shared state.
 */
package com.taltato.schedule.ui.screen.home.cube

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import com.taltato.schedule.R
import com.taltato.schedule.network.api.model.response.json.gitee.GiteeReleaseResponse
import com.taltato.schedule.ui.component.text.DividerTextExpandedWith

class HomeSettingAlwaysDisplayItem(
    private val updateDelegate: State<GiteeReleaseResponse>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The state is read inside the content lambda, so the section recomposes whenever a new
        // release response is stored.
        DividerTextExpandedWith(stringResource(id = R.string.settings_always_display_half_title))
            { AlwaysItem(updateDelegate.value) }
    }
}
