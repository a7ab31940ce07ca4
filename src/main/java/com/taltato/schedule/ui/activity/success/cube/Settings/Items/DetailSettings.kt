/*
 * Defines five plain constants, declared in this order, with no fields or methods.
 */
package com.taltato.schedule.ui.Activity.success.cube.Settings.Items

enum class DetailSettings {
    Home,
    UI,
    APP,
    NetWork,

    FIxAbout
}
