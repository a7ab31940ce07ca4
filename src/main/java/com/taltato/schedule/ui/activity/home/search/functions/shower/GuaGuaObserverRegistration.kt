/*
 * Posts the observeForever registration of the stored observer on vm.guaguaUserInfo to the main
 * looper, which LiveData requires; the Boolean only says whether the block was queued.
 */
package com.taltato.schedule.ui.activity.home.search.functions.shower

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Observer
import com.taltato.schedule.viewmodel.NetWorkViewModel
import kotlin.jvm.internal.Ref

/**
 * 在主线程上为 GuaGua 用户信息注册 observeForever 观察者，
 * 返回 Handler.post 的结果。
 */
internal suspend fun guaGuaObserverRegistration(
    vm: NetWorkViewModel,
    guaguaUserInfoObserver: Ref.ObjectRef<Observer<String>>
): Boolean = Handler(Looper.getMainLooper()).post {
    // The ref is read when the block runs, not at the call, so it must be set by then.
    val observer = guaguaUserInfoObserver.element
        ?: throw UninitializedPropertyAccessException("lateinit property guaguaUserInfoObserver has not been initialized")
    vm.guaguaUserInfo.observeForever(observer)
}
