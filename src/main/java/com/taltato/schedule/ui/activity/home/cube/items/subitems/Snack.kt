/*
 * Immutable snack record; as a data class it gets value equality and copy.
 */
package com.taltato.schedule.ui.activity.home.cube.items.subitems

data class Snack(
    val name: String,
    val description: String,
    val image: Int
)
