package com.taltato.schedule.logic.util.parse

/** A Wi-Fi network of a QR code: its name, password (none when open) and security type. */
data class WifiQrCode(val ssid: String, val password: String?, val type: String?)

/** Whether [text] is a Wi-Fi code (`WIFI:T:WPA;S:name;P:password;;`). */
fun isWifiContent(text: String) = text.startsWith("WIFI:")

/** The network of a Wi-Fi code; `\` escapes `;`, `:`, `,` and itself in its fields. Null without a name. */
fun parseWifiQrCode(text: String): WifiQrCode? {
    if (!isWifiContent(text)) return null
    val fields = mutableMapOf<String, String>()
    val field = StringBuilder()
    var escaped = false
    for (c in text.removePrefix("WIFI:")) {
        when {
            escaped -> { field.append(c); escaped = false }
            c == '\\' -> escaped = true
            c == ';' -> {
                field.toString().let { if (':' in it) fields[it.substringBefore(':')] = it.substringAfter(':') }
                field.clear()
            }
            else -> field.append(c)
        }
    }
    val ssid = fields["S"] ?: return null
    return WifiQrCode(ssid, fields["P"]?.takeIf { it.isNotEmpty() }, fields["T"])
}
