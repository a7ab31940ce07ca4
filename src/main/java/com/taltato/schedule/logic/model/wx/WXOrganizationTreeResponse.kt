/*
 * Organization tree reply whose data is a flat list of nodes, so children are not nested.
 */
package com.taltato.schedule.logic.model.wx

data class WXOrganizationTreeResponse(
    override val msg:String,
    override val data:List<WXOrganizationTreeBean>
) : WXBaseResponse()
