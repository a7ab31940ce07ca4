/*
 * Three blur levels, each with an integer code and a title.
 */
package com.taltato.schedule.logic.enumeration

enum class HazeBlurLevel(val code: Int, val title: String) {
    NONE(0, "无"), MID(1, "中"),FULL(2,"满");

}
