/*
 * Navigation icon for the next-course top bar. It passes the nav controller and route to
 * TopBarNavigationIcon, together with the NextCourse route's icon.
 */
package com.taltato.schedule.ui.screen.home.search.function.jxglstu.nextCourse

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

import com.taltato.schedule.ui.component.button.TopBarNavigationIcon
import com.taltato.schedule.ui.screen.AppNavRoute

@Composable
fun NextCourseNavIcon(
    navController: NavHostController,
    route: String
){
    TopBarNavigationIcon(navController, route, AppNavRoute.NextCourse.icon)
}
