package com.taltato.schedule.ui.component

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.taltato.schedule.R

/**
 * These lambdas are created once and reused, but painterResource loads each drawable only when its
 * lambda is composed, not when this object initialises.
 */
object `ComposableSingletons$WebViewKt` {
  internal val `lambda$-1241991313`: @Composable () -> Unit = {
    Icon(Icons.Default.ArrowBack, "")
  }

  internal val `lambda$498826026`: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.rotate_right), "")
  }

  internal val `lambda$1519524402`: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.close), "")
  }

  internal val `lambda$-2113853421`: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.net), "")
  }

  internal val `lambda$1290660485`: @Composable () -> Unit = {
    Icon(painterResource(R.drawable.visibility_off), "")
  }
}
