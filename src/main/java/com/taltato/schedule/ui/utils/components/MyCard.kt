/*
 * Card wrappers for the schedule UI, each building on the previous one. MyCard is a plain card
 * with an optional container colour. LargeCard adds a one-line title row with optional leading and
 * trailing slots. LoadingLargeCard wraps LargeCard and animates scale and blur from the loading
 * flag. PrepareLoadLargeCard wraps that again and overlays a centred action button that hides
 * itself after its first click. Animation timings come from MyApplication.animation, which is used
 * as a millisecond duration.
 */
package com.taltato.schedule.ui.utils.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex

import com.taltato.schedule.App.MyApplication

@Composable
fun MyCard(
    modifier: Modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 15.dp, vertical = 4.dp),
    color: Color? = null,
    content: @Composable () -> Unit
){
    Card(
        modifier = modifier,
        shape = MaterialTheme.shapes.medium,
        colors = if(color==null)
            CardDefaults.cardColors(

            ) else
            CardDefaults.cardColors(
                containerColor = color
            )
        ,
        elevation = CardDefaults.cardElevation(defaultElevation = 1.75.dp)
    ) {
        content()
    }
}

@Composable
fun LargeCard(
    title: String,
    modifier: Modifier = Modifier,
    rightTop: (@Composable () -> Unit)? = null,
    leftTop: (@Composable () -> Unit)? = null,
    colors: CardColors = CardDefaults.cardColors(),
    content: @Composable () -> Unit
) {
    // Fill-width and padding are appended after the caller's modifier, so a caller's scale applies
    // to the padded, full-width card.
    Card(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 15.dp, vertical = 5.dp),
        shape = MaterialTheme.shapes.medium,
        colors = colors,
        elevation = CardDefaults.cardElevation(defaultElevation = 15.dp)
    ) {
        ListItem(
            headlineContent = {
                Text(text = title, fontSize = 28.sp, overflow = TextOverflow.Ellipsis, maxLines = 1)
            },
            leadingContent = { leftTop?.invoke() },
            trailingContent = { rightTop?.invoke() }
        )
        content()
    }
}


@Composable
fun LoadingLargeCard(
    title: String,
    loading: Boolean,
    rightTop: (@Composable () -> Unit)? = null,
    leftTop: (@Composable () -> Unit)? = null,
    colors: CardColors = CardDefaults.cardColors(),
    content: @Composable () -> Unit
){
    // Each tween runs for half the app-wide duration: with 600 it takes 300 ms, and integer
    // division drops the remainder of an odd value.
    val animation = MyApplication.animation/2
    val scale by animateFloatAsState(
        targetValue = if(loading) 0.9f else 1.0f,
        animationSpec = tween(durationMillis = animation, easing = LinearOutSlowInEasing),
        label = ""
    )
    // The card itself shrinks less than its content while loading
    val cardScale by animateFloatAsState(
        targetValue = if(loading) 0.97f else 1.0f,
        animationSpec = tween(durationMillis = animation, easing = LinearOutSlowInEasing),
        label = ""
    )
    val blurSize by animateDpAsState(
        targetValue = if (loading) 10.dp else 0.dp,
        animationSpec = tween(durationMillis = animation, easing = LinearOutSlowInEasing),
        label = ""
    )
    // The content column is scaled inside the already scaled card, so while loading it appears at
    // about 0.9 × 0.97 ≈ 0.873 of its normal size.
    LargeCard(
        title = title,
        modifier = Modifier.scale(cardScale),
        rightTop = rightTop,
        leftTop = leftTop,
        colors = colors,
        content = {
            Column (
                modifier = Modifier
                    .blur(blurSize)
                    .scale(scale),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ){
                content()
            }
        }
    )
}

@Composable
fun PrepareLoadLargeCard(
    title: String,
    loading: Boolean,
    rightTop: (@Composable () -> Unit)? = null,
    leftTop: (@Composable () -> Unit)? = null,
    colors: CardColors = CardDefaults.cardColors(),
    switchAutoRefresh: Boolean = false,
    actionButtonContent: @Composable () -> Unit = {},
    actionButtonOnClick: () -> Unit = {},
    content: @Composable () -> Unit
){
    // The flag starts true and only the button's click sets it to false, so the button hides once
    // and stays hidden while this composable remains in composition.
    var showButton by remember {
        mutableStateOf(true)
    }
    LoadingLargeCard(
        title = title,
        loading = loading,
        rightTop = rightTop,
        leftTop = leftTop,
        colors = colors,
        content = {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.TopStart
            ){
                // With auto refresh on, the button is not composed at all and showButton has no
                // effect.
                if(!switchAutoRefresh)
                // zIndex 1 keeps the button above content(), which is placed after it in the Box
                // and would otherwise draw on top.
                AnimatedVisibility(
                    visible = showButton,
                    modifier = Modifier.align(Alignment.Center).zIndex(1f),
                    exit = fadeOut(
                        targetAlpha = 0f,
                        animationSpec = tween(MyApplication.animation)
                    ) + scaleOut(
                        targetScale = 0f,
                        animationSpec = tween(MyApplication.animation)
                    )
                ) {
                    // This blur reaches 4 dp in half the time the fade and scale-out take, so the
                    // button is fully blurred while it is still shrinking.
                    val buttonBlur by animateDpAsState(
                        targetValue = if (!showButton) 4.dp else 0.dp,
                        animationSpec = tween(durationMillis = MyApplication.animation / 2, easing = LinearOutSlowInEasing),
                        label = ""
                    )
                    // The state is cleared before the callback runs, so the exit animation starts
                    // even if actionButtonOnClick does heavy work or throws.
                    Button(
                        onClick = {
                            showButton = false
                            actionButtonOnClick()
                        },
                        modifier = Modifier.blur(radius = buttonBlur),
                        elevation = ButtonDefaults.elevatedButtonElevation(
                            0.dp,0.dp,0.dp,0.dp,0.dp
                        )
                    ){
                        actionButtonContent()
                    }
                }
                // Content fills the Box from the top start corner, and the button sits centred
                // over it.
                content()
            }
        }
    )
}

@Composable
fun Previews(){
    Scaffold{
    }
}
