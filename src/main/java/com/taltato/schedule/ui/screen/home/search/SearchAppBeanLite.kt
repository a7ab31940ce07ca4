/*
 * Bundles three Int values: an id plus fields named name and icon.
 */
package com.taltato.schedule.ui.screen.home.search

data class SearchAppBeanLite(val id:Int,val name:Int,val icon:Int)
