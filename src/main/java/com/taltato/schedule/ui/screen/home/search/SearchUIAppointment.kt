/*
 * Composable wrapper that renders the community Appointment composable, adding no parameters or
 * state.
 */
package com.taltato.schedule.ui.screen.home.search

import androidx.compose.runtime.Composable
import com.taltato.schedule.ui.screen.home.search.function.community.appointment.Appointment

@Composable
fun SearchUIAppointment() {
    Appointment()
}
