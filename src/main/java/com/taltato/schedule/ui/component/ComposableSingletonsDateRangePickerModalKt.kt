/*
 * Keeps composable content lambdas as fields of a single object, so each value is created once
 * when the object initializes and every reader then shares that same instance.
 */
package com.taltato.schedule.ui.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object `ComposableSingletons$DateRangePickerModalKt` {
  /**
   * Most values come from the dateRangePickerModal factory functions, each called once at
   * initialization.
   */
  internal val `lambda$-650433465`: @Composable () -> Unit = dateRangePickerModalLambda650433465()

  internal val `lambda$-782922836`: @Composable RowScope.() -> Unit = dateRangePickerModalLambda782922836()

  internal val `lambda$1945720614`: @Composable RowScope.() -> Unit = dateRangePickerModalLambda1945720614()

  internal val `lambda$48741156`: @Composable RowScope.() -> Unit = dateRangePickerModalLambda48741156()

  internal val `lambda$-1749328561`: @Composable () -> Unit = dateRangePickerModalLambda1749328561()

  internal val `lambda$-1167039937`: @Composable RowScope.() -> Unit = dateRangePickerModalLambda1167039937()

  internal val `lambda$810676629`: @Composable RowScope.() -> Unit = {
    Text("完成")
  }

  /**
   * Same label as the previous field, but a separate lambda instance.
   */
  internal val `lambda$651061096`: @Composable RowScope.() -> Unit = {
    Text("完成")
  }
}
