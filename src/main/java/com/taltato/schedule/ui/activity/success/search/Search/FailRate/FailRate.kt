/*
 * Shows a list entry that opens a full-height bottom sheet where the user searches fail rates by
 * course name. The search goes through the view model, using a token read from shared preferences.
 * The sheet switches between a loading indicator and the result view. The search button first
 * resets the view model's fail-rate data, then attaches an observer that clears the loading flag
 * once the returned text contains a fixed marker. That observer is registered with observeForever,
 * so it is detached when the sheet leaves composition and re-attached on each search.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.FailRate

import android.os.Handler
import android.os.Looper
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Observer
import com.taltato.schedule.R
import com.taltato.schedule.ViewModel.LoginSuccessViewModel
import com.taltato.schedule.logic.utils.SharePrefs
import com.taltato.schedule.ui.UIUtils.LoadingUI
import com.taltato.schedule.ui.UIUtils.Round
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Sends a fail-rate search for the given course text and page, passing the page as a string along
 * with the value stored under TOKEN.
 */
fun Click(vm: LoginSuccessViewModel,input:String,page:Int){
    // The let block runs only when getString returns a non-null value.
    SharePrefs.prefs.getString("TOKEN","")?.let { vm.SearchFailRate(it,input,page.toString()) }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun FailRate(vm: LoginSuccessViewModel) {
    // skipPartiallyExpanded makes the sheet open straight to full height, with no half-expanded
    // step.
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    var showBottomSheet by remember { mutableStateOf(false) }
    var input by remember{ mutableStateOf("") }
    // Stays false until the first search, so neither the loader nor the results appear before the
    // user asks.
    val onclick = remember{ mutableStateOf(false)}
    val loading = remember{ mutableStateOf(false)}
    // Remembered so that the same observer instance is passed to both removeObserver and
    // observeForever across recompositions.
    val failRateObserver = remember {
        Observer<String> {
            // Only a response containing this marker ends loading. Any other text, including the
            // "{}" reset value, leaves the loader on screen.
            if(it.contains("操作成功")){
                loading.value = false
            }
        }
    }
    ListItem(
        headlineContent = { Text("挂科率查询") },
        leadingContent = {
            Icon(
                painter = painterResource(R.drawable.info),
                contentDescription = null,
            )
        },
        modifier = Modifier.clickable{ showBottomSheet = true}
    )
    if(showBottomSheet) {
        // Keyed on Unit, so it runs once when the sheet enters composition. Its onDispose fires
        // when the sheet is dismissed and detaches the forever-observer.
        DisposableEffect(Unit) {
            onDispose { vm.failRateData.removeObserver(failRateObserver) }
        }
        ModalBottomSheet(
            onDismissRequest = { showBottomSheet = false },
            sheetState = sheetState,
            shape = Round(sheetState = sheetState)
        ) {
            Scaffold(modifier = Modifier.fillMaxSize(),
                topBar = {
                    LargeTopAppBar(title = {
                        Text("挂科率查询")}
                    )
                }
            ) {
                 Column(
                     modifier= Modifier
                         .padding(it)
                         .fillMaxSize()
                ) {
                     Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                         TextField(value = input, onValueChange = {input = it}, modifier = Modifier
                             .weight(1f)
                             .padding(horizontal = 15.dp),shape = MaterialTheme.shapes.medium, singleLine = true, colors = TextFieldDefaults.textFieldColors(
                                 focusedIndicatorColor = Color.Transparent,
                                 unfocusedIndicatorColor = Color.Transparent
                             ),
                             label = {Text("课程名称")},
                             trailingIcon = {
                                 IconButton(onClick = {
                                     CoroutineScope(Job()).launch{
                                         // Reset old data and show loading before observing the new result
                                         async {
                                             // Every search from this button requests page 1, and
                                             // an empty field still sends a request.
                                             Click(vm,input,1)
                                             loading.value = true
                                             onclick.value = true
                                             // LiveData.setValue must run on the main thread, so
                                             // the reset is posted to the main looper instead of
                                             // set from this coroutine.
                                             Handler(Looper.getMainLooper()).post {
                                                 vm.failRateData.value = "{}"
                                             }
                                         }.await()
                                         // Starts only after the first block is awaited, so this
                                         // post is queued behind the reset post on the same main
                                         // looper and runs after it. observeForever then delivers
                                         // "{}" at once, which does not end loading.
                                         async {
                                             Handler(Looper.getMainLooper()).post {
                                                 // Removing before adding keeps this observer
                                                 // registered at most once, however many searches are
                                                 // made.
                                                 vm.failRateData.removeObserver(failRateObserver)
                                                 vm.failRateData.observeForever(failRateObserver)
                                             }
                                         }
                                     }
                                 }) {
                                     Icon(imageVector = Icons.Default.KeyboardArrowRight, contentDescription = "")
                                 }
                             })
                     }
                    Spacer(Modifier.height(10.dp))
                    // After the first search, loading chooses between the two animated blocks, so
                    // only one stays visible once the fades finish.
                    if(onclick.value){
                        AnimatedVisibility( visible = loading.value, enter = fadeIn(), exit = fadeOut()) {
                            LoadingUI()
                        }
                        AnimatedVisibility( visible = !loading.value, enter = fadeIn(), exit = fadeOut()) {
                           // Shown once the observer has seen the marker and set loading to false.
                           FailRateUI(vm)
                        }
                    }
                    Spacer(Modifier.height(30.dp))
                }
            }
        }
    }

}
