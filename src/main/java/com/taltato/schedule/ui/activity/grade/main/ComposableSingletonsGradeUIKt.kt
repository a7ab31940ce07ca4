/*
 * Holds ready-made composable lambdas for the grade screen: several that each draw one filled
 * Material icon, and the body of an explanation bottom sheet. The sheet body builds a Scaffold
 * from two other vals in this object, its top bar and its content. No lambda here keeps mutable
 * state.
 */
package com.taltato.schedule.ui.activity.grade.main

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Balance
import androidx.compose.material.icons.filled.Cached
import androidx.compose.material.icons.filled.DeviceHub
import androidx.compose.material.icons.filled.Eject
import androidx.compose.material.icons.filled.HelpOutline
import androidx.compose.material.icons.filled.Lightbulb
import androidx.compose.material.icons.filled.MoodBad
import androidx.compose.material.icons.filled.Schedule
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.taltato.schedule.ui.component.text.BottomSheetTopBar

/**
 * Because this is an object, its vals are built once, when the object is first used, so every
 * caller gets the same lambda instance instead of a new one on each composition.
 */
internal object ComposableSingletonsGradeUIKt {
  // Content of the explanation sheet's scaffold
  internal val lambda_794001723: @Composable (PaddingValues) -> Unit = {
  }

  internal val ejectIcon: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Filled.Eject,
      contentDescription = "",
    )
  }

  internal val deviceHubIcon: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Filled.DeviceHub,
      contentDescription = "",
    )
  }

  internal val starIcon: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Filled.Star,
      contentDescription = "",
    )
  }

  internal val moodBadIcon: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Filled.MoodBad,
      contentDescription = "",
    )
  }

  /**
   * This is the topBar slot of the explanation sheet's Scaffold. The sheet's lambda reads it only
   * when the sheet composes, so where it is declared does not matter.
   */
  internal val explanationTopBar: @Composable () -> Unit = {
    BottomSheetTopBar("说明")
  }

  // Bottom sheet body: transparent full-size scaffold with the "说明" top bar
  internal val explanationSheetContent: @Composable ColumnScope.() -> Unit = {
    Scaffold(
      modifier = Modifier.fillMaxSize(),
      topBar = explanationTopBar,
      containerColor = Color.Transparent,
      content = lambda_794001723,
    )
  }

  /**
   * Follows the same pattern as the icons above. No other val in the object reads it.
   */
  internal val lightbulbIcon: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Filled.Lightbulb,
      contentDescription = "",
    )
  }

  internal val helpOutlineIcon: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Filled.HelpOutline,
      contentDescription = "",
    )
  }

  internal val visibilityIcon: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Filled.Visibility,
      contentDescription = "",
    )
  }

  internal val scheduleIcon: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Filled.Schedule,
      contentDescription = "",
    )
  }

  internal val cachedIcon: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Filled.Cached,
      contentDescription = "",
    )
  }

  /**
   * Adding another icon only needs one more val of this shape.
   */
  internal val balanceIcon: @Composable () -> Unit = {
    Icon(
      imageVector = Icons.Filled.Balance,
      contentDescription = "",
    )
  }
}
