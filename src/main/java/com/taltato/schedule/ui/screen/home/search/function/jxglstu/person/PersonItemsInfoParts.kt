/*
 * Supplies the pieces of each contact row: a value that reads 未知 when null, a fixed label, and an
 * icon from a drawable id. Every value and icon part goes through the two private helpers, so
 * changing Value or Leading changes all rows at once.
 */
package com.taltato.schedule.ui.screen.home.search.function.jxglstu.person

import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.taltato.schedule.R

// The parts of PersonItemsInfoContent's rows: the value (or 未知), its label, its icon.

@Composable
private fun Value(value: String?) = Text(value ?: "未知")

/**
 * No content description is given, so accessibility services treat the icon as decorative.
 */
@Composable
private fun Leading(icon: Int) = Icon(painterResource(icon), null)

@Composable fun PersonGenderHeadline(gender: String?) = Value(gender)
@Composable fun PersonGenderSupporting() = Text("性别")
@Composable fun PersonGenderLeading(gender: String?) = Leading(R.drawable.person)

@Composable fun PersonPoliticalStatusContent(status: String?) = Value(status)
@Composable fun PersonPoliticalStatusSupporting() = Text("政治面貌")
@Composable fun PersonPoliticalStatusLeading() = Leading(R.drawable.info)

@Composable fun PersonMobilePhoneContent(number: String?) = Value(number)
/**
 * One row labelled for both numbers, while PersonMobilePhoneContent shows a single one.
 */
@Composable fun PersonMobilePhoneSupporting() = Text("手机 / 电话")
@Composable fun PersonMobilePhoneLeading() = Leading(R.drawable.person_book)

/**
 * These two take a non-null String, so Value's 未知 fallback never applies through them.
 */
@Composable fun PersonMobileContent(mobile: String) = Value(mobile)
@Composable fun PersonMobileSupporting() = Text("手机")
@Composable fun PersonMobileLeading() = Leading(R.drawable.person_book)

@Composable fun PersonPhoneContent(phone: String) = Value(phone)
@Composable fun PersonPhoneSupporting() = Text("电话")
@Composable fun PersonPhoneLeading() = Leading(R.drawable.person_book)

@Composable fun PersonEmailContent(email: String?) = Value(email)
@Composable fun PersonEmailSupporting() = Text("邮箱")
@Composable fun PersonEmailLeading() = Leading(R.drawable.mail)

@Composable fun PersonAddressContent(address: String?) = Value(address)
@Composable fun PersonAddressSupporting() = Text("地址")
@Composable fun PersonAddressLeading() = Leading(R.drawable.home)

@Composable fun PersonPostalCodeContent(code: String?) = Value(code)
@Composable fun PersonPostalCodeSupporting() = Text("邮编")
@Composable fun PersonPostalCodeLeading() = Leading(R.drawable.location)
