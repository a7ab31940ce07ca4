/*
 * Builds the Material 3 card containers and list-item rows used across the schedule UI. Background
 * tints come from cardNormalColor and largeCardColor, which lay a faint translucent theme color
 * over a base color. CardListItem picks a default tint, then passes through the private
 * PCardListItem into CustomCard, which holds a TransplantListItem with a transparent background so
 * the card color shows through. LargeCard and LoadingLargeCard put a 28sp title row above the
 * caller's content. The loading variant also animates scale and changes the modifiers on its
 * content while loading is true.
 */
package com.taltato.schedule.ui.component.container

import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.taltato.schedule.ui.style.special.coverBlur
import com.talvevo.common.ui.component.text.ScrollText
import com.talvevo.common.ui.style.APP_HORIZONTAL_DP
import com.talvevo.common.ui.style.color.shimmerEffect

/**
 * Takes onSecondaryContainer at 5% alpha and composites it over color, which defaults to the
 * current theme surface. Passing null returns the translucent tint alone, so whatever lies behind
 * the card shows through.
 */
@Composable
fun cardNormalColor(color: Color? = MaterialTheme.colorScheme.surface) =
    MaterialTheme.colorScheme.onSecondaryContainer.copy(alpha = 0.05f).let {
        if (color == null) it else it.compositeOver(color)
    }

/**
 * Each CustomCard adds this above and below itself, so two stacked cards end up 2.5 + 2.5 = 5dp
 * apart.
 */
val CARD_NORMAL_DP = 2.5f.dp

val SEARCH_FUC_CARD_HEIGHT = 72.dp


@Composable
fun CustomCard(
    modifier: Modifier = Modifier,
    color: Color? = null,
    elevation: Dp = 0.dp,
    shape: Shape = MaterialTheme.shapes.medium,
    border: BorderStroke? = null,
    content: @Composable () -> Unit
) {
    // The fixed width and outer margin come before the caller's modifier, so the caller's size and
    // padding act inside the margin and cannot remove it.
    val m = Modifier
        .fillMaxWidth()
        .padding(horizontal = APP_HORIZONTAL_DP, vertical = CARD_NORMAL_DP)
        .then(modifier)
    val elevation1 = CardDefaults.cardElevation(defaultElevation = elevation)
    // A null color falls back to the Card's theme default, not to cardNormalColor. SmallCard and
    // CardListItem do fall back to cardNormalColor.
    Card(
        modifier = m,
        colors = if (color == null)
            CardDefaults.cardColors() else CardDefaults.cardColors(
            containerColor = color
        ),
        shape = shape,
        elevation = elevation1,
        border = border
    ) {
        content()
    }
}


/**
 * Unlike CustomCard, this adds no outer margin, and by default it fills all the space its parent
 * offers.
 */
@Composable
fun SmallCard(
    modifier: Modifier = Modifier.fillMaxSize(),
    color: Color? = null,
    elevation: Dp = 0.dp,
    shape: Shape = MaterialTheme.shapes.small,
    content: @Composable () -> Unit
) {

    val elevation1 = CardDefaults.cardElevation(defaultElevation = elevation)
    Card(
        modifier = modifier,
        colors = CardDefaults.cardColors(
            containerColor = color ?: cardNormalColor()
        ),
        shape = shape,
        elevation = elevation1
    ) {
        content()
    }
}


//返回一个没有外边距的ListItem(_,_,_,_,_,color,false)
@Composable
fun TransplantListItem(
    headlineContent: @Composable () -> Unit,
    overlineContent: @Composable (() -> Unit)? = null,
    supportingContent: @Composable (() -> Unit)? = null,
    trailingContent: @Composable (() -> Unit)? = null,
    leadingContent: @Composable (() -> Unit)? = null,
    color: Color? = null,
    extraPadding: Boolean = true,
    modifier: Modifier = Modifier,
    containerColor: Color? = null,
    subContent: @Composable (() -> Unit)? = null
) {
    // Horizontal padding is 2dp only when there is no leading content and extraPadding is true; in
    // every other case it is 0dp. The background is color if set, else containerColor, else
    // transparent, so an enclosing card's color stays visible.
    ListItem(
        headlineContent = headlineContent,
        modifier = modifier.padding(horizontal = if (leadingContent == null) (if (extraPadding) 2 else 0).dp else 0.dp),
        overlineContent = overlineContent,
        // subContent stands under the supporting text
        supportingContent = if (subContent == null) supportingContent else ({ Column { supportingContent?.invoke(); subContent() } }),
        leadingContent = leadingContent,
        trailingContent = trailingContent,
        colors = ListItemDefaults.colors(containerColor = color ?: containerColor ?: Color.Transparent)
    )
}


//返回一个含有外边距的ListItem(_,_,_,_,_,color,false)
@Composable
private fun PCardListItem(
    headlineContent: @Composable () -> Unit,
    overlineContent: @Composable (() -> Unit)? = null,
    supportingContent: @Composable (() -> Unit)? = null,
    trailingContent: @Composable (() -> Unit)? = null,
    leadingContent: @Composable (() -> Unit)? = null,
    color: Color? = null,
    shape: Shape = MaterialTheme.shapes.medium,
    elevation: Dp = 0.dp,
    modifier: Modifier = Modifier,
    cardModifier: Modifier = Modifier,
) {

    // CustomCard supplies the outer margin, shape and tint. The list item inside gets no color, so
    // it stays transparent over the card.
    CustomCard(
        color = color,
        elevation = elevation,
        shape = shape,
        modifier = cardModifier
    ) {
        // extraPadding is false because the card already gives the margin. modifier styles the
        // row, while cardModifier went to the card.
        TransplantListItem(
            headlineContent,
            overlineContent,
            supportingContent,
            trailingContent,
            leadingContent,
            modifier = modifier,
            extraPadding = false
        )
    }
}


//返回一个含有外边距的ListItem(_,_,_,_,_,color,false)
@Composable
fun CardListItem(
    headlineContent: @Composable () -> Unit,
    overlineContent: @Composable (() -> Unit)? = null,
    supportingContent: @Composable (() -> Unit)? = null,
    trailingContent: @Composable (() -> Unit)? = null,
    leadingContent: @Composable (() -> Unit)? = null,
    color: Color? = null,
    shape: Shape = MaterialTheme.shapes.medium,
    elevation: Dp = 0.dp,
    modifier: Modifier = Modifier,
    cardModifier: Modifier = Modifier,
) {
    // The tint is resolved here so this row always gets cardNormalColor over surface, rather than
    // CustomCard's theme default for a null color.
    val color = color ?: cardNormalColor()
    PCardListItem(
        headlineContent = headlineContent,
        overlineContent = overlineContent,
        supportingContent = supportingContent,
        trailingContent = trailingContent,
        leadingContent = leadingContent,
        color = color,
        shape = shape,
        elevation = elevation,
        modifier = modifier,
        cardModifier = cardModifier
    )
}


/**
 * Uses onPrimaryContainer at 7.5% alpha, a little stronger than the 5% tint of cardNormalColor. A
 * null base returns the translucent tint alone.
 */
@Composable
fun largeCardColor(color: Color? = MaterialTheme.colorScheme.surface) =
    MaterialTheme.colorScheme.onPrimaryContainer.copy(alpha = 0.075f).let {
        if (color == null) it else it.compositeOver(color)
    }

@Composable
fun LargeCard(
    title: String,
    modifier: Modifier = Modifier,
    rightTop: (@Composable (() -> Unit))? = null,
    leftTop: (@Composable (() -> Unit))? = null,
    color: Color = largeCardColor(),
    content: @Composable () -> Unit
) {
    // Here the caller's modifier comes first and the 5dp vertical margin after it, the opposite
    // order to CustomCard. Caller modifiers therefore act outside the margin.
    Card(
        modifier = modifier.fillMaxWidth()
            .padding(horizontal = APP_HORIZONTAL_DP, vertical = 5.dp),
        shape = MaterialTheme.shapes.medium,
        colors = CardDefaults.cardColors(containerColor = color)
    ) {
        // The title sits in a ScrollText, with top padding of one sixth of APP_HORIZONTAL_DP.
        // extraPadding is false, so the row never gets the 2dp side padding.
        TransplantListItem(
            headlineContent = {
                ScrollText(title, Modifier.padding(top = APP_HORIZONTAL_DP / 6, bottom = 0.dp), fontSize = 28.sp)
            },
            trailingContent = rightTop,
            leadingContent = leftTop,
            extraPadding = false
        )
        // The caller's content is placed below the title row, inside the same card.
        content()
    }
}

@Composable
fun LoadingLargeCard(
    title: String,
    loading: Boolean,
    prepare: Boolean,
    rightTop: (@Composable (() -> Unit))? = null,
    leftTop: (@Composable (() -> Unit))? = null,
    color: Color = largeCardColor(),
    content: @Composable () -> Unit
) {
    // While loading, the content animates down to 90% and the card to 97% over 200ms. When loading
    // turns false, both animate back to full size.
    val contentScale by animateFloatAsState(
        targetValue = if (loading) 0.9f else 1f,
        animationSpec = tween(
            durationMillis = 200,
            easing = LinearOutSlowInEasing
        ), label = ""
    )
    val cardScale by animateFloatAsState(
        targetValue = if (loading) 0.97f else 1f,
        animationSpec = tween(
            durationMillis = 200,
            easing = LinearOutSlowInEasing
        ), label = ""
    )
    // scale is a drawing transform placed after the padding, so the card shrinks inside its own
    // padded slot and neighbouring layout does not move.
    val animatedModifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = APP_HORIZONTAL_DP, vertical = 5.dp)
        .scale(cardScale)
    Card(
        modifier = animatedModifier,
        shape = MaterialTheme.shapes.medium,
        colors = CardDefaults.cardColors(containerColor = color),
    ) {
        // Modifier order is coverBlur with the loading flag, then the optional shimmer, then the
        // content scale. For example, with loading true and prepare true, the content is still
        // blurred and scaled but gets no shimmer.
        Column(
            modifier = Modifier
                .coverBlur(loading)
                .let {
                    // Only apply shimmer effect when NOT preparing and loading
                    if(!prepare && loading)
                        it.shimmerEffect() else it
                }
                .scale(contentScale),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Unlike LargeCard's scrolling title, this one is plain single-line Text, so a long
            // title is cut off with an ellipsis.
            TransplantListItem(
                headlineContent = {
                    Text(
                        text = title,
                        modifier = Modifier.padding(top = APP_HORIZONTAL_DP / 6, bottom = 0.dp),
                        fontSize = 28.sp,
                        overflow = TextOverflow.Ellipsis,
                        softWrap = false,
                        maxLines = 1
                    )
                },
                trailingContent = rightTop,
                leadingContent = leftTop,
                extraPadding = false
            )
            // The content sits inside the same Column as the title, so it gets the same coverBlur,
            // shimmer and scale while loading.
            content()
        }
    }
}
