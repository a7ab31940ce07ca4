/*
 * Singleton callback for any () -> Unit slot; invoking it does nothing.
 */
package com.taltato.schedule.ui.Activity.card.function.main

object LimitRowEmptyAction : () -> Unit {
    override fun invoke() {
    }
}
