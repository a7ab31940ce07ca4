/*
 * Suspend-callable object that stores the motion animation setting as false when invoked.
 */
package com.taltato.schedule.ui.activity.home.cube.items.NavUIs

import com.taltato.schedule.logic.util.storage.DataStoreManager

class MotionAnimationOffLambda {
    suspend operator fun invoke() {
        DataStoreManager.saveMotionAnimation(false)
    }
}
