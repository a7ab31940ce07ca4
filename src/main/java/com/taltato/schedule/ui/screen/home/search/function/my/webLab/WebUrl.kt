package com.taltato.schedule.ui.screen.home.search.function.my.webLab

import android.util.Patterns

// Without a scheme, strict mode rejects the input; otherwise http:// is assumed before matching
fun isValidWebUrl(url: String, strict: Boolean = false): Boolean {
    val normalizedUrl = if (url.startsWith("http://") || url.startsWith("https://")) {
        url
    } else if (strict) {
        return false
    } else {
        "http://$url"
    }

    val webUrlPattern = Patterns.WEB_URL
    // matches() needs the whole string to be a URL, so text with spaces such as "open example.com"
    // fails and the caller treats it as a search query.
    return webUrlPattern.matcher(normalizedUrl).matches()
}
