package com.taltato.schedule.ui.component.network

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.ContentScale
import com.bumptech.glide.integration.compose.GlideImage

/** The image at [imageUrl], loaded by Glide, in [shape]; nothing shows while it loads or when it fails. */
@Composable
fun UrlImage(
    imageUrl: String,
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    contentScale: ContentScale = ContentScale.Crop,
) = GlideImage(imageUrl, null, modifier.clip(shape), contentScale = contentScale)
