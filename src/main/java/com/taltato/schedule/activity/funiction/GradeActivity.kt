/*
 * Shows GradeUI with its own NetWorkViewModel, built by LoginSuccessViewModelFactory from
 * WebVpn.webVpn, in place of the inherited networkVm, and passes the "saved" extra, which is true
 * when absent.
 */
package com.taltato.schedule.activity.funiction

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModelProvider
import com.taltato.schedule.logic.utils.WebVpn
import com.taltato.schedule.ui.activity.grade.main.GradeUI
import com.taltato.schedule.viewmodel.LoginSuccessViewModelFactory
import com.taltato.schedule.viewmodel.NetWorkViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GradeActivity : Hilt_GradeActivity() {

    /**
     * The value is read when the activity is constructed, so reassigning WebVpn.webVpn afterwards
     * doesn't change this field.
     */
    var webVpn = WebVpn.webVpn
    /**
     * The provider keeps the instance in this activity's store across recreation, so the factory
     * and webVpn only count on the first lazy read.
     */
    private val networkVms by lazy {
        ViewModelProvider(this, LoginSuccessViewModelFactory(webVpn))[NetWorkViewModel::class.java]
    }

    @Composable
    override fun UI() {
        GradeUI(
            intent.getBooleanExtra("saved", true), networkVms
        )
    }
}
