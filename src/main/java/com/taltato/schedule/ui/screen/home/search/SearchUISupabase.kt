/*
 * Composable wrapper that renders the Supabase composable from the my.supabase package.
 */
package com.taltato.schedule.ui.screen.home.search

import androidx.compose.runtime.Composable
import com.taltato.schedule.ui.screen.home.search.function.my.supabase.Supabase

@Composable
fun SearchUISupabase() {
    Supabase()
}
