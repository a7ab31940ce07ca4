/*
 * Holds the texts and icons of the sports sheet's two rows as top-level composable lambdas, which
 * sportsSheetContent passes as row slots.
 */
package com.taltato.schedule.ui.screen.home.search.function.sport.lepao

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.taltato.schedule.R

/** The texts and icons of the sports sheet's two rows (sportsSheetContent). */
internal val sportsAppLabel: @Composable () -> Unit = { Text("云运动") }
internal val sportsAppForwardIcon: @Composable () -> Unit = { Icon(painterResource(R.drawable.arrow_forward), null) }
internal val sportsPlatformLabel: @Composable () -> Unit = { Text("体育平台") }
/**
 * Display text only; the page the row opens is set in sportsSheetContent, so a change of host has
 * to be made in both places.
 */
internal val sportsPlatformUrlLabel: @Composable () -> Unit = { Text("bdlp.hfut.edu.cn") }
internal val sportsPlatformForwardIcon: @Composable () -> Unit = { Icon(painterResource(R.drawable.arrow_forward), null) }
internal val netIcon: @Composable () -> Unit = { Icon(painterResource(R.drawable.net), null) }
