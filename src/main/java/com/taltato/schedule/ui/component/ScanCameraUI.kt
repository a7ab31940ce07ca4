/*
 * Shows a back-camera preview and feeds its frames to a caller-supplied ImageAnalysis, binding
 * both use cases to the current lifecycle owner. The provider future is obtained once and
 * remembered. A listener in the view factory binds the camera once the provider is ready, and a
 * disposable effect unbinds every use case when the composable leaves or the lifecycle owner
 * changes.
 */
package com.taltato.schedule.ui.component

import android.content.Context
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.google.common.util.concurrent.ListenableFuture

@Composable
fun CameraScan(imageAnalysis: ImageAnalysis,modifier: Modifier = Modifier.fillMaxSize()) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val context = LocalContext.current
    // Remembered so that recompositions reuse the same future instead of requesting the provider
    // again.
    val cameraProviderFuture: ListenableFuture<ProcessCameraProvider> = remember{ProcessCameraProvider.getInstance(context)}
    DisposableEffect(lifecycleOwner) {
        // onDispose unbinds every use case from this provider once it is ready, which releases
        // the camera when the composable leaves.
        onDispose {
            if (cameraProviderFuture.isDone) {
                cameraProviderFuture.get().unbindAll()
            } else {
                cameraProviderFuture.addListener({
                    cameraProviderFuture.get().unbindAll()
                }, ContextCompat.getMainExecutor(context))
            }
        }
    }
    AndroidView(
        modifier = modifier,
        factory = { context: Context ->
            PreviewView(context).apply {
                // The factory runs when the view is created; binding waits for the future and runs
                // on the main thread, which bindToLifecycle requires.
                cameraProviderFuture.addListener({
                    val cameraProvider: ProcessCameraProvider = cameraProviderFuture.get()

                    val preview = Preview.Builder().build().also {
                        // Connects the preview output to this PreviewView's own surface.
                        it.setSurfaceProvider(surfaceProvider)
                    }

                    val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

                    // Preview and analysis are bound together, so the analyzer receives frames
                    // from the same back camera that is shown on screen.
                    cameraProvider.bindToLifecycle(
                        lifecycleOwner,
                        cameraSelector,
                        preview,
                        imageAnalysis
                    )
                }, ContextCompat.getMainExecutor(context))
            }
        }
    )
}
