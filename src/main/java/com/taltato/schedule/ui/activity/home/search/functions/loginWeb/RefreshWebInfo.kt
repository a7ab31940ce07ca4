/*
 * Asks the UI view model to fetch the web info again.
 */
package com.taltato.schedule.ui.activity.home.search.functions.loginWeb

import com.taltato.schedule.viewmodel.UIViewModel

suspend fun refreshWebInfo(
    vmUI: UIViewModel,
) {//刷新info状态
    vmUI.getWebInfo()
}
