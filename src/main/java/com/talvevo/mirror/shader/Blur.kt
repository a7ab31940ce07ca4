/*
 * Draws blurred copies of one area behind other elements. blurSource draws its content normally,
 * then records the same content into the ShaderState's graphics layer with a blur effect and
 * stores its root bounds in state.rect. blurLayer draws that layer behind itself, shifted by the
 * gap between its own root position and the source's, so the blur lines up with what lies beneath
 * it. Until the source has been positioned and drawn, blurLayer draws nothing.
 */
package com.talvevo.mirror.shader

import android.os.Build

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asComposeRenderEffect
import androidx.compose.ui.graphics.layer.drawLayer
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Dp

import com.talvevo.common.ui.style.mask
import com.talvevo.mirror.util.ShaderState
import com.talvevo.mirror.util.recordPosition

fun Modifier.blurLayer(
    state: ShaderState,
    tint: Color,
) = composed {
  // 1. 记录绘制层在根布局中的位置
  val coordinatesRootState = remember {
    // Stays null until recordPosition first reports this element's root bounds.
    mutableStateOf<Rect?>(null)
  }

  // 2. 获取基础 Modifier
  val baseMod  = this

  // 3. 应用 Mask 逻辑
  val finalMod = baseMod.run {
     // The tint mask is applied before the blurred backdrop is drawn.
     mask(tint)
  }.run {
     drawWithCache {
        onDrawBehind {
           val currentLayer = state.rect ?: return@onDrawBehind
           val maskRect     = coordinatesRootState.value ?: return@onDrawBehind
           // For example, a source at (0,100) and this layer at (20,300) give an offset of
           // (20,200). Translating by (-20,-200) places the source pixel that sits under this
           // layer's origin at (0,0).
           val drawOffset   = maskRect.topLeft - currentLayer.topLeft
           
           // 按两层的位置差平移后绘制 GraphicsLayer
           drawContext.run {
              val oldSize = size
              canvas.save()
              // The finally block restores the canvas and size even if drawing throws, so later
              // drawing in this scope is not shifted.
              try {
                 transform.translate(-drawOffset.x, -drawOffset.y)
                 drawLayer(state.graphicsLayer)
              } finally {
                 canvas.restore()
                 size = oldSize
              }
           }
        }
     }
  }.run { this.recordPosition { coordinatesRootState.value = it } }

  finalMod
}


/**
 * Works like the tinted overload, but without the mask.
 */
fun Modifier.blurLayer(state: ShaderState) = composed {

   val box = remember {
      mutableStateOf<Rect?>(null)
   }
   this.run {
      drawWithCache {
         onDrawBehind {
            val curBox = state.rect ?: return@onDrawBehind
            val maskBox = box.value ?: return@onDrawBehind
            val offset = maskBox.topLeft - curBox.topLeft

            // 按两层的位置差平移后绘制 GraphicsLayer
            drawContext.run {
               val oldSize = size
               canvas.save()
               try {
                  transform.translate(-offset.x, -offset.y)
                  drawLayer(state.graphicsLayer)
               } finally {
                  canvas.restore()
                  size = oldSize
               }
            }
         }
      }
   }.run { this.recordPosition { box.value = it } }
}


fun Modifier.blurSource(
   state: ShaderState,
   blur: Dp,
   enabled: Boolean = true,
   enhanceColor: Boolean = false
) = run {
   // Below API 32 (S_V2), or when disabled, nothing is recorded and state.rect stays unset, so
   // blurLayer draws nothing.
   if (!enabled || Build.VERSION.SDK_INT < Build.VERSION_CODES.S_V2) {
      return@run this
   }
   this.drawWithContent {
         // 1. 先绘制原始内容
         this@drawWithContent.drawContent()

         // 2. 构造模糊效果链
         val blurEffect1 = android.graphics.RenderEffect.createBlurEffect(
            blur.toPx(), blur.toPx(), android.graphics.Shader.TileMode.CLAMP
         )
         // createChainEffect runs the inner blur first, then applies the color shader's effect to
         // the blurred result.
         val blurEffect = android.graphics.RenderEffect.createChainEffect(
            enhanceColorShader(enhanceColor = enhanceColor), blurEffect1
         )
         
         // 3. 将 Effect 应用到 GraphicsLayer
         state.graphicsLayer.renderEffect = blurEffect.asComposeRenderEffect()
         
         // 4. 把内容录制到 state 的 GraphicsLayer 中
         state.graphicsLayer.record {
            // The content is drawn a second time into the layer that blurLayer reads from.
            this@drawWithContent.drawContent()
         }
   }.onGloballyPositioned {
      // Root bounds are needed because blurLayer compares positions in root coordinates.
      state.rect = it.boundsInRoot()
   }
}
