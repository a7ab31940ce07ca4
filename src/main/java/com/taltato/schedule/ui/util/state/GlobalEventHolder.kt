package com.taltato.schedule.ui.util.state

import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * App-wide one-shot events.
 */
object GlobalEventHolder {
    /** Asks the login screen to load a new captcha image. */
    val captchaRefreshCallback = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    /** New uni-app grades since the last check (0 for none), for the focus badge. */
    val gradeCountCheckCallback = MutableSharedFlow<Int>(replay = 1)
}
