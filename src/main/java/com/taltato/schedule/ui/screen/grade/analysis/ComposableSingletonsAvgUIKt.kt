/*
 * Holds ready-made composable slot content for the grade analysis screens as values on one object,
 * so each lambda is created once, when the object is initialized, and the same instance is reused
 * wherever it is read. Most entries are leaf Text or Icon calls with no parameters or state.
 * gpaRankCard is the one that composes others: it passes gpaRankHeadline and gpaRankInfoIcon into
 * CardListItem as its headline and leading slots.
 */
package com.taltato.schedule.ui.screen.grade.analysis

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.widthIn
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.taltato.schedule.R
import com.taltato.schedule.ui.component.container.CardListItem

// Stateless composable lambdas shared by the grade average screen.
object ComposableSingletonsAvgUIKt {
  internal val gradeRank2Text: @Composable () -> Unit = {
    Text(text = "年级排*2")
  }


  /**
   * lambda_1400106586, lambda_1506666794, lambda_872952365 and lambda_93364401 all draw the same
   * kid_star icon, but each is a separate value, so editing one leaves the others unchanged.
   */
  internal val lambda_1400106586: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.kid_star),
        contentDescription = "Localized description"
    )
  }

  internal val lambda_1506666794: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.kid_star),
        contentDescription = "Localized description"
    )
  }

  internal val lambda_1527893245: @Composable () -> Unit = {
    Text(
        text = "",
    )
  }

  internal val gpaRankHeadline: @Composable () -> Unit = {
    Text(text = "GPA 排名信息")
  }

  internal val gradeRankText: @Composable () -> Unit = {
    Text(text = "年级排*")
  }

  internal val lambda_1849948582: @Composable () -> Unit = {
    Text(
        text = "",
    )
  }

  /**
   * widthIn caps only the maximum width at 216.dp, so short text keeps its natural width and
   * longer text wraps inside that limit.
   */
  internal val lambda_1996912761: @Composable () -> Unit = {
    Text(
        modifier = Modifier.widthIn(max = 216.dp),
        text = "",
    )
  }

  /**
   * infoIcon draws the same icon as gpaRankInfoIcon, but only gpaRankInfoIcon feeds gpaRankCard
   * here.
   */
  internal val infoIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.info),
        contentDescription = "Localized description"
    )
  }

  internal val gpaRank1Text: @Composable () -> Unit = {
    Text(text = "1绩点排*")
  }

  internal val lambda_872952365: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.kid_star),
        contentDescription = "Localized description"
    )
  }

  /**
   * The slot lambdas are read only when this card is composed, after the whole object is
   * initialized, so referencing gpaRankInfoIcon declared further down is fine. Copying either
   * value into a field here instead would read it before it is set.
   */
  internal val gpaRankCard: @Composable () -> Unit = {
    CardListItem(
        headlineContent = gpaRankHeadline,
        leadingContent = gpaRankInfoIcon,
        modifier = Modifier.fillMaxWidth()
    )
  }

  internal val lambda_93364401: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.kid_star),
        contentDescription = "Localized description"
    )
  }

  internal val lambda_937911037: @Composable () -> Unit = {
    Text(text = "")
  }

  /**
   * gpaRankCard passes this value straight into its leading slot, so changing it changes that card
   * too.
   */
  internal val gpaRankInfoIcon: @Composable () -> Unit = {
    Icon(
        painter = painterResource(id = R.drawable.info),
        contentDescription = "Localized description"
    )
  }
}
