/*
 * Holds a card bottom button's label, visibility flag and optional click action.
 */
package com.taltato.schedule.ui.component.container

data class CardBottomButton(val text: String,val show:Boolean = true, val clickable: (() -> Unit)? = null)
