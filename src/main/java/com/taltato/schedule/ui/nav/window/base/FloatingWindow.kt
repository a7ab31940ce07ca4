package com.taltato.schedule.ui.nav.window.base

import com.talvevo.floating.model.Window

/** The app's floating windows: the floating library's Window, under the name the windows use. */
abstract class FloatingWindow : Window()
