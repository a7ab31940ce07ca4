/*
 * Renders a collapsible personal-information card. Its header shows a person icon and, when the
 * person's start and end dates are present, a percentage computed by GetDate.getPercent. Tapping
 * the header toggles an expansion flag that is persisted under "expandPerson". While expanded, the
 * card calls getUserInfo, which combines the shared personInfo with the current date and time, the
 * app version, the device model and the SDK level into a UserInfo. That UserInfo is shown as
 * selectable text.
 */
package com.taltato.schedule.ui.Activity.success.cube.Settings.Items

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.selection.SelectionContainer
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.dp
import com.taltato.schedule.logic.datamodel.UserInfo
import com.taltato.schedule.logic.utils.APPVersion
import com.taltato.schedule.logic.utils.AndroidVersion
import com.taltato.schedule.logic.utils.GetDate
import com.taltato.schedule.logic.utils.ReservDecimal
import com.taltato.schedule.logic.utils.SharePrefs
import com.taltato.schedule.ui.Activity.success.search.Search.Person.personInfo

@Composable
fun PersonPart(){
    // Starts from the stored "expandPerson" flag, defaulting to collapsed, so the card reopens in
    // the state the user left it. remember keeps the flag across recompositions.
    val expandItems = remember { mutableStateOf(SharePrefs.prefs.getBoolean("expandPerson",false)) }
    // Both dates are read from personInfo on each composition. The trailing text below requires
    // both to be non-null and non-empty before calling getPercent; otherwise nothing is shown.
    val startDate = personInfo.startDate
    val endDate = personInfo.endDate
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.Top){
            Column(verticalArrangement = Arrangement.Top,horizontalAlignment = Alignment.Start){
                Card(modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 15.dp, vertical = 5.dp), shape = MaterialTheme.shapes.medium, colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer), elevation = CardDefaults.cardElevation(defaultElevation = 3.dp)) {
                    // The flag is flipped first and saved afterwards, so the stored value always
                    // equals the newly shown state. Saving before the toggle would persist the old
                    // state.
                    ListItem(headlineContent = { Text(text = "个人信息")}, modifier = Modifier.clickable { expandItems.value = !expandItems.value;
                        SharePrefs.SaveBoolean("expandPerson",true,expandItems.value)
                    }, leadingContent = {
                        Icon(
                            imageVector = Icons.Filled.Person,
                            contentDescription = "Localized description"
                        )
                    },
                        trailingContent = {
                            if(startDate!=null && endDate!=null && startDate.isNotEmpty() && endDate.isNotEmpty()) Text("已陪伴 " + ReservDecimal.reservDecimal(GetDate.getPercent(startDate,endDate),1) + "%")
                        },
                        colors = ListItemDefaults.colors(containerColor = Color.Transparent), tonalElevation = 0.dp, shadowElevation = 0.dp)
                    // On enter, the content slides down from 40 px above, grows from the top edge,
                    // scales from top-centre and fades in from 30% opacity. On exit, it slides,
                    // shrinks and fades out while scaling up to 1.2x.
                    AnimatedVisibility(
                        visible = expandItems.value,
                        enter = slideInVertically(initialOffsetY = { -40 }) + expandVertically(expandFrom = Alignment.Top) + scaleIn(transformOrigin = TransformOrigin(0.5f, 0f)) + fadeIn(initialAlpha = 0.3f),
                        exit = slideOutVertically() + shrinkVertically() + fadeOut() + scaleOut(targetScale = 1.2f)
                    ) {
                        Column(verticalArrangement = Arrangement.Top,horizontalAlignment = Alignment.CenterHorizontally){
                            Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically){
                                // This runs only while the expanded content is composed. The
                                // displayed time is therefore taken when the card is opened or
                                // recomposed, not when the screen first loads.
                                val userInfo = getUserInfo()
                                Column(modifier = Modifier.weight(1f).wrapContentHeight().padding(horizontal = 15.dp, vertical = 5.dp),horizontalAlignment = Alignment.CenterHorizontally) {
                                    OutlinedCard {
                                        // Wrapping the text in SelectionContainer lets the user
                                        // select and copy the user details.
                                        SelectionContainer {
                                            Column(modifier = Modifier.padding(10.dp)) {
                                                Text(text = "${userInfo.name}  ${userInfo.username}")
                                                // time holds the combined date-and-time string built
                                                // in getUserInfo.
                                                Text(text = "${userInfo.time}")
                                                Text(text = "${userInfo.version}  ${userInfo.model}")
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }

    }
}
@Composable
fun TimesUI(){
}
/**
 * Builds a fresh UserInfo snapshot on each call from global helpers and personInfo. It has no
 * caching, so every call reflects the clock at that moment.
 */
fun getUserInfo(): UserInfo {
    val date = GetDate.date_yyyy_MM_dd
    // Seconds are always written as "00". For example, if the helpers return "09" and "05", the
    // result is "09:05:00".
    val time = "${GetDate.formattedTime_Hour}${":"}${GetDate.formattedTime_Minute}${":"}${"00"}"
    val version = APPVersion.versionName
    val model = android.os.Build.MODEL
    val androidVersion = AndroidVersion.sdkInt
    // The arguments are positional and must match UserInfo's constructor order. The date and time
    // are joined with a single space. androidVersion is passed in, but PersonPart does not display
    // it.
    return UserInfo(personInfo.name, personInfo.username, "$date $time", version, model, androidVersion)
}
