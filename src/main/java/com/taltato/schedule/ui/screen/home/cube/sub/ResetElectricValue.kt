/*
 * Shows -- as the shared electric value without touching the saved memoryEle copy.
 */
package com.taltato.schedule.ui.screen.home.cube.sub

import com.taltato.schedule.ui.util.state.GlobalUiStateHolder

suspend fun resetElectricValue() {
    GlobalUiStateHolder.electricValue.value = "--"
}
