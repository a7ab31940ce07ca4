package com.taltato.schedule.activity.util

import android.app.Activity
import android.os.Bundle

class TransplantActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // Android throws unless super.onCreate runs, even when finishing at once.
        super.onCreate(savedInstanceState)
        // Closes itself right away without showing any content
        finish()
    }

}
