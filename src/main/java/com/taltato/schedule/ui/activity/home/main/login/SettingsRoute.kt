/*
 * Supplies the settings destination by wrapping SettingsContent in a Scaffold. The view models,
 * padding and the label and blur states captured in the constructor are passed straight through.
 * invoke runs the resulting composable with the Composer it is handed, so the Scaffold is built
 * inside the caller's composition.
 */
package com.taltato.schedule.ui.activity.home.main.login

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.navigation.NavBackStackEntry

import com.taltato.schedule.viewmodel.LoginViewModel
import com.taltato.schedule.viewmodel.NetWorkViewModel

import kotlin.jvm.functions.Function4

/**
 * showlable and blur travel as MutableState rather than values, so the same state objects reach
 * SettingsContent, whose setters update them for every holder.
 */
class SettingsRoute(
    private val vm: NetWorkViewModel,
    private val innerPadding: PaddingValues,
    private val loginViewModel: LoginViewModel,
    private val showlable: MutableState<Boolean>,
    private val blur: MutableState<Boolean>,
) : Function4<AnimatedContentScope, NavBackStackEntry, Composer, Int, Unit> {  // 实现类型化接口
    override fun invoke(
        animatedContentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry,
        composer: Composer,
        composition: Int
    ) {
        // 以传入的 composer 执行可组合内容
        val content: @Composable () -> Unit = {
            Scaffold(
                content = SettingsContent(
                    vm = vm,
                    innerPadding = innerPadding,
                    loginViewModel = loginViewModel,
                    showlable = showlable,
                    blur = blur
                ) as @Composable (PaddingValues) -> Unit
            )
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
