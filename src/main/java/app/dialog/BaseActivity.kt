package app.dialog

import android.content.pm.PackageManager
import android.os.Bundle
import android.Manifest
import actions.DefaultActions
import app.ui.isNetworkConnected
import base.showContentDialog
import base.showMessageSnackbar
import io.test.android.R
import io.test.android.data.model.ErrorType
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import app.support.PermissionHelper
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import app.support.PermissionType
import app.ui.hasPermission
import dialog.ContentInfoDialog
import io.test.android.data.model.ContentDialogType
import io.test.android.data.model.ContentInfoData
import kotlin.reflect.KClass
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.emptyParametersHolder

/**
 * Base of the app's activities: shows [binding], and hands the ViewModel of [viewModelClass]
 * (resolved by Koin in this activity's store) to [observeViewModel] once the views are set up.
 */
abstract class BaseActivity<VM : BaseViewModel>(viewModelClass: KClass<VM>) : AppCompatActivity() {

    val viewModel: VM by lazy { storedViewModel(this, viewModelClass) { getDependencyFactory() } }

    /** The parameters the ViewModel is built with (its ids from the Intent); read once, after [setupViews]. */
    protected open fun getDependencyFactory(): ParametersHolder = emptyParametersHolder()

    protected open val binding: ViewBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding?.let { setContentView(it.root) }
        setupViews(savedInstanceState)
        observeViewModel(viewModel)
        viewModel.errorHandler.observe(this) { error: ErrorType? -> showError(error) }
    }

    /** Shows an error that the ViewModel reports as the fragments do: a network error in a dialog, a validation error in a snackbar. */
    private fun showError(error: ErrorType?) {
        when (error) {
            is ErrorType.NetworkError -> {
                val isConnected = isNetworkConnected()
                val (title, message) = networkErrorTexts(error, isConnected)
                val showRetry = !isConnected && error.retryAction != DefaultActions.noAction
                showContentDialog(title, message, if (showRetry) R.string.action_try_again else R.string.action_ok,
                    if (showRetry) R.string.action_cancel else 0, onPrimaryAction = if (showRetry) error.retryAction else DefaultActions.noAction)
            }
            is ErrorType.ValidationError -> showMessageSnackbar(error.errorMessage)?.show()
            null -> {}
        }
    }

    protected open fun setupViews(savedInstanceState: Bundle?) {}

    protected open fun observeViewModel(viewModel: VM) {}

    private val cameraPermission = registerForActivityResult(RequestPermission()) { granted ->
        if (granted) onPermissionResult(PermissionType.CAMERA_PERMISSION.code)
    }

    /** Asks for the camera where it is not granted yet; [onPermissionResult] gets CAMERA_PERMISSION's code once it is. */
    protected fun checkCameraPermission() {
        if (hasPermission(Manifest.permission.CAMERA)) onPermissionResult(PermissionType.CAMERA_PERMISSION.code)
        else cameraPermission.launch(Manifest.permission.CAMERA)
    }

    /** Receives the code of a [PermissionType] that was granted. */
    open fun onPermissionResult(permission: Int) {}
    private val permissionLauncher = registerForActivityResult(RequestMultiplePermissions()) { result ->
        if (!result.values.contains(false)) onPermissionResult(PermissionType.READ_MEDIA_PERMISSION.code)
    }

    /** Asks for the media permissions; [onPermissionResult] gets the permission's code once they are granted. */
    protected fun requestMediaPermission() {
        val missing = PermissionHelper.getReadMediaPermission().filter { checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED }
        if (missing.isEmpty()) onPermissionResult(PermissionType.READ_MEDIA_PERMISSION.code)
        else permissionLauncher.launch(missing.toTypedArray())
    }

    /**
     * Receives the result of an activity started by an [ActivityLauncher] of this activity.
     */
    @Suppress("DEPRECATION")
    open fun handleActivityResult(requestCode: Int, result: ActivityResult) {
        onActivityResult(requestCode, result.resultCode, result.data)
    }

    /** Shows a dialog with the two actions; [onPositiveClicked] runs on the first, [onNegativeClicked] on the second. */
    protected fun showConfirmationDialog(titleId: Int, messageId: Int, positiveButtonTextId: Int, negativeButtonTextId: Int,
                                         contentType: ContentDialogType, onPositiveClicked: () -> Unit, onNegativeClicked: () -> Unit = {}) {
        val dialog = ContentInfoDialog.newInstance(ContentInfoData(getString(titleId), getString(messageId),
            getString(positiveButtonTextId), getString(negativeButtonTextId), type = contentType))
        dialog.setActionListener(object : ContentInfoDialog.ActionListener {
            override fun onPrimaryAction() = onPositiveClicked()
            override fun onSecondaryAction() = onNegativeClicked()
            override fun onTernaryAction() {}
        })
        dialog.show(supportFragmentManager, "ContentInfoDialog")
    }
}
