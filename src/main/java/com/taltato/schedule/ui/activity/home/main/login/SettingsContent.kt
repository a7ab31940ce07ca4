/*
 * Renders the settings screen as a Scaffold content slot. It reads the current label and blur
 * values and passes each one together with a setter lambda. SettingsScreen therefore shows the
 * values and writes changes back into the MutableStates owned by the caller.
 */
package com.taltato.schedule.ui.activity.home.main.login

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember

import com.taltato.schedule.ui.activity.home.cube.main.SettingsScreen
import com.taltato.schedule.viewmodel.LoginViewModel
import com.taltato.schedule.viewmodel.NetWorkViewModel

import kotlin.jvm.functions.Function3

/**
 * showlable and blur are the only MutableState fields here, and both are shared with whoever
 * created this object.
 */
class SettingsContent(
    private val vm: NetWorkViewModel,
    private val innerPadding: PaddingValues,
    private val loginViewModel: LoginViewModel,
    private val showlable: MutableState<Boolean>,
    private val blur: MutableState<Boolean>,
) : Function3<PaddingValues, Composer, Int, Unit> {  // 实现类型化接口
    /**
     * Each setter is wrapped in remember, so the same lambda instance is kept across
     * recompositions at this call site instead of a new one being made on every run. For example,
     * toggling blur on runs blur.value = true, and the next run passes true as the screen's blur
     * argument.
     */
    override fun invoke(
        it: PaddingValues,
        composer: Composer,
        i: Int
    ) {
        // 以传入的 composer 执行可组合内容
        val content: @Composable () -> Unit = {
            SettingsScreen(
                vm,
                showlable.value,
                remember {
                    { value: Boolean ->
                        showlable.value = value
                    }
                },
                false,
                innerPadding,
                blur.value,
                remember {
                    { value: Boolean ->
                        blur.value = value
                    }
                },
                loginViewModel
            )
        }
        (content as (Composer, Int) -> Unit)(composer, 0)
    }
}
