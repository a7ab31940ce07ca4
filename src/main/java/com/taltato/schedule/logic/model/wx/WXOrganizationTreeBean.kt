/*
 * One organization tree node: an id, a name and a leaf flag, with no child list.
 */
package com.taltato.schedule.logic.model.wx

data class WXOrganizationTreeBean(
    val id:String,
    val name:String,
    val isLeaf:Boolean
)
