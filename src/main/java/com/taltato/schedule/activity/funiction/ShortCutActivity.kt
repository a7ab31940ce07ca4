/*
 * An activity with no content of its own: onCreate passes a fixed app-scheme URL to
 * Starter.startAppUrl and then finishes at once.
 */
package com.taltato.schedule.activity.funiction

import android.os.Bundle
import androidx.activity.ComponentActivity
import com.taltato.schedule.logic.util.sys.Starter

class ShortCutActivity: ComponentActivity(){
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Opens the page in Alipay, then closes this activity
        Starter.startAppUrl("alipays://platformapi/startapp?appId=20000067&url=https://ur.alipay.com/_3B2YzKjbV75xL9a2oapcNz")
        // It finishes right after the hand-off and doesn't wait for any result from the started
        // app.
        finish()

    }
}
