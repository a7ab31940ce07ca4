/*
 * Provides the paging control icons as shared composable lambdas on one object: forward and back
 * arrows from the material icon set, and an upward arrow loaded from an app drawable.
 */
package com.taltato.schedule.ui.component

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.ArrowForward
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.taltato.schedule.R

object `ComposableSingletons$PagingControllerKt` {
  internal val nextPageIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.ArrowForward, "Add Button")
  }

  internal val previousPageIcon: @Composable () -> Unit = {
    Icon(Icons.Filled.ArrowBack, "Add Button")
  }

  /**
   * painterResource resolves the drawable during composition, so this can only run as composable
   * content.
   */
  internal val scrollToTopIcon: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.arrow_upward), "Add Button")
  }
}
