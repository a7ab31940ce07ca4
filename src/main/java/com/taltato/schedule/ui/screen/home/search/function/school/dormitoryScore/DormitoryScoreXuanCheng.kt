/*
 * Shows the dormitory hygiene entry as a list card that opens the dormitory screen by pushing its
 * destination onto the navigation controller from the composition.
 */
package com.taltato.schedule.ui.screen.home.search.function.school.dormitoryScore

import androidx.compose.foundation.clickable
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import com.taltato.schedule.R
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.taltato.schedule.ui.nav.destination.DormitoryDestination
import com.talvevo.navigation.util.localNavController

/** The dormitory hygiene card of the 查询中心 tab: a tap opens [DormitoryDestination]. */
@Composable
fun DormitoryScoreXuanCheng() {
    // The controller is read from the composition local while composing, so the click lambda below
    // uses that same instance.
    val nav = localNavController.current
    TransplantListItem(
        headlineContent = { Text("寝室卫生") },
        leadingContent = { Icon(painterResource(R.drawable.bed), null) },
        modifier = Modifier.clickable { nav.push(DormitoryDestination) }
    )
}
