/*
 * Lays out one full-width row with the quota and applicant counts on the left and the short
 * department name on the right. SpaceBetween pushes the two groups to opposite edges. Each count
 * is an 18dp icon next to a 14sp medium-weight number, and all text and icons use
 * onSurfaceVariant. The row only displays the values it is given. Whether the entry is over quota
 * is decided in TransferListItem, which sets the card color and the button tint.
 */
package com.taltato.schedule.ui.activity.home.search.functions.transferMajor

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Input
import androidx.compose.material.icons.filled.Output
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * 申请名额统计
 */
@Composable
fun TransferStatsSlot(
    applyStdCount: Int,
    preparedStdCount: Int,
    unitShortName: String,
) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The two counts sit 16dp apart, and inside each count the icon and the number are 6dp
        // apart.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // 转入名额
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                // The Input icon is paired with preparedStdCount, the planned number of places for
                // the entry.
                Icon(
                    imageVector = Icons.Filled.Input,
                    contentDescription = "转入",
                    tint = MaterialTheme.colorScheme.onSurfaceVariant,
                    modifier = Modifier.size(18.dp)
                )
                Text(
                    text = "$preparedStdCount",
                    fontSize = 14.sp,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontWeight = FontWeight.Medium
                )
            }

            // 转出名额
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                // The Output icon is paired with applyStdCount, the value that TransferListItem
                // compares against preparedStdCount to decide whether the card is shown as full.
                Icon(
                    imageVector = Icons.Filled.Output,
                    contentDescription = "转出",
                    tint = MaterialTheme.colorScheme.onSurfaceVariant,
                    modifier = Modifier.size(18.dp)
                )
                Text(
                    text = "$applyStdCount",
                    fontSize = 14.sp,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontWeight = FontWeight.Medium
                )
            }
        }

        // This name arrives with any parenthesized suffix already removed, so only the part before
        // the first parenthesis appears here.
        Text(
            text = unitShortName,
            fontSize = 14.sp,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            fontWeight = FontWeight.Medium
        )
    }
}
