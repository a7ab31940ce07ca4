package com.taltato.schedule.ui.screen.home.search.function.jxglstu.person

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.taltato.schedule.ui.component.container.TransplantListItem
import com.taltato.schedule.ui.nav.destination.PersonInfoDestination
import com.talvevo.common.ui.component.text.ScrollText
import com.talvevo.navigation.util.localNavController

/** 个人信息：the card of the functions list; a tap opens the student's info. */
@Composable
fun PersonUI() {
    val nav = localNavController.current
    TransplantListItem(
        headlineContent = PersonComposableSingletons.personInfoTitle,
        leadingContent = PersonComposableSingletons.personInfoIcon,
        modifier = Modifier.clickable { nav.push(PersonInfoDestination) }
    )
}

/** The card's title, the destination's own. */
@Composable
fun PersonLambda1() = ScrollText(PersonInfoDestination.title.asString())
