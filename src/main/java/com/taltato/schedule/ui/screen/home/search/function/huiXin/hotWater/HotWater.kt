/*
 * Adds the 热水 row, which opens a bottom sheet when tapped. The sheet looks up the shared
 * NetWorkViewModel and hands FeeAccount a fetch. That fetch first makes sure the card-platform
 * login is done, then asks for the hot-water fee with the stored auth token prefixed by "bearer ".
 */
package com.taltato.schedule.ui.screen.home.search.function.huiXin.hotWater

import androidx.compose.foundation.clickable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.taltato.schedule.logic.network.repo.HuiXinRepository
import com.taltato.schedule.logic.util.storage.kv.SharedPrefs
import com.taltato.schedule.network.api.model.response.json.huixin.HuiXinFeeType
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.taltato.schedule.ui.screen.home.search.function.huiXin.FeeAccount
import com.taltato.schedule.ui.style.special.HazeBottomSheet
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.navigation.util.LocalNavDependencies

/** The hot-water card: (logged in to the card platform where needed) a sheet with what is left on the student's hot-water account of the card platform. */
@Composable
fun HotWater() {
    // Only this flag opens the sheet; dismissing the sheet sets it back to false.
    val show = remember { mutableStateOf(false) }
    TransplantListItem(
        headlineContent = { Text(text = "热水") },
        leadingContent = { HotWaterIcon() },
        modifier = Modifier.clickable { show.value = true }
    )
    HazeBottomSheet(show.value, { show.value = false }) {
        // This lookup runs only while the sheet is shown. The hard cast throws if no
        // NetWorkViewModel is registered under the key of its class and null.
        val vm = LocalNavDependencies.current.map[NetWorkViewModel::class to null] as NetWorkViewModel
        FeeAccount(vm, "热水", "热水余额") {
            // The token on the next line is read only after ensureLogin returns. It therefore uses
            // whatever is stored in prefs at that moment; a missing token yields "bearer null".
            HuiXinRepository.ensureLogin()
            vm.getFee("bearer " + SharedPrefs.prefs.getString("auth", ""), HuiXinFeeType.HOT_WATER)
        }
    }
}
