/*
 * Emits MyAPIItem, a 5 dp spacer and then PartTwo straight into the caller's layout, adding no
 * container of its own.
 */
package com.taltato.schedule.ui.Activity.success.cube.Settings

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.taltato.schedule.ui.Activity.success.cube.Settings.Items.MyAPIItem
import com.taltato.schedule.ui.Activity.success.cube.Settings.Items.PartTwo

@Composable
fun FirstCube() {
    MyAPIItem()
    // This height only adds vertical space between the items when the caller stacks its children
    // in a column.
    Spacer(Modifier.height(5.dp))
    PartTwo()
}
