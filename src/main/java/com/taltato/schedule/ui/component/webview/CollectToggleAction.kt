/*
 * Toggles whether currentUrl is stored as a collection entry. When isExist is true, the URL is
 * deleted; otherwise it is inserted with title as a COLLECTION entry. A toast is shown in both
 * cases.
 */
package com.taltato.schedule.ui.component.webview

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.taltato.schedule.logic.database.DataBaseManager
import com.taltato.schedule.logic.database.entity.WebURLType
import com.taltato.schedule.logic.database.entity.WebUrlDTO
import com.taltato.schedule.logic.util.sys.showToast

suspend fun CollectToggleAction(
    title: String,
    isExist: State<Boolean>,
    currentUrl: MutableState<String>,
    click: MutableState<Boolean>
) {
    if (isExist.value) {
        DataBaseManager.webUrlDao.delFromUrl(currentUrl.value)
        showToast("已取消收藏")
    } else {
        DataBaseManager.webUrlDao.insert(
            WebUrlDTO(
                currentUrl.value,
                title,
                WebURLType.COLLECTION
            ).toEntity()
        )
        showToast("收藏成功")
    }
    // The result is reported by flipping click, not by changing isExist, which is only read here.
    click.value = !click.value
}
