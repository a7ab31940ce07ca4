/*
 * Draws a toggle icon button over a shared class-name filter. The grey icon sets the filter to
 * myClass, and the coloured icon clears it to an empty string.
 */
package com.taltato.schedule.ui.screen.home.search.function.jxglstu.courseSearch

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.res.painterResource
import com.taltato.schedule.R

@Composable
fun CourseSearchClassButton(myClass : String?, className : MutableState<String>){
    // The button shows as selected only when the state equals myClass. A null myClass never equals
    // the non-null state, so the grey button shows and clicking it changes nothing.
    if(myClass!=className.value){
        IconButton(
            onClick = {
                if(myClass!=null) className.value = myClass
            }
        ) {
            Icon(
                painterResource(id = R.drawable.class_icon_gray),
                contentDescription = null,
            )
        }
    }else{
        IconButton(
            onClick = {
                className.value = ""
            }
        ) {
            Icon(
                painterResource(id = R.drawable.class_icon),
                contentDescription = null,
            )
        }
    }

}
