package com.taltato.schedule.network.api.model.request.haile

/** The kinds of device a position has; [typeCode] is the categoryCode a device list asks for. */
enum class HaiLeType(val typeCode: String, val description: String) {
    WASHING_MACHINE("00", "洗衣机"),
    SHOES_WASHER("01", "洗鞋机"),
    CLOTHES_DRYER("02", "烘干机"),
}
