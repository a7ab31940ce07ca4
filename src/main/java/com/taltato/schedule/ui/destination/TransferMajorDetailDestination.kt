/*
 * Describes a parameterized destination for one transfer batch. Its three constructor values build
 * the key and are forwarded, together with the shared NetWorkViewModel, to TransferDetailScreen.
 */
package com.taltato.schedule.ui.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.screen.home.search.function.jxglstu.transfer.TransferDetailScreen
import com.taltato.schedule.ui.util.NavDestination
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.ui.model.text.StringResText
import com.talvevo.common.ui.util.res
import com.talvevo.navigation.util.LocalNavDependencies

data class TransferMajorDetailDestination(
    val name: String,
    val batchId: String,
    val isHidden: Boolean

) : NavDestination() {

    /**
     * Each parameter is appended after an underscore: name CS, batchId 12 and isHidden false give
     * transfer_major_detail_CS_12_false.
     */
    override val key: String = "transfer_major_detail" + "_$name" + "_$batchId" + "_$isHidden"
    override val title: StringResText = res(R.string.navigation_label_transfer_major_detail)
    override val icon: Int = R.drawable.compare_arrows

    @Composable
    override fun Content() {
        // Needs NetWorkViewModel registered under its class paired with null, or the cast fails.
        val netWorkViewModel = LocalNavDependencies.current.map[NetWorkViewModel::class to null] as NetWorkViewModel
        TransferDetailScreen(
            isHidden = isHidden,
            currentId = batchId,
            match_name = name,
            netWorkViewModel = netWorkViewModel
        )
    }
}
