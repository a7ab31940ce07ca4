/*
 * Pairs a text label with a float value as one data point.
 */
package com.taltato.schedule.ui.screen.card.count

data class RadarData(val label: String, val value: Float)
