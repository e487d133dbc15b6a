package camera

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.view.PreviewView

// The CameraX use cases of the QR scanner: the preview shown in the PreviewView and the frame analysis.
class CameraUseCases private constructor(private val preview: Preview, private val analysis: ImageAnalysis) {
    fun preview() = preview
    fun analysis() = analysis

    companion object {
        fun create(rotation: Int, previewView: PreviewView): CameraUseCases {
            val preview = Preview.Builder().setTargetRotation(rotation).build()
            preview.setSurfaceProvider(previewView.surfaceProvider)
            val analysis = ImageAnalysis.Builder().setTargetRotation(rotation)
                .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build()
            return CameraUseCases(preview, analysis)
        }
    }
}
