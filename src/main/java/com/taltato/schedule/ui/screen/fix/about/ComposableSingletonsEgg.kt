/*
 * Holds reusable composable lambdas: one empty slot, four RowScope text labels with fixed Chinese
 * strings, and two icons drawn from drawable resources with no content description.
 */
package com.taltato.schedule.ui.screen.fix.about

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.taltato.schedule.R

/**
 * Draws nothing, so it can fill a composable slot that must be supplied but should stay blank.
 */
internal val emptyComposable: @Composable () -> Unit = 
        { 

        }


/**
 * The RowScope receiver lets this fill a Row-based slot, such as a button's content.
 */
internal val dampingMinusMinus: @Composable RowScope.() -> Unit = 
    { 

        Text("阻尼--")
    }


internal val stiffnessMinusMinus: @Composable RowScope.() -> Unit = 
    { 

        Text("刚度--")
    }


internal val dampingPlusPlus: @Composable RowScope.() -> Unit = 
    { 

        Text("阻尼++")
    }


internal val stiffnessPlusPlus: @Composable RowScope.() -> Unit = 
    { 

        Text("刚度++")
    }


/**
 * The null contentDescription means accessibility services announce no label for this icon.
 */
internal val addIcon: @Composable () -> Unit = 
            { 

                Icon(painter = painterResource(R.drawable.add), contentDescription = null)
            }


internal val closeIcon: @Composable () -> Unit = 
            { 

                Icon(painter = painterResource(R.drawable.close), contentDescription = null)
            }
