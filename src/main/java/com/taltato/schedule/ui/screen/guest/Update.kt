/*
 * Starts the guest network fetches on the IO dispatcher, where they run at the same time, and
 * withContext returns only after every launched child finishes.
 */
package com.taltato.schedule.ui.screen.guest

import com.taltato.schedule.logic.util.sys.datetime.DateTimeManager
import com.taltato.schedule.ui.screen.home.holidayYear
import com.taltato.schedule.viewmodel.network.LoginViewModel
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun initGuestNetwork(vm: NetWorkViewModel,vm2: LoginViewModel) = withContext(Dispatchers.IO){
    //检查节假日信息是否更新
    if (DateTimeManager.date_yyyy != holidayYear) {
        // This download is skipped when holidayYear already equals DateTimeManager.date_yyyy.
        launch { vm.downloadHoliday() }
    }
    launch { vm.getUpdate() }
    launch { vm2.getMyApi() }
}
