/*
 * Describes the detail screen for one transfer batch as a navigation destination whose identity
 * comes from its constructor values. The batch id and hidden flag form the key, and the name
 * becomes the description. Content passes all three, along with the shared NetWorkViewModel from
 * the dependency map, to TransferDetailScreen.
 */
package com.taltato.schedule.ui.nav.destination

import androidx.compose.runtime.Composable
import com.taltato.schedule.R
import com.taltato.schedule.ui.nav.destination.base.NavDestination
import com.taltato.schedule.ui.screen.home.search.function.jxglstu.transfer.TransferDetailScreen
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.ui.model.text.StringResText
import com.talvevo.common.ui.util.res
import com.talvevo.navigation.util.localNavDependencies

data class TransferMajorDetailDestination(
    val name:String,
    val batchId:String,
    val isHidden: Boolean
)  : NavDestination(){
    /**
     * Title and icon are the same for every instance, so they are built once here and not per
     * destination.
     */
    companion object{
        val TITLE: StringResText = res(R.string.navigation_label_transfer_major_detail)
        val ICON: Int = R.drawable.compare_arrows
    }
    /**
     * Example: batchId "12" with isHidden false gives "transfer_major_detail_12_false". The name
     * is left out, so destinations differing only by name share a key.
     */
    override val key: String =  "transfer_major_detail_${batchId}_${isHidden}"
    override val title: StringResText = TITLE
    override val icon: Int = ICON
    override val description: String = name
    @Composable
    override fun Content() {
        // Dependencies are keyed by (type, qualifier); no qualifier here
        val netWorkViewModel = localNavDependencies.current.map[NetWorkViewModel::class to null] as NetWorkViewModel
        TransferDetailScreen(
            isHidden = isHidden,
            batchId = batchId,
            name = name,
            netWorkViewModel = netWorkViewModel
        )
    }
}
