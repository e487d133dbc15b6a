/*
 * Runs a camera preview that decodes QR codes, submits the first one to the view model, and then
 * reacts to the view model's outcomes. Camera setup waits until the preview view is laid out. It
 * then binds preview and analysis use cases to this activity's lifecycle and feeds frames to a QR
 * analyzer. The paused stream sets locked, which gates submissions, while the landing and ban
 * streams move the user to the landing or banned screen.
 */
package io.test.android.login

import android.os.Bundle
import android.util.Log
import androidx.camera.core.CameraSelector
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import app.dialog.BaseActivity
import app.support.QrCodeAnalyzer
import app.ui.binding.QrCodeScanningBinding
import auth.QrScanViewModel
import camera.CameraUseCases
import com.google.common.util.concurrent.ListenableFuture
import com.google.mlkit.vision.barcode.common.Barcode
import io.test.android.profile.BannedActivity
import java.util.concurrent.Executors

class ScanQRCodeActivity : BaseActivity<QrScanViewModel>(
    QrScanViewModel::class
) {

    // While true, detected QR codes are ignored
    private var locked = false
    /**
     * bindToLifecycle uses this selector, so the back camera is the one opened.
     */
    private var cameraSelector: CameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

    private fun onLandingRequested(startLanding: Boolean) {
        // Any emission, true or false, leads to the landing screen.
        goToLanding()
    }

    private fun postCameraStart() {
        startCamera()
    }

    private fun goToLanding() {
        // Finishing removes the scanner from the back stack after the restart intent is sent.
        startActivity(LandingActivity.createRestartIntent(this))
        finish()
    }

    private fun openBanned(url: String, shouldLogout: Boolean) {
        // Unlike goToLanding, this leaves the scanner running underneath the banned screen.
        startActivity(BannedActivity.createIntent(this, url, shouldLogout))
    }

    private fun startCamera() {
        var cameraCloudKey: ListenableFuture<ProcessCameraProvider>
        cameraCloudKey = ProcessCameraProvider.getInstance(this)
        // The listener runs on the main executor once the provider future completes.
        cameraCloudKey.addListener({
            var cameraProvider: ProcessCameraProvider? = null
            try {
                cameraProvider = cameraCloudKey.get()
                val display = binding.previewView.display
                // display is null while the view is detached; in that case nothing is bound and no
                // error is raised.
                display?.let {
                    val rotation = it.rotation
                    val cameraUseCases = CameraUseCases.create(rotation, binding.previewView)
                    val analyzer = QrCodeAnalyzer { qrCodes ->
                        onQrCodesDetected(qrCodes)
                    }

                    cameraUseCases.analysis()
                        .setAnalyzer(Executors.newSingleThreadExecutor(), analyzer)
                    // Clearing earlier bindings first means a repeated start does not stack use
                    // cases on the provider.
                    cameraProvider.unbindAll()

                    cameraProvider.bindToLifecycle(
                        this, cameraSelector,
                        cameraUseCases.preview(), cameraUseCases.analysis()
                    )

                }
            } catch (ex: Throwable){
                Log.e("CAMERA PROVIDER", ex.message?:"")
                // cameraProvider is still null if get() itself threw, so the release is skipped in
                // that case.
                cameraProvider?.unbindAll()

            }
        }, ContextCompat.getMainExecutor(this))
    }

    private fun onQrCodesDetected(qrCodes: List<Barcode>) {
        if (qrCodes.isNotEmpty() && !locked) {
            // Only the first detected code is submitted; ML Kit's rawValue can be null and is
            // passed through unchanged.
            val token = qrCodes[0].rawValue
            viewModel.submitQrCode(token)
        }
    }

    private fun onBanRequested(banData: Pair<Boolean, String>) {
        // The pair's first value is the logout flag and its second is the URL.
        openBanned(banData.second, banData.first)
    }

    private fun onPausedChanged(paused: Boolean) {
        locked = paused
    }

    override val binding: QrCodeScanningBinding by lazy(LazyThreadSafetyMode.NONE) {
        QrCodeScanningBinding.inflate(layoutInflater)
    }

    override fun observeViewModel(viewModel: QrScanViewModel) {
        viewModel.landingRequested.observe(this, this::onLandingRequested)
        viewModel.banRequested.observe(this, this::onBanRequested)
        viewModel.paused.observe(this, this::onPausedChanged)
    }

    override fun setupViews(savedInstance: Bundle?) {
        // Posting defers camera start until the preview view is attached, so previewView.display
        // is available in startCamera.
        binding.previewView.post {
            postCameraStart()
        }
    }
}
