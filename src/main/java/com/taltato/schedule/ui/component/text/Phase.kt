package com.taltato.schedule.ui.component.text

/** AnimatedTextCarousel's steps: show the text char by char, hold it, hide it char by char. */
internal enum class Phase {
    SHOW,
    HOLD,
    HIDE
}
