package com.taltato.schedule.network.api.model.response.json.huixin

/** The fee accounts of the card platform; [code] is the platform's item id (feeitemid). */
enum class HuiXinFeeType(val code: Int) {
    ELECTRIC_XUANCHENG(1),
    ELECTRIC_HEFEI_UNDERGRADUATE(2),
    NET_XUANCHENG(3),
    SHOWER_XUANCHENG(4),
    WASHING_HEFEI(5),
    HOT_WATER(6),
}
