/*
 * Plays a local video file through a MediaPlayer drawn on a TextureView. It also manages a
 * "videos" folder under the app's external files directory: one function downloads a file into it
 * once, and another clears it. In SimpleVideo, the player is created on an IO coroutine, and
 * nothing else is composed until it exists. An effect then loads the source, and the TextureView
 * listener attaches and detaches the drawing surface. When the composable leaves, the player is
 * stopped and released. While playback is paused, the video is blurred and shrunk, and a
 * play/pause button is shown that hides itself again during playback.
 */
package com.taltato.schedule.ui.component.media

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.MediaPlayer
import android.view.Surface
import android.view.TextureView
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.zIndex
import com.taltato.schedule.R
import com.taltato.schedule.ui.component.button.LiquidButton
import com.taltato.schedule.ui.style.shader.scaleMirror
import com.taltato.schedule.ui.style.special.backDropSource
import com.taltato.schedule.ui.util.isThemeDark
import com.kyant.backdrop.backdrops.rememberLayerBackdrop
import com.talvevo.common.logic.util.LogUtil
import com.talvevo.common.ui.style.mask
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * A null aspectRatio applies no ratio modifier, so the view keeps only its full width. The
 * autoPlay flag is read inside the prepared listener and in the initial isPlaying value, not as an
 * effect key.
 */
@Composable
fun SimpleVideo(
    filePath: String,
    modifier: Modifier = Modifier,
    autoPlay: Boolean = true,
    mute: Boolean = true,
    loop: Boolean = true,
    aspectRatio:Float?=null
) {
    val scope = rememberCoroutineScope()
    // Stays null until the IO coroutine assigns a player; that assignment recomposes and passes
    // the early return below.
    val mediaPlayer = remember { mutableStateOf<MediaPlayer?>(null) }

    // 创建 MediaPlayer 实例
    DisposableEffect(Unit) {
        scope.launch (Dispatchers.IO){
            mediaPlayer.value = MediaPlayer()
        }

        // stop() is guarded because MediaPlayer throws IllegalStateException when stopped from
        // states such as idle; release() still runs afterwards.
        onDispose {
            // 停止并释放 MediaPlayer
            try { mediaPlayer.value?.stop() }catch (e:Exception){LogUtil.error(e)}
            mediaPlayer.value?.release()
        }
    }
// Every remember and effect below is skipped until the player exists, so they first run only on
// the recomposition after it is created.
if(mediaPlayer.value==null)return
    val backdrop = rememberLayerBackdrop()
    val showButton = remember { mutableStateOf(false) }
    val isPlaying = remember { mutableStateOf(autoPlay) }
    // Paused playback animates to a 10.dp blur and 0.95 scale; playing returns to 0.dp and 1.
    val blurRadius = animateDpAsState(if(!isPlaying.value) 10.dp else 0.dp)
    val scale = animateFloatAsState(if(!isPlaying.value) 0.95f else 1f)

    // 设置视频路径、循环播放、静音
    LaunchedEffect(filePath, loop, mute) {
        // Non-null here because of the early return above.
        mediaPlayer.value!!.apply {
            // A new path, loop or mute flag sets the source again, which needs an idle player.
            reset()
            setDataSource(filePath)
            isLooping = loop
            // 设置 onPreparedListener 以决定是否自动播放
            setOnPreparedListener { mp ->
                if (mute) mp.setVolume(0f, 0f)
                if (autoPlay) mp.start()
            }
            // Returns at once; muting and auto-start wait for the prepared listener.
            prepareAsync()
        }
    }

    // 自动隐藏控制按钮
    LaunchedEffect(showButton.value, isPlaying.value) {
        if (showButton.value && isPlaying.value) {
            delay(5000)
            showButton.value = false
        } else if (!isPlaying.value && !showButton.value) {
            showButton.value = true
        }
    }
    // A tap anywhere on the video toggles the button.
    Box(modifier = modifier.clickable { showButton.value = !showButton.value }) {
        // 控制按钮
        AnimatedVisibility(
            showButton.value,
            Modifier
                .align(Alignment.Center)
                .zIndex(2f),
            enter = scaleIn(initialScale = 1.5f)+ fadeIn(),
            exit = fadeOut(targetAlpha = 1.5f) + fadeOut(),
        ) {
            LiquidButton(
                onClick = {
                    if (isPlaying.value) {
                        mediaPlayer.value!!.pause()
                    } else {
                        mediaPlayer.value!!.start()
                        showButton.value = false
                    }
                    isPlaying.value = mediaPlayer.value!!.isPlaying
                },
                backdrop = backdrop,
            ) {
                Icon(painter = painterResource(
                    if (!isPlaying.value) R.drawable.play_arrow else R.drawable.pause
                ), null)
            }
        }
        //视频
        AndroidView(
            modifier = Modifier
                .fillMaxWidth()
                .let { if(aspectRatio!=null)it.aspectRatio(aspectRatio) else it }
                .backDropSource(backdrop)
                .mask(Color.Black,0.3f,isThemeDark())
                .blur(blurRadius.value)
                .scaleMirror(sx = scale.value),
            factory = { ctx ->
                TextureView(ctx).apply {
                    // Connects the TextureView's surface lifecycle to the shared player.
                    surfaceTextureListener = object : TextureView.SurfaceTextureListener {
                        override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
                            mediaPlayer.value!!.setSurface(Surface(surface))
                        }

                        override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {}

                        override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
                            mediaPlayer.value!!.setSurface(null)
                            // Returning true lets the TextureView release the SurfaceTexture
                            // itself.
                            return true
                        }

                        override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {}
                    }
                }
            }
        )
    }

}
/**
 * Returns true when the folder is absent, otherwise the result of deleteRecursively, and false if
 * that throws.
 */
suspend fun clearVideoCache(context: Context): Boolean = withContext(Dispatchers.IO) {
    val dir = File(context.getExternalFilesDir(null), "videos")
    if(!dir.exists())return@withContext true
    try {
        dir.deleteRecursively()
    }catch (e:Exception){
        LogUtil.error(e)
        false
    }
}
/**
 * Any existing file with this name counts as cached. For example, a second call with the same
 * fileName returns the stored path without downloading again. The function returns null for a
 * non-successful response or an IOException.
 */
suspend fun checkOrDownloadVideo(
    context: Context,
    fileName: String,
    downloadUrl: String
): String? = withContext(Dispatchers.IO) {
    val videosDir = File(context.getExternalFilesDir(null), "videos")
    if (!videosDir.exists()) videosDir.mkdirs()

    val file = File(videosDir, fileName)
    if (file.exists()) return@withContext file.absolutePath

    val client = OkHttpClient()
    val request = Request.Builder().url(downloadUrl).build()

    try {
        // Runs as a blocking call on the IO dispatcher; use closes the response on every path.
        client.newCall(request).execute().use { response ->
            if (!response.isSuccessful) return@withContext null

            response.body?.byteStream()?.use { inputStream ->
                FileOutputStream(file).use { outputStream ->
                    inputStream.copyTo(outputStream)
                }
            }
            return@withContext file.absolutePath
        }
    } catch (e: IOException) {
        LogUtil.error(e)
        // Removes a partly written file so a later call does not treat it as cached.
        file.delete()
        return@withContext null
    }
}
