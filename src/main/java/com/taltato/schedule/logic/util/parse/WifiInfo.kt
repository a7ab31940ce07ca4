/*
 * Holds parsed WiFi network details and renders them as two or three lines of display text.
 */
package com.taltato.schedule.logic.util.parse

data class WifiInfo(
    val ssid: String,        // WiFi 名称
    val password: String?,   // 密码（可能为空）
    val type: String,        // 加密类型
    val hidden: Boolean      // 是否隐藏 SSID
) {
    override fun toString(): String {
        return buildString {
            append("Wifi: $ssid\n")
            // A null password prints as 无.
            append("密码: ${password ?: "无"}")
            if (hidden) append("\n隐藏连接")
        }
    }
}
