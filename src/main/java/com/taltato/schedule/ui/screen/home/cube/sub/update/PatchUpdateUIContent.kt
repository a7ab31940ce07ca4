/*
 * Shows one Text heading for a patch, filling the merge-patch title resource with either the
 * latest-version label or the patch's new version.
 */
package com.taltato.schedule.ui.screen.home.cube.sub.update

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.taltato.schedule.R
import com.taltato.schedule.network.api.model.response.json.gitee.GiteeReleaseResponse
import com.talvevo.bsdiffs.model.Patch

class PatchUpdateUIContent(private val patch: Patch, private val update: GiteeReleaseResponse?) {
    @Composable
    fun Content() {
        // A null release makes update?.name null, so the raw newVersion text is shown.
        val title = if (patch.newVersion == update?.name) stringResource(id = R.string.settings_update_patch_title_latest) else "${patch.newVersion}"
        Text(text = stringResource(id = R.string.settings_update_merge_patch_title, title))
    }
}
