/*
 * Renders one ProgramPartThree record as a clickable Material 3 card row in a lazy list. An
 * instance keeps the whole list, and each call with an index reads that record's term, credit and
 * department. The headline comes from ProgramUIInfo2Headline, and taps go to ProgramUIInfo2Click.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.Program

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ListItem
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.taltato.schedule.logic.datamodel.Jxglstu.ProgramPartThree
import com.taltato.schedule.ui.UIUtils.courseIcons

class ProgramUIInfo2Item(val searchList : List<ProgramPartThree>){
    @Composable
    operator fun invoke(scope: LazyItemScope, item :Int) {
        val elevation =
            CardDefaults.cardElevation(
                defaultElevation = 3.dp
            )
        Card (
            Modifier
                .fillMaxWidth()
                .padding(horizontal = 15.dp, vertical = 5.dp),
            shape = MaterialTheme.shapes.medium,
            elevation = elevation
        ){
            // Show the department without its full-width parenthesised suffix
            var depart = searchList[item].depart
            if(depart.contains("（")){
                // Cuts at the first full-width opening parenthesis, so "A（B）（C）" becomes "A".
                depart = depart.substringBefore("（")
            }
            // The icon uses the unshortened department, while the supporting text shows the
            // shortened one. Term 3 with credit 2 gives the overline "第3学期 | 学分 2".
            ListItem(
                headlineContent = { ProgramUIInfo2Headline(searchList, item = item) },
                modifier = Modifier.clickable(onClick = ProgramUIInfo2Click),
                overlineContent = { Text("第${searchList[item].term}学期 | 学分 " + searchList[item].credit ) },
                supportingContent = { Text(depart) },
                leadingContent = { courseIcons(searchList[item].depart) },
            )
        }
    }
}
