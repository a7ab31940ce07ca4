/*
 * A plain BaseActivity subclass with no @AndroidEntryPoint; its UI() only hands the inherited
 * networkVm to NewsActivityUI.
 */
package com.taltato.schedule.activity.funiction

import androidx.compose.runtime.Composable
import com.taltato.schedule.activity.main.BaseActivity
import com.taltato.schedule.ui.activity.news.main.NewsActivityUI

class NewsActivity : BaseActivity() {
    @Composable
    override fun UI() {
        NewsActivityUI(networkVm= networkVm)
    }
}
