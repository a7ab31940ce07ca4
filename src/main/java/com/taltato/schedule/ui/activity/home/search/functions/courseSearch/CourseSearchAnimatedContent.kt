/*
 * Renders the input area of a course search: fields for a course code and a course name, a
 * teaching-class field with a one-tap suggestion, and a search button. The class keeps no state of
 * its own. Every field value, the loading and click flags, the semester and the search visibility
 * are MutableState holders supplied by the caller, so edits made here are visible to the caller
 * and the other way round. The text fields write into those holders on every keystroke. The button
 * passes all seven holders, together with the view model and the cookie, to refresh.
 */
package com.taltato.schedule.ui.activity.home.search.functions.courseSearch

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.unit.dp

import com.taltato.schedule.ui.activity.home.search.functions.person.getPersonInfo
import com.taltato.schedule.ui.utils.style.textFiledTransplant
import com.taltato.schedule.viewmodel.NetWorkViewModel

// Search fields and the search button shown inside the course search AnimatedVisibility.
class CourseSearchAnimatedContent(
    private val courseId: MutableState<String>,
    private val courseName: MutableState<String>,
    private val vm: NetWorkViewModel,
    private val cookie: String,
    private val className: MutableState<String>,
    private val loading: MutableState<Boolean>,
    private val onclick: MutableState<Boolean>,
    private val semester: MutableIntState,
    private val showSearch: MutableState<Boolean>
) {

    /**
     * Declared as the invoke operator so that an instance can be called like a composable
     * function, using the AnimatedVisibilityScope of the enclosing AnimatedVisibility.
     */
    @Composable
    operator fun invoke(
        scope: AnimatedVisibilityScope,
    ) {
        // Makes the AnimatedVisibilityScope the receiver for the whole body, so that its scope
        // members can be reached from inside the layout.
        with(scope) {
            // Stacks two rows, each followed by a 6 dp spacer. Both rows use full width with 12 dp
            // of side padding. Each row splits its two children equally with weight 0.5f, so each
            // child gets half of the width left after padding.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                content = {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 12.dp, vertical = 0.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top,
                        content = {
                            TextField(
                                value = courseId.value,
                                onValueChange = { newText ->
                                    courseId.value = newText
                                },
                                modifier = Modifier
                                    .weight(0.5f)
                                    .padding(horizontal = 3.dp, vertical = 0.dp),
                                label = { Text("课程代码") },
                                trailingIcon = if (courseId.value == "") {
                                    {
                                        // The info icon is shown only while the course code is an
                                        // empty string. The trailing icon is chosen again on each
                                        // recomposition, so it reacts to every change in courseId.
                                        Icon(
                                            painter = rememberVectorPainter(image = Icons.Filled.Info),
                                            contentDescription = null,
                                            modifier = Modifier.clickable {
                                                // Tapping the icon fills the field with a fixed
                                                // sample text. The value is then non-empty, so the
                                                // next recomposition takes the null branch below and
                                                // the icon disappears until the field is cleared
                                                // again.
                                                courseId.value = "inputinput练习 course-id"
                                            },
                                        )
                                    }
                                } else {
                                    // Passing null leaves the trailing slot empty, so a field that
                                    // holds text shows no icon.
                                    null
                                },
                                singleLine = true,
                                shape = MaterialTheme.shapes.medium,
                                colors = textFiledTransplant(),
                            )
                            TextField(
                                value = courseName.value,
                                onValueChange = { newText ->
                                    courseName.value = newText
                                },
                                modifier = Modifier
                                    .weight(0.5f)
                                    .padding(horizontal = 3.dp, vertical = 0.dp),
                                label = { Text("课程名称") },
                                trailingIcon = if (courseName.value == "") {
                                    {
                                        // Works the same way as the course code icon. It appears
                                        // only while courseName is empty, and it hides itself once
                                        // a tap has filled the field.
                                        Icon(
                                            painter = rememberVectorPainter(image = Icons.Filled.Info),
                                            contentDescription = null,
                                            modifier = Modifier.clickable {
                                                // Writes a fixed sample name into the shared
                                                // courseName state. Any value set here is what the
                                                // search button later passes to refresh.
                                                courseName.value = "input练习 course-name"
                                            },
                                        )
                                    }
                                } else {
                                    // With text present, the name field has no trailing icon.
                                    null
                                },
                                singleLine = true,
                                shape = MaterialTheme.shapes.medium,
                                colors = textFiledTransplant(),
                            )
                        },
                    )
                    Spacer(
                        modifier = Modifier.height(6.dp),
                    )
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 12.dp, vertical = 0.dp),
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.Top,
                        content = {
                            val classes = getPersonInfo().classes
                            TextField(
                                value = className.value,
                                onValueChange = { newText ->
                                    className.value = newText
                                },
                                modifier = Modifier
                                    .weight(0.5f)
                                    .padding(horizontal = 3.dp, vertical = 0.dp),
                                trailingIcon = @Composable {
                                    // Unlike the two fields above, this trailing content is not
                                    // conditional. The suggestion is shown whether className is
                                    // empty or not. The classes string it shows is read from
                                    // getPersonInfo() in the row above, and that read happens
                                    // again each time the row recomposes.
                                    Box {
                                        // A DropdownMenuItem is used here on its own, with no
                                        // DropdownMenu around it, so it acts only as a tappable
                                        // label. Its onClick replaces the whole className value
                                        // with classes and discards anything the user typed. For
                                        // example, typed text "A1" becomes exactly the classes
                                        // string.
                                        DropdownMenuItem(
                                            text = @Composable {
                                                // Shows the same classes string that onClick copies,
                                                // so the label always matches the value a tap will
                                                // set.
                                                Text(text = classes)
                                            },
                                            onClick = {
                                                className.value = classes
                                            },
                                        )
                                    }
                                },
                                label = { Text("教学班") },
                                singleLine = true,
                                shape = MaterialTheme.shapes.medium,
                                colors = textFiledTransplant(),
                            )
                            FilledTonalIconButton(
                                onClick = {
                                    refresh(
                                        vm,
                                        loading,
                                        onclick,
                                        cookie,
                                        semester,
                                        className,
                                        courseName,
                                        courseId,
                                        showSearch,
                                    )
                                },
                                modifier = Modifier
                                    .weight(0.5f)
                                    .height(height = 56.dp)
                                    .padding(horizontal = 3.dp, vertical = 0.dp),
                                shape = MaterialTheme.shapes.medium,
                                content = {
                                    Icon(Icons.Filled.Search, contentDescription = null)
                                },
                            )
                        },
                    )
                    Spacer(
                        modifier = Modifier.height(6.dp),
                    )
                },
            )
        }
    }
}
