/*
 * Base bottom sheet that owns a view binding, a lazily created ViewModel and a runtime-permission
 * flow for subclasses. Subclasses supply the binding, build their content once the view exists,
 * and then receive the ViewModel, in that order. A permission request skips permissions already
 * held and records its type in pendingRequestType. The result then either calls
 * onPermissionGranted or offers a confirmation dialog leading to app settings, and the pending
 * type is cleared when the flow ends. Content dialogs are shown as child fragments, with plain
 * lambdas adapted to the dialog's listener interface.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelStoreOwner
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.viewbinding.ViewBinding
import dialog.ContentInfoDialog
import app.support.PermissionType
import app.support.PermissionHelper
import app.ui.hasMediaPermission
import app.ui.hasPermission
import io.test.android.R
import io.test.android.data.model.ContentDialogType
import io.test.android.data.model.ContentInfoData
import kotlin.reflect.KClass
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.emptyParametersHolder

abstract class PermissionBottomSheet<B : ViewBinding, VM : BaseViewModel>(
    viewModelClass: KClass<VM>,
    savedStateOwner: ViewModelOwner = ViewModelOwner.PARENT_ACTIVITY
): BottomSheetDialogFragment() {
    protected lateinit var binding: B
    protected open val viewModel: VM by lazy { createViewModel(savedStateOwner, viewModelClass) }
    protected open val scope: ParametersHolder = emptyParametersHolder()
    /**
     * Registered during construction, as the activity-result API requires before the fragment is
     * created; every result is routed to onPermissionResult.
     */
    protected open val permissionLauncher = registerForActivityResult(RequestMultiplePermissions()) { onPermissionResult(it) }

    /**
     * Holds the request in flight between launch and callback; NO_PERMISSION means idle, and
     * results that arrive while idle are ignored.
     */
    private var pendingRequestType: PermissionType = PermissionType.NO_PERMISSION

    protected abstract fun setupContent(savedInstanceState: Bundle?, behavior: BottomSheetBehavior<*>?)

    protected abstract fun onViewModelReady(viewModel: BaseViewModel)

    protected abstract fun createBinding(): B

    private val bottomSheetBehavior: BottomSheetBehavior<View>?
        get() = view?.let { BottomSheetBehavior.from(it.parent as View) }

    private fun clearSheetBackground(di: DialogInterface) {
        // The container's background is made transparent so only the fragment's own layout
        // background shows; if the container is not found, this simply returns.
        val sheet = (di as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet) ?: return
        sheet.setBackgroundColor(Color.TRANSPARENT)
    }

    protected open fun onPermissionGranted(permissionCode: Int) {}

    private fun showPermissionSettingsDialog() {
        // The message comes from the pending type, so pendingRequestType must still be set when
        // this runs; both dialog actions clear it afterwards.
        val requestType = PermissionType.fromCode(pendingRequestType.code)
        val messageRes = requestType.messageResId
        showContentDialog(
            titleRes = R.string.dialog_title_permissions_required,
            messageRes = messageRes,
            primaryRes = R.string.action_go_to_settings,
            secondaryRes = R.string.action_cancel,
            contentType = ContentDialogType.CONFIRMATION,
            primaryAction = { onGoToSettings() },
            secondaryAction = { onCancelPermission() }
        )
    }

    private fun onGoToSettings() {
        // Settings are opened with the pending type before it is cleared, because openAppSettings
        // needs its code.
        openAppSettings(pendingRequestType)
        pendingRequestType = PermissionType.NO_PERMISSION
    }

    private fun onCancelPermission() {
        pendingRequestType = PermissionType.NO_PERMISSION
    }

    private fun onDialogShown(di: DialogInterface) {
        clearSheetBackground(di)
    }

    protected fun openAppSettings(permissionRequestType: PermissionType) {
        try {
            // A missing activity gives an empty package name, and any failure while building or
            // starting the intent is only logged, leaving the user on the sheet.
            val intentAppInfo = PermissionHelper.getSettingsIntent(activity?.packageName.orEmpty(), permissionRequestType.code)
            startActivity(intentAppInfo)
        } catch (error: Throwable) {
            Log.e("PERMISSION SETTINGS", error.message ?: "Settings page for permission not found")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = createBinding()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Waits until the dialog is shown, when the design_bottom_sheet container can be looked up
        // and cleared.
        dialog.setOnShowListener { onDialogShown(it) }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Content is set up first, and then viewModel is read, which runs the lazy owner lookup
        // now unless setupContent already touched it.
        setupContent(savedInstanceState, bottomSheetBehavior)
        onViewModelReady(viewModel)
    }

    private fun requestPermissionsIfNeeded(permissions: Array<String>, permissionCode: Int) {
        val permissionsToRequest = mutableListOf<String>()
        permissions.forEach { permission ->
            if(!requireContext().hasPermission(permission)) {
                permissionsToRequest.add(permission)
            }
        }
        // If all permissions are already held, no request is launched and onPermissionGranted
        // fires at once with the same code; for example, two permissions with one missing launch a
        // request for just that one.
        if(permissionsToRequest.isNotEmpty()) {
            pendingRequestType = PermissionType.fromCode(permissionCode)
            permissionLauncher.launch(permissionsToRequest.toTypedArray())
        } else {
            onPermissionGranted(permissionCode)
        }
    }

    protected fun requestMediaPermission() {
        requestPermissionsIfNeeded(PermissionHelper.getReadMediaPermission(), PermissionType.READ_MEDIA_PERMISSION.code)
    }

    private fun onPermissionResult(result: Map<String, Boolean>) {
        if(pendingRequestType != PermissionType.NO_PERMISSION) {
            // A single false entry in the result map counts as a denial.
            if(result.values.contains(false)) {
                if(pendingRequestType == PermissionType.READ_MEDIA_PERMISSION) {
                    // For media, a partial denial can still leave enough access according to
                    // hasMediaPermission, and that case is treated as granted.
                    if(context.hasMediaPermission()) {
                        onPermissionGranted(pendingRequestType.code)
                        pendingRequestType = PermissionType.NO_PERMISSION
                    } else {
                        showPermissionSettingsDialog()
                    }
                } else if(pendingRequestType == PermissionType.NOTIFICATION_PERMISSION) {
                    // A denied notification request is dropped without offering settings.
                    pendingRequestType = PermissionType.NO_PERMISSION
                } else {
                    showPermissionSettingsDialog()
                }
            } else {
                onPermissionGranted(pendingRequestType.code)
                pendingRequestType = PermissionType.NO_PERMISSION
            }
        }
    }

    private fun createViewModel(savedStateOwner: ViewModelOwner, viewModelClass: KClass<VM>): VM {
        // PARENT_ACTIVITY and PARENT_FRAGMENT need that host to exist and implement
        // ViewModelStoreOwner, otherwise the cast throws.
        val owner = when(savedStateOwner) {
            ViewModelOwner.SELF -> this
            ViewModelOwner.PARENT_ACTIVITY -> (activity as ViewModelStoreOwner)
            ViewModelOwner.PARENT_FRAGMENT -> (parentFragment as ViewModelStoreOwner)
        }
        return storedViewModel(owner, viewModelClass) { scope }
    }

    protected fun showSnackbar(parent: View, message: CharSequence): Snackbar {
        // Only builds and colours the snackbar; the caller must call show() on the returned
        // instance.
        val snackbar = Snackbar.make(parent, message, Snackbar.LENGTH_LONG)
        snackbar.view.setBackgroundColor(ContextCompat.getColor(parent.context, R.color.colorPrimary))
        return snackbar
    }

    protected fun showContentDialog(
        titleRes: Int,
        messageRes: Int,
        primaryRes: Int = 0,
        secondaryRes: Int = 0,
        ternaryRes: Int = 0,
        contentType: ContentDialogType = ContentDialogType.INFO,
        primaryAction: () -> Unit = {},
        secondaryAction: () -> Unit = {},
        ternaryAction: () -> Unit = {}
    ) {
        // Title and message resources are resolved here, so both must be valid non-zero ids.
        showContentDialogText(
            titleText = this.getString(titleRes),
            messageText = this.getString(messageRes),
            primaryRes = primaryRes,
            secondaryRes = secondaryRes,
            ternaryRes = ternaryRes,
            contentType = contentType,
            primaryAction = primaryAction,
            secondaryAction = secondaryAction,
            ternaryAction = ternaryAction
        )
    }

    protected fun showContentDialogText(
        titleText: String,
        messageText: String,
        primaryRes: Int,
        secondaryRes: Int,
        ternaryRes: Int,
        contentType: ContentDialogType,
        primaryAction: () -> Unit,
        secondaryAction: () -> Unit,
        ternaryAction: () -> Unit
    ) {
        // A zero primary id falls back to the got-it label, while zero secondary or ternary ids
        // become empty labels.
        val primaryText = if (primaryRes != 0) this.getString(primaryRes) else this.getString(R.string.action_got_it)
        val secondaryText = if (secondaryRes != 0) this.getString(secondaryRes) else ""
        val ternaryText = if (ternaryRes != 0) this.getString(ternaryRes) else ""

        val data = ContentInfoData(
            title = titleText,
            message = messageText,
            primaryAction = primaryText,
            secondaryAction = secondaryText,
            ternaryAction = ternaryText,
            type = contentType
        )
        val dialog = ContentInfoDialog.newInstance(data)
        // The listener is set before show so button taps reach the lambdas, and
        // childFragmentManager ties the dialog to this sheet.
        dialog.setActionListener(ContentCallbacks(primaryAction, secondaryAction, ternaryAction))
        dialog.show(childFragmentManager, "ContentInfoDialog")
    }

    /**
     * Adapts three lambdas to ContentInfoDialog.ActionListener, calling each one for its matching
     * button.
     */
    class ContentCallbacks(
        private val primaryAction: () -> Unit,
        private val secondaryAction: () -> Unit,
        private val ternaryAction: () -> Unit
    ) :
        ContentInfoDialog.ActionListener {
            override fun onPrimaryAction() {
                primaryAction()
            }

            override fun onTernaryAction() {
                ternaryAction()
            }

            override fun onSecondaryAction() {
                secondaryAction()
            }
        }
}
