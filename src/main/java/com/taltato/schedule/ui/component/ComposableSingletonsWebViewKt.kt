/*
 * Supplies the web view screen's icons as shared composable lambdas on one object, each created
 * once at initialization; only the back arrow comes from the material icon set, and the others
 * load app drawables through painterResource.
 */
package com.taltato.schedule.ui.component

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.taltato.schedule.R

object `ComposableSingletons$WebViewKt` {
  /**
   * Icons.Default is the same set as the Icons.Filled used by the paging icons.
   */
  internal val backArrowIcon: @Composable () -> Unit = {
    Icon(Icons.Default.ArrowBack, "")
  }

  internal val rotateRightIcon: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.rotate_right), "")
  }

  internal val closeIcon: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.close), "")
  }

  internal val netIcon: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.net), "")
  }

  internal val visibilityOffIcon: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.visibility_off), "")
  }
}
