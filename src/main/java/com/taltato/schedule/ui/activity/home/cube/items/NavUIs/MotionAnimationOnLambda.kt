/*
 * Suspend-callable object that stores the motion animation setting as true when invoked.
 */
package com.taltato.schedule.ui.activity.home.cube.items.NavUIs

import com.taltato.schedule.logic.util.storage.DataStoreManager

class MotionAnimationOnLambda {
    suspend operator fun invoke() {
        DataStoreManager.saveMotionAnimation(true)
    }
}
