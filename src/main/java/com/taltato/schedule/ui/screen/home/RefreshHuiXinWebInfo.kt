/*
 * Delegates to getWebInfoFromHuiXin with the given view model and adds no other steps.
 */
package com.taltato.schedule.ui.screen.home

import com.taltato.schedule.ui.screen.home.cube.sub.getWebInfoFromHuiXin
import com.taltato.schedule.viewmodel.network.NetWorkViewModel

suspend fun refreshHuiXinWebInfo(vm: NetWorkViewModel) {
    getWebInfoFromHuiXin(vm)
}
