/*
 * Renders a person's profile from a PersonInfo as a column of list items: gender, political
 * status, phone numbers, email, address and postal code. The contact rows copy their value to the
 * clipboard through ClipBoardHelper when tapped. A null value shows a row but copies nothing. The
 * class is used through its operator invoke, so it must be called from a composable context.
 */
package com.taltato.schedule.ui.screen.home.search.function.jxglstu.person

import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.taltato.schedule.logic.util.sys.ClipBoardHelper
import com.taltato.schedule.ui.component.container.TransplantListItem

class PersonItemsInfoContent(
    private val info: PersonInfo
) {
    @Composable
    operator fun invoke() {
       TransplantListItem(
            headlineContent = {PersonGenderHeadline(info.gender)},
            supportingContent = {PersonGenderSupporting()},
            leadingContent = {PersonGenderLeading(info.gender)}
        )

        TransplantListItem(
            headlineContent = {PersonPoliticalStatusContent(info.politicalStatus)},
            supportingContent = {PersonPoliticalStatusSupporting()},
            leadingContent = {PersonPoliticalStatusLeading()}
        )

        // Equal values, including both being null, produce a single combined row so the same
        // number is not listed twice. For example, mobile "123" and phone "123" give one row.
        if(info.mobile == info.phone) {
            TransplantListItem(
                modifier = Modifier.clickable {
                    info.mobile?.let { ClipBoardHelper.copy(it) }
                },
                supportingContent = { PersonMobilePhoneSupporting() },
                leadingContent = { PersonMobilePhoneLeading() },
                headlineContent = { PersonMobilePhoneContent(info.mobile)}
            )
        } else {
            // When the numbers differ, each gets its own row only if it is non-null. Two different
            // numbers give two rows, and one null number gives just one row.
            info.mobile?.let { mobile ->
                TransplantListItem(
                    modifier = Modifier.clickable { ClipBoardHelper.copy(mobile) },
                    headlineContent = { PersonMobileContent(mobile) },
                    supportingContent = { PersonMobileSupporting() },
                    leadingContent = { PersonMobileLeading() }
                )
            }
            info.phone?.let { phone ->
                TransplantListItem(
                    modifier = Modifier.clickable { ClipBoardHelper.copy(phone) },
                    headlineContent = { PersonPhoneContent(phone) },
                    supportingContent = { PersonPhoneSupporting() },
                    leadingContent = { PersonPhoneLeading() }
                )
            }
        }
        // Email, address and postal code rows are always shown, even when the value is null;
        // tapping such a row then copies nothing.
        TransplantListItem(
            headlineContent = { PersonEmailContent(info.email) },
            supportingContent = { PersonEmailSupporting() },
            leadingContent = { PersonEmailLeading() },
            modifier = Modifier.clickable { info.email?.let { ClipBoardHelper.copy(it) } }
        )
        TransplantListItem(
            headlineContent = { PersonAddressContent(info.address) },
            supportingContent = { PersonAddressSupporting() },
            leadingContent = { PersonAddressLeading() },
            modifier = Modifier.clickable { info.address?.let { ClipBoardHelper.copy(it) }},
        )
        TransplantListItem(
            headlineContent = { PersonPostalCodeContent(info.postalCode) },
            supportingContent = { PersonPostalCodeSupporting() },
            leadingContent = { PersonPostalCodeLeading() },
            modifier = Modifier.clickable { info.postalCode?.let { ClipBoardHelper.copy(it) } },
        )
    }
}
