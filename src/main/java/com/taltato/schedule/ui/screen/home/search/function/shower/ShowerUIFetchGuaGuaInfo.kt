/*
 * Asks the view model to load GuaGua user info via getGuaGuaUserInfo.
 */
package com.taltato.schedule.ui.screen.home.search.function.shower

import com.taltato.schedule.viewmodel.network.NetWorkViewModel

private suspend fun showerUIFetchGuaGuaInfo(vm:NetWorkViewModel){
    vm.getGuaGuaUserInfo()
}
