/*
 * Provides a navigation destination body that wraps the main pager screen in a Scaffold. The
 * constructor captures the view models, padding, web VPN flag, pager state and blur state. When
 * invoked, it builds a composable lambda and runs it with the Composer it is handed.
 * MainPagerContent gets every captured value and is passed to Scaffold as its content slot.
 */
package com.taltato.schedule.ui.activity.home.main.login

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry

import com.taltato.schedule.viewmodel.LoginViewModel
import com.taltato.schedule.viewmodel.NetWorkViewModel
import com.taltato.schedule.viewmodel.UIViewModel

import kotlin.jvm.functions.Function4

/**
 * blur is a MutableState shared with whoever built this route, so a write to it anywhere down the
 * tree is seen by that owner too; pagerState is likewise the caller's object, not a copy.
 */
class MainPagerRoute(
    private val vm: NetWorkViewModel,
    private val loginViewModel: LoginViewModel,
    private val innerPadding: PaddingValues,
    private val uiViewModel: UIViewModel,
    private val webVpn: Boolean,
    private val pagerState: PagerState,
    private val blur: MutableState<Boolean>,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {  // 实现类型化接口
    /**
     * Runs each time the destination is shown; the content lambda is invoked with the Composer
     * received here, so the Scaffold joins the caller's composition rather than starting one of
     * its own.
     */
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        composition: Int
    ) {
        // 以传入的 composer 执行可组合内容
        val content: @Composable () -> Unit = {
            Scaffold(
                content = MainPagerContent(
                    vm = vm,
                    loginViewModel = loginViewModel,
                    innerPadding = innerPadding,
                    uiViewModel = uiViewModel,
                    webVpn = webVpn,
                    pagerState = pagerState,
                    blur = blur
                ) as @Composable (PaddingValues) -> Unit
            )
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
