/*
 * Login reply that narrows the base payload to WXLoginBean; its constructor takes data before msg.
 */
package com.taltato.schedule.logic.model.wx

data class WXLoginResponse(
    override val data:WXLoginBean,
    override val msg:String
) : WXBaseResponse()
