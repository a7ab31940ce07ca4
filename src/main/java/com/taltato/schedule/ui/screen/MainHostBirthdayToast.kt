/*
 * Shows a toast wishing the user a happy birthday with their age, only when today is their
 * birthday.
 */
package com.taltato.schedule.ui.screen

import com.taltato.schedule.logic.util.sys.datetime.isUserBirthday
import com.taltato.schedule.logic.util.sys.datetime.userAge
import com.taltato.schedule.logic.util.sys.showToast

fun mainHostBirthdayToast() {
    if (isUserBirthday()) {
        showToast("祝您${userAge}周岁🎈生日快乐🎂")
    }
}
