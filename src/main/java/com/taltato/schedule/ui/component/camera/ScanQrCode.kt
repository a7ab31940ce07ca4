/*
 * Shows a camera preview whose frames a CameraX ImageAnalysis passes, one at a time on a
 * background thread, to a zxing reader. Each decoded result is posted to the main thread. The
 * analyzer and its executor are created once per composition and released together when it leaves.
 * ScanScreenCameraPermission runs once per activity.
 */
package com.taltato.schedule.ui.component.camera

import android.content.pm.PackageManager
import androidx.activity.compose.LocalActivity
import androidx.camera.core.ImageAnalysis
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.core.content.ContextCompat
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import com.taltato.schedule.ui.component.CameraScan
import com.taltato.schedule.ui.screen.home.search.function.school.scan.ScanScreenCameraPermission
import java.util.concurrent.Executors

/**
 * The scanner's camera: CameraScan's preview, whose frames are decoded by zxing; each code found
 * goes to [onResult] on the main thread. Without a camera (as under Robolectric, where the device
 * isn't rebuilt) the preview stays black and images are scanned through 导入相册 alone.
 */
@Composable
fun ScanQrCode(modifier: Modifier = Modifier, onResult: (Result) -> Unit) {
    val context = LocalContext.current
    val activity = LocalActivity.current
    // The analyzer is built only once, so it reads the callback through this state to reach the
    // latest onResult.
    val currentOnResult = rememberUpdatedState(onResult)
    LaunchedEffect(activity) { ScanScreenCameraPermission(activity) }
    Box(modifier.background(Color.Black)) {
        // Without any camera, nothing is bound and the box stays black.
        if (!context.packageManager.hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY)) return@Box
        // A single thread analyses frames one after another, so the one reader is never used by
        // two frames at once.
        val executor = remember { Executors.newSingleThreadExecutor() }
        val analysis = remember {
            // KEEP_ONLY_LATEST drops frames that arrive while one is still being decoded.
            ImageAnalysis.Builder().setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build().apply {
                val reader = MultiFormatReader()
                val main = ContextCompat.getMainExecutor(context)
                setAnalyzer(executor) { image ->
                    // the luminance (Y) plane alone is enough to find a code
                    val plane = image.planes[0]
                    val bytes = ByteArray(plane.buffer.remaining()).also { plane.buffer.get(it) }
                    // rowStride is passed as the data width because each row in the buffer may be
                    // padded past the image width. The crop then keeps width by height from the
                    // top-left corner.
                    val source = PlanarYUVLuminanceSource(bytes, plane.rowStride, image.height, 0, 0, image.width, image.height, false)
                    // A frame without a readable code throws ReaderException and is skipped.
                    try {
                        val result = reader.decodeWithState(BinaryBitmap(HybridBinarizer(source)))
                        // The result goes through the main executor, so onResult runs on the UI
                        // thread.
                        main.execute { currentOnResult.value(result) }
                    } catch (_: ReaderException) {
                    } finally {
                        // reset clears the reader's state before the next frame. close hands the
                        // image back so that ImageAnalysis can deliver the next frame.
                        reader.reset()
                        image.close()
                    }
                }
            }
        }
        DisposableEffect(analysis, executor) {
            onDispose {
                // The analyzer is cleared before the executor is shut down, so no frame is handed
                // to a stopped executor.
                analysis.clearAnalyzer()
                executor.shutdown()
            }
        }
        CameraScan(analysis)
    }
}
