/*
 * Draws the barcode drawable as a decorative Material 3 icon with a null content description.
 */
package com.taltato.schedule.ui.screen.home.search.function.huiXin.card

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.taltato.schedule.R

@Composable
fun SchoolCardBarcodeIcon(){
    // The fixed 19 dp size overrides Icon's default size, unlike the other card icons.
    Icon(painter = painterResource(id = R.drawable.barcode), contentDescription = null, modifier = Modifier.size(19.dp))
}
