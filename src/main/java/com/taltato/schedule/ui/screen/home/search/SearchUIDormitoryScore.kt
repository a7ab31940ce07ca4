/*
 * Composable wrapper that renders DormitoryScoreXuanCheng from the school dormitoryScore package,
 * passing no arguments.
 */
package com.taltato.schedule.ui.screen.home.search

import androidx.compose.runtime.Composable
import com.taltato.schedule.ui.screen.home.search.function.school.dormitoryScore.DormitoryScoreXuanCheng

@Composable
fun SearchUIDormitoryScore() {
    DormitoryScoreXuanCheng()
}
