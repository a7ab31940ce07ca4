/*
 * One bottom text button; a null clickable draws it non-interactive in onSurface.
 */
package com.taltato.schedule.ui.component.button

data class CardBottomButton(
    val text: String,
    val show: Boolean = true,
    val errorColor: Boolean = false,
    val clickable: (() -> Unit)? = null
)
