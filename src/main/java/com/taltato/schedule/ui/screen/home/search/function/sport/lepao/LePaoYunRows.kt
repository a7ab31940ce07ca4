package com.taltato.schedule.ui.screen.home.search.function.sport.lepao

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.taltato.schedule.R

/** The texts and icons of the sports sheet's two rows (lambda1625535417). */
internal val lambda1077599420: @Composable () -> Unit = { Text("云运动") }
internal val lambda1925568193: @Composable () -> Unit = { Icon(painterResource(R.drawable.arrow_forward), null) }
internal val lambda1189772699: @Composable () -> Unit = { Text("体育平台") }
internal val lambda1131790426: @Composable () -> Unit = { Text("bdlp.hfut.edu.cn") }
internal val lambda1015825880: @Composable () -> Unit = { Icon(painterResource(R.drawable.arrow_forward), null) }
internal val lambda957843607: @Composable () -> Unit = { Icon(painterResource(R.drawable.net), null) }
