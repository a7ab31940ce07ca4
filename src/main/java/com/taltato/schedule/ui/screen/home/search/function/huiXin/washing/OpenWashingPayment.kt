/*
 * Builds a payment page URL from a fee-type code and the caller's auth token, then hands it to
 * Starter with a fixed page title.
 */
package com.taltato.schedule.ui.screen.home.search.function.huiXin.washing

import android.content.Context
import com.taltato.schedule.logic.util.sys.Starter
import com.taltato.schedule.network.api.model.response.json.huixin.HuiXinFeeType

suspend fun openWashingPayment(context: Context, auth: String) {
    val url = "http://121.251.19.62/charge-app/?name=pays&appsourse=ydfwpt&id=${HuiXinFeeType.WASHING_HEFEI.code}&name=pays&paymentUrl=http://121.251.19.62/plat&token=$auth"
    Starter.startWebUrlInner(context, url, "慧新易校")
}
