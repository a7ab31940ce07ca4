/*
 * Declares an empty object with no members and no supertype.
 */
package com.taltato.schedule.ui.nav.destination

object GuaGuaCheckLoginDestination
