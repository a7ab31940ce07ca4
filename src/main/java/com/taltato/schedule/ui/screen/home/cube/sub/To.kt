/*
 * A private sealed target type: navigation either pushes a screen destination or opens a floating
 * window.
 */
package com.taltato.schedule.ui.screen.home.cube.sub

import com.taltato.schedule.ui.nav.destination.base.NavDestination
import com.taltato.schedule.ui.nav.window.base.FloatingWindow

private sealed class To {
    data class Screen(val destination: NavDestination) : To()
    data class Window(val window: FloatingWindow) : To()
}
