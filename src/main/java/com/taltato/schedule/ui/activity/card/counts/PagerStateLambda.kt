/*
 * Stateless provider that returns the constant 4 on every call.
 */
package com.taltato.schedule.ui.Activity.card.counts

internal object PagerStateLambda : () -> Int {
    override fun invoke(): Int = 4
}
