/*
 * Lays out a centred row: a back arrow, caller-supplied content, then a forward arrow. Each arrow
 * is a clickable icon wired to onPrevious or onNext, with equal padding gaps around the content.
 * When a backdrop is given, the arrows use the Material icon-button content colour instead of
 * contentColor.
 */
package com.taltato.schedule.ui.screen.home.calendar.common

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.taltato.schedule.R
import com.kyant.backdrop.Backdrop

@Composable
internal fun WeekNavArrows(backdrop: Backdrop?, contentColor: Color, onPrevious: () -> Unit, padding: Dp, textUI: @Composable () -> Unit, onNext: () -> Unit) {
    // minWidth comes before padding, so the 80 dp minimum includes both 20 dp insets, leaving at
    // least 40 dp for arrows and content.
    Row(
        modifier = Modifier
            .sizeIn(minWidth = 80.dp)
            .padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Both arrows share this size, so with an 8 dp padding the fixed part of the content is
        // 2×19 + 2×8 = 54 dp plus the text's width.
        val buttonSize: Dp = 19.dp
        Icon(
            painter = painterResource(R.drawable.arrow_back),
            contentDescription = null,
            modifier = Modifier
                .size(buttonSize)
                .clickable(onClick = onPrevious),
            tint = if (backdrop != null) IconButtonDefaults.iconButtonColors().contentColor else contentColor
        )
        Spacer(modifier = Modifier.width(padding))
        // textUI sits between the two spacers, so its width sets how far apart the arrows are.
        textUI()
        Spacer(modifier = Modifier.width(padding))
        Icon(
            painter = painterResource(R.drawable.arrow_forward),
            contentDescription = null,
            modifier = Modifier
                .size(buttonSize)
                .clickable(onClick = onNext),
            tint = if (backdrop != null) IconButtonDefaults.iconButtonColors().contentColor else contentColor
        )
    }
}
