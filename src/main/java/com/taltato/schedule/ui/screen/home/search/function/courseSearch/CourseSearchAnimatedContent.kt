/*
 * A course search form, shown inside an animated container. The user types a course number and a
 * course name, and enters a class name or fills it in from the user's own class. A search button
 * then passes everything to `refresh`. Every input lives in a `MutableState` owned by the caller,
 * so each keystroke or clear writes straight back to that state. `refresh` therefore sees the
 * latest values when the button is pressed.
 */
package com.taltato.schedule.ui.screen.home.search.function.courseSearch

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.taltato.schedule.ui.screen.home.search.function.person.personInfo
import com.taltato.schedule.ui.style.textFiledTransplant
import com.taltato.schedule.viewmodel.network.NetWorkViewModel

/**
 * Holds only references to caller-owned states, the view model and the cookie. Creating a new
 * instance on each recomposition loses no input.
 */
internal class CourseSearchAnimatedContent(
    private val courseIdState: MutableState<String>,
    private val courseNameState: MutableState<String>,
    private val vm: NetWorkViewModel,
    private val cookie: String,
    private val classNameState: MutableState<String>,
    private val loadingState: MutableState<Boolean>,
    private val onclickState: MutableState<Boolean>,
    private val semesterState: MutableIntState,
    private val showSearchState: MutableState<Boolean>,
) {
    @Composable
    fun AnimatedVisibilityScope.Content() {
        Column {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 12.dp, vertical = 0.dp), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top
            ) {
                // The delegated `var` reads and writes through `courseIdState`. Assigning `it` in
                // `onValueChange` updates the caller's state, and the resulting recomposition
                // shows the new text.
                var courseId by courseIdState
                TextField(value = courseId,
                    onValueChange = {courseId = it},
                    modifier = Modifier
                        .weight(0.5f)
                        .padding(horizontal = 3.dp, vertical = 0.dp), readOnly = false,
                    label = {
                            Text(text = "课程编号")
                    }, trailingIcon = if (courseId != ""){
                        {
                            // This clear button exists only while the field is non-empty;
                            // otherwise `trailingIcon` is null and the icon slot is dropped.
                            // Setting the value to "" makes the next recomposition remove the
                            // button again.
                            IconButton(onClick = { courseIdState.value = "" }) {
                                Icon(imageVector = Icons.Rounded.Close, contentDescription = null)
                            }
                        }
                    } else null,
                    isError = false, singleLine = true, shape = MaterialTheme.shapes.medium,
                    colors = textFiledTransplant(false)
                )
                // Course name follows the same pattern as course number: a two-way binding through
                // the delegate and a clear button shown only when there is text.
                var courseName by courseNameState
                TextField(value = courseName,
                    onValueChange = {courseName = it},
                    modifier = Modifier
                        .weight(0.5f)
                        .padding(horizontal = 3.dp, vertical = 0.dp),
                    label = {Text(text = "课程名称")}, trailingIcon = if (courseName != ""){
                        {
                            IconButton(onClick = { courseNameState.value = "" }) {
                                Icon(imageVector = Icons.Rounded.Close, contentDescription = null)
                            }
                        }
                    } else null, readOnly = false, isError = false, singleLine = true,
                    shape = MaterialTheme.shapes.medium, colors = textFiledTransplant(false)
                )
            }
            // Vertical gap between the course row and the class/search row.
            Spacer(modifier = Modifier.height(6.dp))
            Row(Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 0.dp), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top) {
                // Read once per composition from the shared `personInfo`. The chip both displays
                // this value and copies it into the class field when clicked.
                val classes = personInfo.classes
                var className by classNameState

                // Unlike the two fields above, this trailing slot is never null, so the chip is
                // shown even when the field is empty or already holds the same class.
                TextField(value = className,
                    onValueChange = {className = it},
                    modifier = Modifier.weight(0.5f).padding(horizontal = 3.dp, vertical = 0.dp),
                    shape = MaterialTheme.shapes.medium,
                    colors = textFiledTransplant(false),
                    label = {Text("班级名称")},
                    trailingIcon = {
                        // Offers the user's own class as a quick fill-in
                        FilterChip(
                            modifier = Modifier.padding(horizontal = 4.dp),
                            selected = false,
                            onClick = { classNameState.value = classes },
                            label = {
                                Text(text = classes)
                            }
                        )
                    },
                    isError = false,readOnly = false, singleLine = true)

                // Weights of 0.5 on this button and the class field split the row evenly. A height
                // of 56.dp matches the minimum height of a Material 3 `TextField`, keeping the
                // button level with the field. On click, all state holders are handed to
                // `refresh`, which reads their current values at click time rather than values
                // captured during composition.
                FilledTonalIconButton(modifier = Modifier
                    .weight(0.5f)
                    .height(56.dp)
                    .padding(horizontal = 3.dp, vertical = 0.dp),
                    shape = MaterialTheme.shapes.medium,
                    onClick = {
                        refresh(vm,loadingState,onclickState,cookie,semesterState,classNameState,courseNameState,courseIdState,showSearchState)
                    }) {
                    Icon(imageVector = Icons.Rounded.Search, contentDescription = null)
                }
            }
            // Trailing gap below the form, separating it from whatever follows in the enclosing
            // layout.
            Spacer(modifier = Modifier.height(6.dp))
        }
    }
}
