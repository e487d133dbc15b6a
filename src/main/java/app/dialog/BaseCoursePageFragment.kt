/*
 * A base fragment that gets its ViewModel from a chosen store owner and runs setupViews,
 * bindViewModel and observeViewModel in that order once its view exists. It turns the ViewModel's
 * reported errors into a snackbar or a content dialog, and runs runtime permission requests
 * through one result launcher. A request method asks only for the permissions still missing and
 * records the pending type. The launcher callback then reports a grant through onPermissionGranted
 * or shows a rationale dialog that leads to app settings. The dialogs' button actions reset the
 * shared pendingPermission and isRetrying flags, so those flags stay set until the user answers.
 */
package app.dialog

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelStoreOwner
import actions.DefaultActions
import dialog.ContentInfoDialog
import app.support.PermissionHelper
import app.support.PermissionType
import app.ui.hasMediaPermission
import app.ui.hasPermission
import app.ui.isNetworkConnected
import com.google.android.material.snackbar.Snackbar
import io.test.android.R
import io.test.android.data.model.ContentDialogType
import io.test.android.data.model.ContentInfoData
import io.test.android.data.model.ErrorType
import kotlin.reflect.KClass
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.emptyParametersHolder

/** The title and message that tell of a network [error]: no connection, the server's message, or a generic issue. */
fun Context.networkErrorTexts(error: ErrorType.NetworkError, isConnected: Boolean): Pair<String, String> = when {
    // A missing connection takes priority, even when the error carries a server message.
    !isConnected -> {
        getString(R.string.title_no_internet_connection) to
                getString(R.string.message_no_internet_connection)
    }

    // A null or blank message falls through to the generic text, so the !! below cannot meet null.
    !error.message.isNullOrBlank() -> {
        getString(R.string.title_backend_issue) to error.message!!
    }

    else -> {
        getString(R.string.title_generic_network_issue) to
                getString(R.string.message_generic_network_issue)
    }
}

/**
 * layoutId is handed to Fragment so the view is inflated for subclasses. savedStateOwner picks
 * whose ViewModel store holds the ViewModel. With the PARENT_ACTIVITY default, fragments of one
 * activity that ask for the same class share one instance.
 */
abstract class PermissionFragment<VM : BaseViewModel>(
    @LayoutRes layoutId: Int,
    viewModelClass: KClass<VM>,
    savedStateOwner: ViewModelOwner = ViewModelOwner.PARENT_ACTIVITY,
) : Fragment(layoutId) {

    /**
     * Registering in a property initializer puts this call in construction, before the fragment is
     * created, as AndroidX requires for result launchers. Every request method launches through
     * getPermissionLauncher, so all results land in handlePermissionResult.
     */
    private val permissionLauncher =
        registerForActivityResult(RequestMultiplePermissions()) { permissions ->
            handlePermissionResult(permissions)
        }
    /**
     * ViewModel instance taken from the store of [savedStateOwner].
     * Resolved lazily using Koin + Parameters.
     */

    private val viewModelLazy: Lazy<VM> = lazy {
        // Resolution is deferred until the first getViewModel call, which comes from onViewCreated
        // when the activity is attached. With PARENT_FRAGMENT and no parent fragment, casting null
        // to the non-null type throws.
        val owner: ViewModelStoreOwner = when (savedStateOwner) {
            ViewModelOwner.SELF -> this
            ViewModelOwner.PARENT_ACTIVITY -> activity as ViewModelStoreOwner
            ViewModelOwner.PARENT_FRAGMENT -> parentFragment as ViewModelStoreOwner
        }
        // getDependencyFactory is passed as a lambda, so a subclass override supplies the Koin
        // parameters at resolution time.
        storedViewModel(owner, viewModelClass) { getDependencyFactory() }
    }


    /**
     * By default no parameters are passed to Koin.
     */
    private val dependencyFactory = emptyParametersHolder()

    /**
     * The permission type of the request in flight. NO_PERMISSION means nothing is pending, and
     * handlePermissionResult then ignores any result.
     */
    private var pendingPermission: PermissionType = PermissionType.NO_PERMISSION
    /**
     * Set while a network error dialog is open. Only that dialog's primary or secondary button
     * clears it.
     */
    private var isRetrying = false




    /**
     * Open so that a subclass can supply a different launcher, and all request methods will use
     * it.
     */
    protected open fun getPermissionLauncher() = permissionLauncher

    /**
     * Returns the ViewModel instance for this Fragment.
     * The ViewModel is resolved lazily on first access.
     */

    protected open fun getViewModel(): VM =
        viewModelLazy.value


    /**
     * Returns the parameters passed to Koin when resolving this fragment's ViewModel.
     */

    protected open fun getDependencyFactory(): ParametersHolder = dependencyFactory

    /**
     * getViewModel here forces the lazy ViewModel to resolve before bindViewModel and
     * observeViewModel receive it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Initialize Fragment UI components and configuration logic
        setupViews(savedInstanceState)

        // Bind UI-to-ViewModel interactions and command events
        bindViewModel(getViewModel())

        // Begin observing ViewModel state updates and event streams
        observeViewModel(getViewModel())
    }

    /**
     * Initializes Fragment UI components once the Fragment view is created.
     *
     * @param savedInstanceState Saved Stated.
     */
    protected open fun setupViews(savedInstanceState: Bundle?) {}

    /**
     * Binds Fragment UI events and interactions to commands exposed by the [viewModel].
     * Called after [setupViews].
     *
     * @param viewModel The ViewModel instance of this Fragment.
     */
    protected open fun bindViewModel(viewModel: VM) {}

    /**
     * Sets up observation of sources from the [viewModel].
     * By default observes the errors reported by the ViewModel.
     *
     * @param viewModel The ViewModel instance of this Fragment.
     */

    protected open fun observeViewModel(viewModel: VM) {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so errors
        // are not handled while no view exists.
        viewModel.errorHandler.observe(viewLifecycleOwner) { error ->
            handleError(
                error
            )
        }
    }

    private fun handleError(error: ErrorType) {
        // Errors that arrive while the fragment is detached from an activity are dropped.
        val activity = activity ?: return

        when (error) {
            is ErrorType.NetworkError -> showNetworkError(error)
            is ErrorType.ValidationError -> showValidationError(activity, error.errorMessage)
        }
    }

    private fun showValidationError(activity: FragmentActivity, message: String) {
        // The activity's content frame anchors the snackbar, so it shows over the whole screen
        // rather than only this fragment's view.
        val rootView = findRootView(activity)
        showSnackbar(rootView, message).show()
    }

    private fun showNetworkError(error: ErrorType.NetworkError) {
        // Further network errors are dropped while a network dialog is showing.
        if (isRetrying) return
        isRetrying = true

        // Without a context the device is assumed online, so the server or generic text is chosen
        // and no retry is offered.
        val isConnected = context?.isNetworkConnected() ?: true
        val isNoOpRetry = error.retryAction == DefaultActions.noAction

        val (title, message) = requireContext().networkErrorTexts(error, isConnected)

        // Retry is offered only when offline and a real retry action exists. Offline with an
        // action gives "Try again" plus "Cancel". Online gives a single "OK" button, and 0 asks
        // for no secondary button.
        val showRetry = !isConnected && !isNoOpRetry
        val retryAction = if (showRetry) error.retryAction else DefaultActions.noAction

        showContentDialog(
            titleText = title,
            messageText = message,
            primaryButtonRes = if (showRetry) R.string.action_try_again else R.string.action_ok,
            secondaryButtonRes = if (showRetry) R.string.action_cancel else 0,
            primaryAction = {
                isRetrying = false
                retryAction()
            },
            secondaryAction = {
                isRetrying = false
            }
        )
    }

    /**
     * Also called directly when every permission is already held, and for storage on API 30+,
     * without any launcher round trip.
     */
    protected open fun onPermissionGranted(permissionCode: Int) {
        // Extension point for subclasses
    }

    /**
     * Handles the launcher result by checking it against the pending permission type.
     */
    private fun handlePermissionResult(permissions: Map<String, Boolean>) {
        if (pendingPermission == PermissionType.NO_PERMISSION) return

        // All-or-nothing: any denied entry fails the check. An empty map counts as granted.
        val isPermissionGranted = !permissions.values.contains(false)
        when {
            isPermissionGranted -> {
                onPermissionGranted(pendingPermission.code)
                pendingPermission = PermissionType.NO_PERMISSION
            }

            // For media, hasMediaPermission is checked again, so a denied entry in the map can
            // still lead to a grant when that check passes.
            pendingPermission == PermissionType.READ_MEDIA_PERMISSION -> {
                if (context.hasMediaPermission()) {
                    onPermissionGranted(pendingPermission.code)
                    pendingPermission = PermissionType.NO_PERMISSION
                } else {
                    showPermissionRationale()
                }
            }

            // A denied notification permission is cleared without showing a rationale.
            pendingPermission == PermissionType.NOTIFICATION_PERMISSION -> {
                pendingPermission = PermissionType.NO_PERMISSION
            }

            else -> {
                // pendingPermission stays set here, because the rationale dialog's buttons need it
                // and reset it.
                showPermissionRationale()
            }
        }
    }

    private fun findRootView(activity: FragmentActivity): View =
        activity.window.decorView.findViewById(android.R.id.content)


    /**
     * Any failure, including a missing settings screen, is logged rather than thrown. When
     * detached, an empty package name is passed.
     */
    protected fun openAppSettings(permissionRequestType: PermissionType) {
        try {
            val intent = PermissionHelper.getSettingsIntent(
                activity?.packageName ?: "",
                permissionCode = permissionRequestType.code
            )
            startActivity(intent)
        } catch (ex: Throwable) {
            Log.e("PERMISSION SETTINGS", ex.message ?: "Settings page for permission not found")
        }
    }


    /**
     * Returns the snackbar without showing it, so the caller can adjust it before calling show().
     */
    protected fun showSnackbar(
        parent: View,
        message: CharSequence,
    ): Snackbar {
        val snackbar = Snackbar.make(parent, message, Snackbar.LENGTH_LONG)
        val color = ContextCompat.getColor(parent.context, R.color.colorPrimary)
        snackbar.view.setBackgroundColor(color)
        return snackbar
    }

    /**
     * Request the notification permissions
     */
    protected fun requestNotificationPermission() {
        requestPermissionsIfNeeded(
            permissions = PermissionHelper
                .getNotificationPermission(),
            permissionCode = PermissionType.NOTIFICATION_PERMISSION.code,
        )
    }

    /**
     * Request the read media permissions
     */
    protected fun requestReadMediaPermission() {
        requestPermissionsIfNeeded(
            permissions = PermissionHelper
                .getReadMediaPermission(),
            permissionCode = PermissionType.READ_MEDIA_PERMISSION.code,
        )
    }

    /**
     * Request the storage write permissions
     */
    protected fun requestStoragePermission() {
        // Treated as granted on Android 11+ (API 30+)
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            // Returns immediately and leaves pendingPermission untouched.
            onPermissionGranted(PermissionType.WRITE_EXTERNAL_STORAGE_PERMISSION.code)
            return
        }
        requestPermissionsIfNeeded(
            permissions = PermissionHelper.getStoragePermission(),
            permissionCode = PermissionType.WRITE_EXTERNAL_STORAGE_PERMISSION.code,
        )
    }

    private fun requestPermissionsIfNeeded(
        permissions: Array<String>,
        permissionCode: Int,
    ) {
        // Only missing permissions are requested. requireContext throws if the fragment is
        // detached.
        val permissionsNotGranted =
            permissions.filter { !requireContext().hasPermission(it) }
        if (permissionsNotGranted.isEmpty()) {
            onPermissionGranted(permissionCode)
        } else {
            // Recorded before launch so that the asynchronous result can be matched to its type.
            pendingPermission = PermissionType.fromCode(permissionCode)
            getPermissionLauncher().launch(
                permissionsNotGranted.toTypedArray()
            )
        }
    }

    /**
     * Resolves the title and message resources to strings, then delegates. A button resource of 0
     * keeps that button's default.
     */
    protected fun showContentDialog(
        @StringRes titleRes: Int,
        @StringRes messageRes: Int,
        @StringRes positiveTextRes: Int = 0,
        @StringRes negativeTextRes: Int = 0,
        @StringRes neutralTextRes: Int = 0,
        contentType: ContentDialogType = ContentDialogType.INFO,
        primaryAction: () -> Unit = {},
        secondaryAction: () -> Unit = {},
        ternaryAction: () -> Unit = {},
    ) = showContentDialog(
        titleText = getString(titleRes),
        messageText = getString(messageRes),
        primaryButtonRes = positiveTextRes,
        secondaryButtonRes = negativeTextRes,
        tertiaryButtonRes = neutralTextRes,
        contentType = contentType,
        primaryAction = primaryAction,
        secondaryAction = secondaryAction,
        ternaryAction = ternaryAction,
    )

    protected fun showContentDialog(
        titleText: String,
        messageText: String,
        @StringRes primaryButtonRes: Int = 0,
        @StringRes secondaryButtonRes: Int = 0,
        @StringRes tertiaryButtonRes: Int = 0,
        contentType: ContentDialogType = ContentDialogType.INFO,
        primaryAction: () -> Unit = {},
        secondaryAction: () -> Unit = {},
        ternaryAction: () -> Unit = {},
    ) {

        // A primary resource of 0 falls back to "Got it". A secondary or tertiary resource of 0
        // becomes an empty label.
        val contentData = ContentInfoDialog.newInstance(
            ContentInfoData(
                title = titleText,
                message = messageText,
                primaryAction = getString(if (primaryButtonRes != 0) primaryButtonRes else R.string.action_got_it),
                secondaryAction = if (secondaryButtonRes != 0) getString(secondaryButtonRes) else "",
                ternaryAction = if (tertiaryButtonRes != 0) getString(tertiaryButtonRes) else "",
                type = contentType
            )
        )
        // Each dialog button forwards to the matching lambda passed in.
        contentData.setActionListener(object : ContentInfoDialog.ActionListener {
            override fun onPrimaryAction() = primaryAction()

            override fun onTernaryAction() = ternaryAction()

            override fun onSecondaryAction() = secondaryAction()

        })
        // Shown on childFragmentManager so the dialog belongs to this fragment.
        contentData.show(childFragmentManager, "ContentInfoDialog")
    }


    /**
     * The message comes from the pending type. The primary action opens settings for that type
     * before resetting it, so swapping those two steps would open settings for NO_PERMISSION.
     */
    private fun showPermissionRationale() = showContentDialog(
        titleRes = R.string.dialog_title_permissions_required,
        messageRes = PermissionType.fromCode(pendingPermission.code).messageResId,
        positiveTextRes = R.string.action_settings,
        negativeTextRes = R.string.action_cancel,
        contentType = ContentDialogType.CONFIRMATION,
        primaryAction = {
            openAppSettings(pendingPermission)
            pendingPermission = PermissionType.NO_PERMISSION
        },
        secondaryAction = {
            pendingPermission = PermissionType.NO_PERMISSION
        }
    )


}
