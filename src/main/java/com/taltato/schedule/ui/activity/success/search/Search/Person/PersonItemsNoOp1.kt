/*
 * Function object that does nothing when invoked, for a `() -> Unit` slot.
 */
package com.taltato.schedule.ui.Activity.success.search.Search.Person

private object PersonItemsNoOp1 : () -> Unit by {}
