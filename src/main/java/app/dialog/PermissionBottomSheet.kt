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
import u4.a_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.snackbar.Snackbar
import ec.d_2
import f.g_2
import app.content.ContentInfoDialog
import app.support.PermissionType
import app.support.PermissionUtils
import app.ui.hasMediaPermission
import app.ui.hasPermission
import io.test.android.R
import io.test.android.data.model.ContentDialogType
import io.test.android.data.model.ContentInfoData
import kotlin.reflect.KClass
import rc.b_2

abstract class PermissionBottomSheet(
    viewModelClass: KClass<BaseViewModel>,
    savedStateOwner: ViewModelOwner = ViewModelOwner.PARENT_ACTIVITY
): BottomSheetDialogFragment() {
    protected lateinit var binding: a_2
    protected open val viewModel: BaseViewModel by lazy { createViewModel(savedStateOwner, viewModelClass) }
    protected open val scope: rc.a_2 = b_2.a()
    protected open val permissionLauncher = registerForActivityResult(g_2()) { onPermissionResult(it) }

    private var pendingRequestType: PermissionType = PermissionType.NO_PERMISSION

    protected abstract fun setupContent(savedInstanceState: Bundle?, behavior: BottomSheetBehavior<View>?)

    protected abstract fun onViewModelReady(viewModel: BaseViewModel)

    protected abstract fun createBinding(): a_2

    private val bottomSheetBehavior: BottomSheetBehavior<View>?
        get() = view?.let { BottomSheetBehavior.from(it.parent as View) }

    private fun clearSheetBackground(di: DialogInterface) {
        val sheet = (di as BottomSheetDialog).findViewById<View>(R.id.design_bottom_sheet) ?: return
        sheet.setBackgroundColor(Color.TRANSPARENT)
    }

    protected open fun onPermissionGranted(permissionCode: Int) {}

    private fun showPermissionSettingsDialog() {
        val requestType = PermissionType.lookup[pendingRequestType.code]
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
            val intentAppInfo = PermissionUtils.createSettingsIntent(activity?.packageName.orEmpty(), permissionRequestType.code)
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
        dialog.setOnShowListener { onDialogShown(it) }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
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
        if(permissionsToRequest.isNotEmpty()) {
            pendingRequestType = PermissionType.lookup[permissionCode]
            permissionLauncher.a(permissionsToRequest.toTypedArray())
        } else {
            onPermissionGranted(permissionCode)
        }
    }

    protected fun requestMediaPermission() {
        requestPermissionsIfNeeded(PermissionUtils.mediaPermissions(), PermissionType.READ_MEDIA_PERMISSION.code)
    }

    private fun onPermissionResult(result: Map<String, Boolean>) {
        if(pendingRequestType != PermissionType.NO_PERMISSION) {
            if(result.values.contains(false)) {
                if(pendingRequestType == PermissionType.READ_MEDIA_PERMISSION) {
                    if(context.hasMediaPermission()) {
                        onPermissionGranted(pendingRequestType.code)
                        pendingRequestType = PermissionType.NO_PERMISSION
                    } else {
                        showPermissionSettingsDialog()
                    }
                } else if(pendingRequestType == PermissionType.NOTIFICATION_PERMISSION) {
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

    private fun createViewModel(savedStateOwner: ViewModelOwner, viewModelClass: KClass<BaseViewModel>): BaseViewModel {
        val owner = when(savedStateOwner) {
            ViewModelOwner.SELF -> this
            ViewModelOwner.PARENT_ACTIVITY -> (activity as ViewModelStoreOwner)
            ViewModelOwner.PARENT_FRAGMENT -> (parentFragment as ViewModelStoreOwner)
        }
        return d_2.g(this@PermissionBottomSheet, viewModelClass, null, { owner }, null, null, { scope }).value
    }

    protected fun showSnackbar(parent: View, message: CharSequence): Snackbar {
        val snackbar = Snackbar.make(parent, message, Snackbar.LENGTH_LONG)
        snackbar.H().setBackgroundColor(ContextCompat.getColor(parent.context, R.color.colorPrimary))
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
        val primaryText = if (primaryRes != 0) this.getString(primaryRes) else this.getString(R.string.action_got_it)
        val secondaryText = if (secondaryRes != 0) this.getString(secondaryRes) else ""
        val ternaryText = if (ternaryRes != 0) this.getString(ternaryRes) else ""

        val data = ContentInfoData(
            title = titleText,
            message = messageText,
            primaryButtonText = primaryText,
            secondaryButtonText = secondaryText,
            ternaryButtonText = ternaryText,
            type = contentType
        )
        val dialog = ContentInfoDialog.newInstance(data)
        dialog.setCallbacks(ContentCallbacks(primaryAction, secondaryAction, ternaryAction))
        dialog.show(childFragmentManager, "ContentInfoDialog")
    }

    class ContentCallbacks(
        private val primaryAction: () -> Unit,
        private val secondaryAction: () -> Unit,
        private val ternaryAction: () -> Unit
    ) :
        ContentInfoDialog.Callbacks {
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
