/*
 * Checks a response code and returns true only when it equals "0"; JvmName fixes the Java class
 * name.
 */
@file:JvmName("XwxSchoolListResponseBodyKt")

package com.taltato.schedule.logic.model.xwx

fun isXwxRequestSuccessful(code: String): Boolean = code == "0"
