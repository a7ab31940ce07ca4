/*
 * Top-bar composables that draw a title in the theme's primary color. ActiveTopBar puts a
 * scrolling title in a Material3 app bar with a transparent background. BottomSheetTopBar lays out
 * a weighted title and an optional trailing slot in one row. HazeBottomSheetTopBar puts an
 * optional spacer above that row. SharedTopBar gives the title shared bounds so it can animate
 * between screens that use the same key.
 */
package com.taltato.schedule.ui.component

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalSharedTransitionApi
import androidx.compose.animation.SharedTransitionScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talvevo.common.ui.component.text.ScrollText

@Composable
fun ActiveTopBar(title:String){
    TopAppBar(
        title = { ScrollText(title)},
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = Color.Transparent,
            titleContentColor = MaterialTheme.colorScheme.primary
        )
    )
}

@Composable
fun BottomSheetTopBar(
    title:String,
    singleLine:Boolean = false,
    modifier: Modifier=Modifier,
    function: @Composable (() -> Unit)? = null
){
    Row(
        Modifier.fillMaxWidth().padding(appHorizontalDp() + 1.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {

        Text(
            text = title,
            modifier = modifier.weight(1f),
            color = MaterialTheme.colorScheme.primary,
            fontSize = 22.sp,
            maxLines = if(singleLine)1 else Int.MAX_VALUE
        )
        // With no function, no Box is added and the title fills the whole row.
        function?.let {
            Box(modifier = Modifier.wrapContentSize()){
                it()
            }
        }


    }
}

@Composable
fun HazeBottomSheetTopBar(
    title:String,
    singleLine:Boolean = false,
    modifier: Modifier=Modifier,
    spaced:Boolean=true,
    function: @Composable (() -> Unit)? = null
){
    Column {
        Spacer(modifier = Modifier.height(
            appHorizontalDp()*if(spaced) 1.5f else 0f
        ))
        BottomSheetTopBar(title, singleLine, modifier, function)
    }

}

@OptIn(ExperimentalSharedTransitionApi::class)
@Composable
fun SharedTopBar(
    title: String,
    key: String,
    sharedTransitionScope: SharedTransitionScope,
    animatedContentScope: AnimatedContentScope
) {
    // sharedBounds and rememberSharedContentState are only reachable inside SharedTransitionScope.
    with(sharedTransitionScope) {
        Text(
            text = title,
            modifier = Modifier
                .sharedBounds(
                    sharedContentState = rememberSharedContentState(key),
                    animatedVisibilityScope = animatedContentScope
                )
                .padding(appHorizontalDp() + 1.dp),
            color = MaterialTheme.colorScheme.primary,
            fontSize = 22.sp
        )
    }
}
