package com.taltato.schedule.ui.screen.home.cube.sub

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.background
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.glance.appwidget.updateAll
import com.taltato.schedule.logic.util.storage.kv.DataStoreManager
import com.taltato.schedule.receiver.widget.focus.FocusWidget
import com.taltato.schedule.ui.model.choice.GradeAutoCheckMode
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import com.taltato.schedule.logic.util.storage.DataStoreManager as Storage

/* The focus card settings are kept in the app's DataStore under the key each row names. */

internal fun readBoolean(key: String, default: Boolean): Flow<Boolean> = Storage.data.map { it[booleanPreferencesKey(key)] ?: default }

internal fun readInt(key: String, default: Int): Flow<Int> = Storage.data.map { it[intPreferencesKey(key)] ?: default }

internal suspend fun saveBoolean(key: String, value: Boolean) {
    Storage.dataStore.edit { it[booleanPreferencesKey(key)] = value }
}

internal suspend fun saveInt(key: String, value: Int) {
    Storage.dataStore.edit { it[intPreferencesKey(key)] = value }
}

/** The mode that RefreshGradeCount reads (DataStoreManager.enableShowFocusGrade) */
internal suspend fun saveGradeAutoCheckMode(mode: GradeAutoCheckMode) = DataStoreManager.saveEnableShowFocusGrade(mode.code)

/** Redraws the focus widgets placed on the home screen with the settings as they now stand. */
internal suspend fun focusWidgetSettingsAction(context: Context) = FocusWidget().updateAll(context)

/** A list item's leading content, held to the top of the row */
@Composable
internal fun StartFromTop(content: @Composable () -> Unit) = Box(contentAlignment = Alignment.TopStart) { content() }

/** A list item's trailing content, held to the top of the row */
@Composable
internal fun EndFromTop(content: @Composable () -> Unit) = Box(contentAlignment = Alignment.TopEnd) { content() }

/** A text button whose centred line under the text marks it chosen */
@Composable
internal fun TextButtonWithUnderlineCenter(text: String, selected: Boolean, onClick: () -> Unit, modifier: Modifier = Modifier) {
    TextButton(onClick = onClick, modifier = modifier) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            Text(text, color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurfaceVariant)
            Box(Modifier.width(24.dp).height(2.dp).background(if (selected) MaterialTheme.colorScheme.primary else Color.Transparent))
        }
    }
}
