/*
 * Provides reusable composable lambdas and one text helper. Each lambda either draws a single
 * Material3 Icon from a drawable resource or scrolls a fixed label through ScrollText. Many values
 * are separate lambda objects with identical bodies, such as the exam, jwc, supermarket, school
 * and shopperia ones. No state is shared. Each icon looks up its painter with painterResource when
 * it is composed, so it must be invoked inside composition. parseTimeItem only pads on the left
 * and never shortens its input: 8 gives "08", 45 stays "45", and 123 stays "123".
 */
package com.taltato.schedule.ui.screen.home.focus.funiction

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.taltato.schedule.R
import com.talvevo.common.ui.component.text.ScrollText

/** An hour or minute as two digits: 8 gives "08". */
fun parseTimeItem(item: Int): String = item.toString().padStart(2, '0')

//使用ScrollText去滚动文本
internal val tomorrowText1: @Composable () -> Unit =  {
    ScrollText(text = "明天")
}

//使用ScrollText去滚动文本
internal val tomorrowText2: @Composable () -> Unit =  {
    ScrollText(text = "明天")
}

internal val scheduleIcon: @Composable () -> Unit =  {
    Icon(
        painterResource(R.drawable.schedule), ""
    )
}

internal val examIcon1 =
    @Composable {
        Icon(
            painterResource(R.drawable.exam), ""
        )
    }

internal val examIcon2 =
    @Composable {
        Icon(
            painterResource(R.drawable.exam), ""
        )
    }

internal val examIcon3 =  @Composable{
    Icon(
        painterResource(R.drawable.exam), ""
    )
}

internal val examIcon4 =
    @Composable {
        Icon(
            painterResource(R.drawable.exam), ""
        )
    }

internal val supermarketIcon1 =
    @Composable {
        Icon(
            painterResource(R.drawable.supermarket_back),
            ""
        )
    }

internal val supermarketIcon2 =
    @Composable {
        Icon(
            painterResource(R.drawable.supermarket_back),
            ""
        )
    }

/**
 * This lambda has RowScope as its receiver, so it can only be invoked where a RowScope is
 * available. It draws the same supermarket_back drawable as supermarketIcon1 and supermarketIcon2.
 */
internal val supermarketRowIcon: @Composable RowScope.() -> Unit =
    {
        Icon(
            painterResource(R.drawable.supermarket_back),
            ""
        )
    }

internal val jwcIcon1 =
    @Composable {
        Icon(painter = painterResource(id = R.drawable.jwc), contentDescription = "")
    }

internal val jwcIcon2 =  @Composable{
    Icon(painter = painterResource(id = R.drawable.jwc), contentDescription = "")
}

internal val jwcIcon3 =
    @Composable {
        Icon(painter = painterResource(id = R.drawable.jwc), contentDescription = "")
    }

internal val schoolIcon1 =
    @Composable {
        Icon(
            painterResource(R.drawable.school), "")
    }

internal val jwcIcon4 =
    @Composable {
        Icon(painter = painterResource(id = R.drawable.jwc), contentDescription = "")
    }

internal val schoolIcon2 =
    @Composable {
        Icon(
            painterResource(R.drawable.school), "")
    }

internal val jwcIcon5 =
    @Composable {
        Icon(painter = painterResource(id = R.drawable.jwc), contentDescription = "")
    }

internal val jwcIcon6 =
    @Composable {
        Icon(painter = painterResource(id = R.drawable.jwc), contentDescription = "")
    }

/**
 * Each of the three shopperia values is its own lambda object drawing the same shopperia_logo_icon
 * drawable.
 */
internal val shopperiaIcon1 =  @Composable{
    Icon(
        painterResource(R.drawable.shopperia_logo_icon), ""
    )
}

internal val shopperiaIcon2 =
    @Composable {
        Icon(
            painterResource(R.drawable.shopperia_logo_icon), ""
        )
    }

internal val shopperiaIcon3 =
    @Composable {
        Icon(
            painterResource(R.drawable.shopperia_logo_icon), ""
        )
    }

/**
 * The content description here is literal text passed directly, not a string resource.
 */
internal val timerIcon: @Composable () -> Unit = {
    Icon(
        painterResource(R.drawable.timer), "Localized description"
    )
}

internal val noClassIcon: @Composable () -> Unit = {
    Icon(
        painterResource(R.drawable.no_class), ""
    )
}

/**
 * This is another separate instance drawing the jwc drawable, like jwcIcon1 through jwcIcon6.
 */
internal val jwcIcon7 = @Composable {
    Icon(painter = painterResource(id = R.drawable.jwc), contentDescription = "")
}
