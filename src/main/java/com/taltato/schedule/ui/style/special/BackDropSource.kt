package com.taltato.schedule.ui.style.special

import androidx.compose.ui.Modifier
import com.kyant.backdrop.backdrops.LayerBackdrop
import com.kyant.backdrop.backdrops.layerBackdrop

/** Records this content into [backdrop], for the glass containers drawn over it. */
fun Modifier.backDropSource(backdrop: LayerBackdrop): Modifier = layerBackdrop(backdrop)
