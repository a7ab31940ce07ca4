/*
 * Builds the focus card settings page. Eight values are read as Compose state: seven through the
 * key-based readBoolean and readInt helpers, and the grade mode through DataStoreManager. All
 * eight are handed together to FocusCardSettingsRows, which draws the rows. A second section
 * passes the scope, the context and a count of placed focus widgets to FocusWidgetSettingsCard.
 */
package com.taltato.schedule.ui.screen.home.cube.screen

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.produceState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalContext
import com.taltato.schedule.logic.util.storage.kv.DataStoreManager
import com.taltato.schedule.receiver.widget.focus.hasFocusWidget
import com.taltato.schedule.ui.component.container.CustomCard
import com.taltato.schedule.ui.component.text.DividerTextExpandedWith
import com.taltato.schedule.ui.screen.home.cube.SettingsPage
import com.taltato.schedule.ui.screen.home.cube.sub.FocusCardSettingsRows
import com.taltato.schedule.ui.screen.home.cube.sub.FocusWidgetSettingsCard
import com.taltato.schedule.ui.screen.home.cube.sub.readBoolean
import com.taltato.schedule.ui.screen.home.cube.sub.readInt

/** Focus card settings: what the focus tab shows, and the focus widgets on the home screen. */
@Composable
fun FocusCardSettingsScreen() {
    val scope = rememberCoroutineScope()
    val context = LocalContext.current
    // Each state follows the key its row saves under
    val schoolCard = readBoolean("enableShowFocusSchoolCard", true).collectAsState(true)
    val today = readBoolean("enableShowFocusToday", true).collectAsState(true)
    // The quick button is kept as an Int under its key and reads 0 until one is stored.
    val quickButton = readInt("focus_school_card_quick_button", 0).collectAsState(0)
    val electric = readBoolean("electric_focus", true).collectAsState(true)
    val electricHefei = readBoolean("electric_use_hefei", false).collectAsState(false)
    // The grade row takes a mode code rather than a flag, starting at 0 until the store answers.
    val grade = DataStoreManager.enableShowFocusGrade.collectAsState(0)
    val schoolNet = readBoolean("enableShowFocusSchoolNet", true).collectAsState(true)
    val weatherWarn = readBoolean("enableShowFocusWeatherWarn", true).collectAsState(true)
    // produceState starts at 0 and is replaced once hasFocusWidget returns. With no keys it runs
    // once while the screen stays composed, so a widget added while the page is open is not
    // counted.
    val focusWidgetCount = produceState(0) { value = hasFocusWidget(context) }
    SettingsPage("专注卡设置") {
        DividerTextExpandedWith("聚焦") {
            CustomCard(color = MaterialTheme.colorScheme.surface) {
                FocusCardSettingsRows(schoolCard, today, quickButton, electric, electricHefei, grade, schoolNet, weatherWarn)
            }
        }
        DividerTextExpandedWith("桌面小部件") {
            FocusWidgetSettingsCard(scope, context, focusWidgetCount)()
        }
    }
}
