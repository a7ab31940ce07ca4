/*
 * Shows a row whose button flips `show`, and below it a column blurred by `blurSize` that holds
 * three tappable rows: a stored password, a password built from `chineseId`, and `identifyID`.
 * Each tap copies that row's value with ClipBoard.copy and confirms with MyToast. The button only
 * changes `show`, and the blur radius arrives as separate State, so the caller must derive
 * `blurSize` from `show` for the toggle to reveal anything.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.Person

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.material.icons.rounded.Login
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.unit.Dp
import com.taltato.schedule.logic.utils.ClipBoard
import com.taltato.schedule.logic.utils.SharePrefs
import com.taltato.schedule.ui.Activity.success.search.Search.LoginWeb.identifyID
import com.taltato.schedule.ui.UIUtils.MyToast

/**
 * Declared on ColumnScope so the toggle row and the blurred Column stack inside the caller's
 * column; a null `chineseId` leaves the derived-password row empty and inert.
 */
@Composable
private fun ColumnScope.PersonItemsColumnContent(

    show: MutableState<Boolean>,

    blurSize: State<Dp>,

    chineseId: String?

) {

    ListItem(

        headlineContent = {

            Text(text = "查看默认教务系统登录信息")

        },

        leadingContent = {

            Icon(Icons.Rounded.Login, contentDescription = "Localized description",)

        },

        trailingContent = {

            FilledTonalIconButton(

                onClick = {

                    show.value = !show.value

                },

            ) {

                // The icon follows `show`: VisibilityOff while it is true, Visibility otherwise,
                // so each tap swaps the icon.
                Icon(

                    imageVector = if (show.value) Icons.Filled.VisibilityOff else Icons.Filled.Visibility,

                    contentDescription = ""

                )

            }

        }

    )

    // `blurSize.value` is read during composition, so when the caller changes that state this
    // column recomposes with the new radius.
    Column(

        modifier = Modifier

            .blur(blurSize.value),

        verticalArrangement = Arrangement.Top,

        horizontalAlignment = Alignment.Start,

    ) {

        ListItem(

            headlineContent = {

                Text(

                    text = "默认教务系统登录密码",

                )

            },

            modifier = Modifier.clickable {

                // The "Password" preference is read at tap time rather than at composition; a
                // missing key copies the "" default. The headline shows only a label, never the
                // value.
                ClipBoard.copy(SharePrefs.prefs.getString("Password", ""))

                MyToast("已复制到剪切板")

            },

            overlineContent = {

                Text(text = "管理员权限")

            }

        )

        // 密码格式：固定前缀加身份证号后六位

        ListItem(

            headlineContent = {

                if (chineseId != null) {

                    // For an id ending in 123456, this shows the fixed prefix followed by 123456;
                    // an id shorter than six characters is used whole.
                    Text(

                        text = "Hfut@#$%" + chineseId.takeLast(6),

                    )

                }

            },

            modifier = Modifier.clickable {

                // This repeats the headline's null check, so with no id a tap copies nothing and
                // shows no toast.
                if (chineseId != null) {

                    ClipBoard.copy("Hfut@#$%" + chineseId.takeLast(6))

                    MyToast("已复制到剪切板")

                }

            },

            overlineContent = {

                Text(text = "密码格式")

            }

        )

        ListItem(

            headlineContent = {

                Text(

                    text = identifyID,

                )

            },

            modifier = Modifier.clickable {

                // The same `identifyID` value that the headline displays is copied here.
                ClipBoard.copy(identifyID)

                MyToast("已复制到剪切板")

            },

            overlineContent = {

                Text(text = "WebVPN登录名")

            }

        )

    }

}
