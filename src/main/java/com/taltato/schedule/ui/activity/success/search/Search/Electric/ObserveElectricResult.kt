/*
 * Registers an ElectricResultHandler on the view model's electric data so fee responses update the
 * shared UI states. The registration is posted to the main looper because LiveData.observeForever
 * must be called on the main thread.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.Electric

import android.os.Handler
import android.os.Looper

import androidx.compose.runtime.MutableState

import com.taltato.schedule.ViewModel.LoginSuccessViewModel

import kotlin.jvm.internal.Ref

internal class ObserveElectricResult(
    private val vm: LoginSuccessViewModel,
    private val input: Ref.ObjectRef<String>,
    private val showButton:MutableState<Boolean>,
    private val result: MutableState<String>,
    private val json: MutableState<String>,
    private val show: MutableState<Boolean>
    ) {
        suspend operator fun invoke(): Boolean {
            val mainHandler2 = Handler(Looper.getMainLooper())
            // The returned Boolean is Handler.post's result: it tells whether the task was queued,
            // not whether the observer was added. Each call adds another observer.
            return mainHandler2.post{
                vm.electricData.observeForever(
                    ElectricResultHandler(
                        input,
                        showButton,
                        result,
                        json,
                        show
                    )
                )
            }
        }
    }
