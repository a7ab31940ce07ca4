/*
 * Shows one list row with a person icon. Tapping it calls Login, which starts LoginActivity from
 * MyApplication.context rather than from a composable's own context.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.More

import android.content.Intent
import androidx.compose.foundation.clickable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.taltato.schedule.App.MyApplication
import com.taltato.schedule.activity.LoginActivity

@Composable
fun More(){
    ListItem(
        headlineContent = {
                          Text(text = "   登录")
        },
        modifier = Modifier.clickable {
            Login()
        },
        overlineContent = {
            Text(text = "   更多")
        },
        leadingContent = {
            Icon(imageVector = Icons.Rounded.Person, contentDescription = null)
        }
    )
}
fun Login(){
val intent = Intent(MyApplication.context, LoginActivity::class.java)
// Starting an activity from a context that is not an Activity requires FLAG_ACTIVITY_NEW_TASK, so
// this flag keeps the launch valid whatever MyApplication.context holds.
intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
// LoginActivity receives the "nologin" extra as false on every launch from this row.
intent.putExtra("nologin", false)
MyApplication.context.startActivity(intent)
}
