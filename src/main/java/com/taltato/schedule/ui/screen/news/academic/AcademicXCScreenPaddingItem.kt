/*
 * Renders only PaddingForPageControllerButton as a lazy-list item; as a LazyItemScope extension,
 * it is callable only inside a lazy list's item block.
 */
package com.taltato.schedule.ui.screen.news.academic

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.taltato.schedule.ui.component.screen.PaddingForPageControllerButton

@Composable
fun LazyItemScope.AcademicXCScreenPaddingItem() {
    PaddingForPageControllerButton()
}
