/*
 * Composable function object that lays out a CustomCard holding the Colors view, then two
 * expandable divider sections titled for default colors and picked colors. Constructor state is
 * only forwarded: CustomColorContent gets the scope and dynamic-color flag, while PickColorContent
 * receives the style list, stored style index, wallpaper bitmap, media picker launcher, activity,
 * dialog flag and hue.
 */
package com.taltato.schedule.ui.screen.home.cube.screen

import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.PickVisualMediaRequest
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.taltato.schedule.R
import com.taltato.schedule.ui.component.container.CustomCard
import com.taltato.schedule.ui.component.text.DividerTextExpandedWith
import com.taltato.schedule.ui.model.ColorStyle
import kotlin.enums.EnumEntries
import kotlinx.coroutines.CoroutineScope

class CustomCardContent (private val backgroundColor: Color, private val isControlCenter : Boolean, private val scope: CoroutineScope, private val useDynamicColor : Boolean, private val styleList : EnumEntries<ColorStyle>, private val customColorStyle : State<Int>, private val wallpaper : MutableState<Bitmap>,
                         private val pickMultipleMediaForColor: ManagedActivityResultLauncher<PickVisualMediaRequest, Uri>, private val activity: Activity, private val showColorDialog : MutableState<Boolean>, private val hue : MutableFloatState
):  @Composable () -> Unit{
    @Composable
    override fun invoke() {
        CustomCard(backgroundColor = backgroundColor) {
            Colors(isControlCenter)
            DividerTextExpandedWith(text = stringResource(R.string.appearance_settings_default_color_half_title)) {
                // Builds a fresh CustomColorContent and invokes it at once; the trailing () is
                // what emits its UI inside this section.
                CustomColorContent(scope, useDynamicColor)()
            }
            DividerTextExpandedWith(text = stringResource(R.string.appearance_settings_pick_color_half_title)) {
                // Same construct-then-invoke pattern; the wallpaper, dialog and hue MutableState
                // objects are passed as-is, so writes by the child land in the same state this
                // card was given.
                PickColorContent(useDynamicColor, styleList, scope, customColorStyle, wallpaper, pickMultipleMediaForColor, activity, showColorDialog, hue)()
            }
        }
    }
}
