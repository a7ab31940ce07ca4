package com.taltato.schedule.ui.Activity.success.search.Search.DormitoryScore

import androidx.compose.runtime.MutableState

// 定义一个类 SelectBuilding1，实现 Kotlin 中的 Function0 接口
private class SelectBuilding1(private val buildingsNumber: MutableState<String>, private val showitem: MutableState<Boolean>) :
    Function0<Unit> {
    // 重写 invoke 方法，该方法在被调用时执行一个选择宿舍楼栋操作
    override fun invoke() {
        // 设置宿舍楼栋数为 "1"
        buildingsNumber.value = "1"
        // 设置 showitem 为 false，表示不显示选项
        showitem.value = false
    }
}
