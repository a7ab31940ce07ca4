package com.taltato.schedule.ui.component.network

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.talvevo.common.logic.state.NetworkUiState
import kotlinx.coroutines.launch

/**
 * One request's screen: a spinner (and [loadingTip]) while it runs, its error with a retry ([onReload]) when it fails,
 * [onEmpty] before any request and when the answer holds nothing, else [content].
 */
@Composable
fun <T> CommonNetworkScreen(
    uiState: NetworkUiState<T>,
    isFullScreen: Boolean = true,
    onReload: (suspend () -> Unit)?,
    onEmpty: (@Composable () -> Unit)? = null,
    loadingTip: (@Composable () -> Unit)? = null,
    content: @Composable () -> Unit
) {
    val scope = rememberCoroutineScope()
    val modifier = if (isFullScreen) Modifier.fillMaxSize() else Modifier.fillMaxWidth()
    when (uiState) {
        is NetworkUiState.Success -> if (isEmptyData(uiState.data)) onEmpty?.invoke() else content()
        NetworkUiState.Prepare -> onEmpty?.invoke()
        NetworkUiState.Loading -> Column(modifier, Arrangement.Center, Alignment.CenterHorizontally) {
            CircularProgressIndicator()
            loadingTip?.invoke()
        }
        is NetworkUiState.Error -> Column(modifier, Arrangement.Center, Alignment.CenterHorizontally) {
            Text("加载失败 ${uiState.code ?: ""} ${uiState.exception?.message ?: ""}".trim())
            if (onReload != null) TextButton(onClick = { scope.launch { onReload() } }) { Text("重试") }
        }
    }
}

/** Nothing to show: no data, an empty list or map, or a pair (key, data) whose data is empty. */
private fun isEmptyData(data: Any?): Boolean = when (data) {
    null -> true
    is Collection<*> -> data.isEmpty()
    is Map<*, *> -> data.isEmpty()
    is Pair<*, *> -> isEmptyData(data.second)
    else -> false
}
