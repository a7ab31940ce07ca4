/*
 * Shows the student info from vm.studentInfo: a header with the destination title and the refresh
 * action, then, on Success, a name row with photo, the contact rows and a link to the classmates.
 * Refresh needs the login cookie; without it studentInfo becomes Error, with it RefreshPersonInfo
 * and then RefreshPersonPhoto run in one coroutine. The photo is not part of the state: it is
 * decoded from a Base64 string in SharedPrefs under "photo", read again whenever the state object
 * changes.
 */
package com.taltato.schedule.ui.screen.home.search.function.jxglstu.person

import android.graphics.BitmapFactory
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.kyant.backdrop.backdrops.rememberLayerBackdrop
import com.taltato.schedule.R
import com.taltato.schedule.logic.util.storage.kv.SharedPrefs
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.taltato.schedule.ui.nav.destination.ClassmatesDestination
import com.taltato.schedule.ui.nav.destination.PersonInfoDestination
import com.taltato.schedule.viewmodel.network.NetWorkViewModel
import com.talvevo.common.logic.state.NetworkUiState
import com.talvevo.common.ui.component.status.LoadingUI
import com.talvevo.common.ui.style.APP_HORIZONTAL_DP
import com.talvevo.navigation.util.localNavController
import kotlinx.coroutines.launch
import java.util.Base64

/**
 * 个人信息：the teaching system's student info page (name, number, major, contacts) and photo,
 * refreshed from the top bar; a row opens the classmates.
 */
@Composable
fun PersonScreen(vm: NetWorkViewModel) {
    val nav = localNavController.current
    val state by vm.studentInfo.state.collectAsState()
    val scope = rememberCoroutineScope()
    val backdrop = rememberLayerBackdrop()
    // A plain lambda that launches and returns the Job; the remembered scope cancels it when the
    // screen leaves composition.
    val refresh = {
        scope.launch {
            val cookie = (vm.jxglstuCookie.state.value as? NetworkUiState.Success)?.data
            // Without a Success cookie the screen shows its error line rather than loading on.
            if (cookie == null) vm.studentInfo.emitError(java.io.IOException("not logged in"), null)
            else {
                // Info first; the photo step starts once the info step's call has returned.
                RefreshPersonInfo(vm, cookie)()
                RefreshPersonPhoto(vm, cookie)()
            }
        }
    }
    // Refreshes on entry only when no Success is held, so a screen reopened after a load shows the
    // kept data without a new request.
    LaunchedEffect(Unit) { if (state !is NetworkUiState.Success) refresh() }
    Column(Modifier.fillMaxSize().statusBarsPadding().verticalScroll(rememberScrollState())) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(PersonInfoDestination.title.asString(), Modifier.padding(APP_HORIZONTAL_DP).weight(1f), style = MaterialTheme.typography.titleLarge)
            with(PersonScreenTopBarAction(refresh, backdrop)) { invoke() }
        }
        // Every state other than Success and Error, the one before the first load included, shows
        // the loading view.
        when (val s = state) {
            is NetworkUiState.Success -> {
                // Keyed on s, so a new Success reloads it; a missing entry, or bytes BitmapFactory
                // can't decode, leave it null and the person icon shows.
                val photo = remember(s) {
                    SharedPrefs.prefs.getString("photo", null)?.let { Base64.getDecoder().decode(it) }
                        ?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
                }
                // A missing 姓名 reads 未知; a missing 学号 or 专业 is blank, leaving the two spaces
                // between them.
                TransplantListItem(
                    headlineContent = { Text(s.data["姓名"] ?: "未知") },
                    supportingContent = { Text((s.data["学号"] ?: "") + "  " + (s.data["专业"] ?: "")) },
                    leadingContent = {
                        if (photo != null) Image(photo.asImageBitmap(), null, Modifier.size(48.dp))
                        else Icon(painterResource(R.drawable.person), null)
                    }
                )
                // PersonInfo.of picks its labelled fields from the same map; the result is invoked
                // at once to draw the rows.
                PersonItemsInfoContent(PersonInfo.of(s.data))()
                TransplantListItem(
                    headlineContent = { Text(ClassmatesDestination.title.asString()) },
                    leadingContent = { Icon(painterResource(ClassmatesDestination.icon), null) },
                    modifier = Modifier.clickable { nav.push(ClassmatesDestination) }
                )
            }
            is NetworkUiState.Error -> Text("网络错误，请稍后重试", Modifier.padding(APP_HORIZONTAL_DP))
            else -> LoadingUI()
        }
    }
}
