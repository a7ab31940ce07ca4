/*
 * Holds composable lambdas passed as slot content: two icons drawn from drawable resources, a
 * padded label for a lazy list item and a label for a row.
 */
package com.taltato.schedule.ui.screen.home.search.function.huiXin.shower

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.taltato.schedule.R

val searchIcon :@Composable
    ()->Unit={
    Icon(painter = painterResource(id = R.drawable.search), contentDescription = "description")}

val backspaceIcon:@Composable ()->Unit={
    Icon(painter = painterResource(id = R.drawable.backspace), contentDescription ="description")}

/**
 * The LazyItemScope receiver means this lambda can only be invoked inside a lazy list item block.
 */
val selectPhoneNumberItem:@Composable LazyItemScope.()->Unit={
        Text(" 选取手机号", modifier = Modifier.padding(10.dp))}

/**
 * The RowScope receiver fits it to row-scoped slots, such as a Material button's content.
 */
val quickTopUpText:(@Composable RowScope.()->Unit) ={Text(text = "快速充值")}
