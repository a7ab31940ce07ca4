/*
 * Draws app icons in three forms: a tappable LiquidButton that opens an app through
 * Starter.startAppLaunch, a shadowed image of an app's icon, and a tinted icon on a surface. Both
 * StartAppIcon overloads only display and take no click handler.
 */
package com.taltato.schedule.ui.component.button

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.taltato.schedule.logic.util.sys.Starter
import com.taltato.schedule.ui.component.container.CARD_NORMAL_DP
import com.kyant.backdrop.Backdrop

@Composable
fun StartAppIconButton(
    backdrop: Backdrop,
    app:  Starter.AppPackages,
    modifier: Modifier = Modifier
) {
    // Read during composition because the click lambda runs outside it, where LocalContext cannot
    // be read.
    val context = LocalContext.current
    LiquidButton(
        onClick = { Starter.startAppLaunch(app, context) },
        backdrop = backdrop,
        modifier = modifier,
        padding = 6.5.dp
    ) {
        // Crop scales the icon to fill the 30 dp square before the circle clip, so non-square
        // artwork is cut rather than letterboxed.
        Image(
            painter = painterResource(app.icon),
            contentDescription = null,
            modifier = Modifier
                .size(30.dp)
                .clip(CircleShape),
            contentScale = ContentScale.Crop
        )
    }
}

@Composable
fun StartAppIcon(
    app:  Starter.AppPackages,
    size: Dp = 33.dp,
    elevation: Dp = 10.dp,
    shape: RoundedCornerShape = RoundedCornerShape(7.5.dp)
) {
    // Shadow comes before clip so it is drawn around the rounded shape instead of being cut away
    // by the clip.
    Image(
        painter = painterResource(app.icon),
        contentDescription = null,
        modifier = Modifier
            .shadow(elevation, shape)
            .size(size)
            .clip(shape),
        contentScale = ContentScale.Crop
    )
}

/**
 * Takes a drawable id directly. Icon applies a tint, so multicolour artwork is drawn in one
 * colour.
 */
@Composable
fun StartAppIcon(
    icon: Int, size: Dp = 33.dp, elevation: Dp = 10.dp,
    shape: RoundedCornerShape = RoundedCornerShape(7.5.dp)
) {
    Surface(
        Modifier.size(size),
        shape = shape,
        color = MaterialTheme.colorScheme.surface,
        shadowElevation = elevation
    ) {
        // With the default 33 dp size, the glyph is 33 dp minus twice CARD_NORMAL_DP.
        Icon(
            painterResource(icon), null,
            modifier = Modifier
                .fillMaxSize()
                .padding(CARD_NORMAL_DP),
            tint = MaterialTheme.colorScheme.onSecondaryContainer
        )
    }
}
