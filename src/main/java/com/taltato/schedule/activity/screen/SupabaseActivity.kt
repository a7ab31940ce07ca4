/*
 * Shows this activity's screens only when personInfo has a username. Without a username it shows a
 * single centered StatusUI message. With one, a NavHost switches between the LOGIN and HOME routes
 * with fade transitions, and both routes get the activity's networkVm and uiVm. The intent extra
 * FIRST picks which route opens first.
 */
package com.taltato.schedule.activity.screen

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

import com.taltato.schedule.R
import com.taltato.schedule.activity.BaseActivity
import com.taltato.schedule.ui.component.StatusUI
import com.taltato.schedule.ui.screen.home.search.function.person.personInfo
import com.taltato.schedule.ui.screen.supabase.SupabaseHome
import com.taltato.schedule.ui.screen.supabase.login.SupabaseLoginScreen
import com.taltato.schedule.ui.util.NavigateAnimationManager

class SupabaseActivity : BaseActivity() {
    @Composable
    override fun UI() {
        when(personInfo.username == null){
            true -> Box(Modifier.fillMaxSize()){
                Box(Modifier.align(Alignment.Center)){
                    StatusUI(R.drawable.visibility_off,"非合肥工业大学学生禁止使用")
                }
            }
            false -> {
                // rememberNavController keeps the same controller across recompositions, so the
                // back stack is not reset by them.
                val nav = rememberNavController()
                // A missing extra gives null, which is not "LOGIN", so the host starts at HOME.
                // Only the exact string "LOGIN" opens the login route first.
                val code = intent.getStringExtra("FIRST")
                //判断是否需要先登录
                val startDes = if(code=="LOGIN") "LOGIN" else "HOME"
                NavHost(nav, startDestination = startDes, enterTransition = { NavigateAnimationManager.fadeAnimation.enter }, exitTransition = { NavigateAnimationManager.fadeAnimation.exit }){
                    // Both screens receive nav and can change routes through it.
                    composable("LOGIN"){
                        SupabaseLoginScreen(networkVm,uiVm, navController = nav)
                    }
                    composable("HOME"){
                        SupabaseHome(networkVm,nav, uiVm)
                    }
                }
            }
        }

    }
}
