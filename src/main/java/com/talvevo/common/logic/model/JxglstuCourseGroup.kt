/*
 * Carries one timetable meeting between processes as a Parcelable. writeToParcel writes the seven
 * fields in a fixed order, and CREATOR reads them back in that same order, so adding or reordering
 * a field means changing both sides together.
 */
package com.talvevo.common.logic.model

import android.os.Parcel
import android.os.Parcelable

/**
 * One course of the teaching-system timetable as IJxglstuAidlInterface hands it to other apps:
 * the course, its teacher, and the place, weekday (1 = Monday), periods and weeks of one meeting.
 */
data class JxglstuCourseGroup(
    val courseName: String,
    val teacher: String?,
    val place: String?,
    val weekday: Int,
    val startPeriod: Int,
    val endPeriod: Int,
    val weeks: List<Int>,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(courseName)
        dest.writeString(teacher)
        dest.writeString(place)
        dest.writeInt(weekday)
        dest.writeInt(startPeriod)
        dest.writeInt(endPeriod)
        // Weeks go as an int array and are the last field written, so they must also be the last
        // field read.
        dest.writeIntArray(weeks.toIntArray())
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<JxglstuCourseGroup> {
            // A null course name read back becomes an empty string, since courseName is not
            // nullable; teacher and place keep null.
            override fun createFromParcel(source: Parcel): JxglstuCourseGroup = JxglstuCourseGroup(
                courseName = source.readString().orEmpty(),
                teacher = source.readString(),
                place = source.readString(),
                weekday = source.readInt(),
                startPeriod = source.readInt(),
                endPeriod = source.readInt(),
                weeks = source.createIntArray()?.toList().orEmpty(),
            )

            override fun newArray(size: Int): Array<JxglstuCourseGroup?> = arrayOfNulls(size)
        }
    }
}
