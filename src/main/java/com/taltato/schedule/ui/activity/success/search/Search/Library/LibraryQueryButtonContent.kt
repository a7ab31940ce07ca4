/*
 * Draws a search icon button that starts a library query when tapped. A tap saves the input under
 * the key "Query", sets onclick and loading to true, and overwrites vm.libraryData with a
 * placeholder JSON before querying. libraryQuery runs in a new coroutine and is awaited. After
 * that, an observer is registered on the main looper; it waits for libraryData to contain the
 * success text, then detaches itself and calls showLibraryResult with loading.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.Library

import android.os.Handler
import android.os.Looper
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Observer
import com.taltato.schedule.ViewModel.LoginSuccessViewModel
import com.taltato.schedule.logic.utils.SharePrefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

@Composable
fun LibraryQueryButtonContent(vm: LoginSuccessViewModel, input: MutableState<String>, onclick : MutableState<Boolean>, loading : MutableState<Boolean>, CommuityTOKEN : String) {
    IconButton(
        onClick = {
            SharePrefs.Save("Query", input.value)
            onclick.value = true
            loading.value = true
            // Reset to an empty result before the new query runs
            vm.libraryData.value = "{\n" +
                    "    \"total\":9,\n" +
                    "    \"content\":[\n" +
                    "        {\n" +
                    "            \"author\":\"\",\n" +
                    "            \"callNo\":\"\",\n" +
                    "            \"pubYear\":\"\",\n" +
                    "            \"publisher\":\"\",\n" +
                    "            \"title\":\"\"\n" +
                    "            }\n" +
                    "           ]\n" +
                    "}"
            CoroutineScope(Job()).launch {
                val one = async {
                    libraryQuery(CommuityTOKEN, vm, input)
                }
                // Awaiting here makes the observer registration below start only after
                // libraryQuery has returned.
                one.await()

                val two = async {
                    // Observe on the main thread and show the result once the query succeeded
                    Handler(Looper.getMainLooper()).post {
                        // LiveData's observeForever must be called on the main thread, so it is
                        // posted through a main-looper Handler instead of running in this
                        // coroutine.
                        vm.libraryData.observeForever(object : Observer<String> {
                          override fun onChanged(value: String) {
                            if (value.contains( "操作成功")){
                                // Removing itself on the first success value keeps later
                                // libraryData changes from calling showLibraryResult again.
                                vm.libraryData.removeObserver(this)
                                CoroutineScope(Job()).launch {
                                    showLibraryResult(loading, vm)
                                }
                            }
                          }
                        })
                    }
                }
            }
        }
    ){
        Icon(
            Icons.Filled.Search, contentDescription = null
        )
    }
}
