/*
 * Hosts the device registration navigation flow, for registering a new device or editing one
 * passed in the launch Intent. setupViews reads the edit flag from the extras, picks the graph's
 * start destination from it and hands the extras on as start arguments. The destination listener
 * then sets the toolbar title on each screen change. The back button either pops a screen or, on
 * the start destination, asks for confirmation before finishing.
 */
package io.test.android.deviceregistration

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.NavHostFragment
import app.dialog.BaseActivity
import dialog.ContentInfoDialog
import app.ui.binding.DeviceConnectBinding
import io.test.android.R
import io.test.android.data.model.ContentDialogType
import io.test.android.data.model.ContentInfoData
import io.test.android.data.model.DevicesData
import viewmodel.RegisterDeviceViewModel

class RegisterDeviceActivity
    : BaseActivity<RegisterDeviceViewModel>(RegisterDeviceViewModel::class)
    , NavController.OnDestinationChangedListener {
    // Lazy without locking, since the binding is only read on the main thread.
    private val viewBinding by lazy(LazyThreadSafetyMode.NONE) {
        DeviceConnectBinding.inflate(layoutInflater)
    }

    // Set once in setupViews and read on every destination change to pick the title.
    private var isEditMode: Boolean = false

    private lateinit var navController: NavController

    internal companion object {
        /**
         * Both extras are added only when data is given; without data the Intent starts the
         * new-device flow.
         */
        fun createIntent(context: Context, data: DevicesData? = null): Intent {
            return Intent(context, RegisterDeviceActivity::class.java).apply {
                if (data != null) {
                    putExtra("key_device_data", data)
                    putExtra("key_device_update_state_data", true)
                }
            }
        }
    }

    override val binding: DeviceConnectBinding get() = viewBinding

    override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: Bundle?) {
        // Only the connect screen in edit mode gets the edit title; every other destination shows
        // its own label.
        binding.connectDevice.connectDeviceTitle.text = if (isEditMode && destination.label == getString(R.string.title_connect_device)) {
            getString(R.string.title_edit_device)
        }
        else destination.label
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // Edit mode hinges only on the device data key, not on the update state flag.
        isEditMode = intent.extras?.containsKey("key_device_data") == true
        // The listener is added before setGraph, so the start destination also gets its title set.
        navController =
            (supportFragmentManager.findFragmentById(R.id.deviceRegistrationContainer) as NavHostFragment)
                .navController
                .apply { addOnDestinationChangedListener(this@RegisterDeviceActivity) }

        // Editing starts at the connect screen and skips matching; passing intent.extras gives the
        // start destination the device data.
        navController.setGraph(
            navController.navInflater
                .inflate(R.navigation.device_registration_navigation)
                .apply {
                    setStartDestination(
                        if (isEditMode) R.id.connectDevice else R.id.matchingDevices
                    )
                },
            intent.extras
        )

        binding.connectDevice.toolbarBack.setOnClickListener(::handleUpClick)
    }

    override fun onDestroy() {
        // navController is assigned only in setupViews, so the guard keeps onDestroy from throwing
        // when that never ran.
        if (::navController.isInitialized) navController.removeOnDestinationChangedListener(this)
        super.onDestroy()
    }

    // On the graph's start destination, ask before leaving the flow
    private fun handleUpClick(view: View?) {
        // Null when no destination is current; that case falls through to a plain back press.
        val currentDestinationId = navController.currentDestination?.id

        when {
            currentDestinationId != null &&
                navController.graph.startDestinationId == currentDestinationId -> {
                showLeaveConfirmDialog()
            }
            else -> {
                // Below the start destination this pops back one screen, e.g. from connect back to
                // matching in the new-device flow.
                onBackPressed()
            }
        }
    }

    private fun showLeaveConfirmDialog() {
        showBaseDialog(
            title = R.string.title_dialog_leave_page_editing,
            message = R.string.message_dialog_leave_page_editing,
            positiveActionText = R.string.action_leave_page,
            negativeActionText = R.string.action_stay,
            contentType = ContentDialogType.CONFIRMATION,
            confirmAction = this::finishFromDialog
        )
    }

    private fun showBaseDialog(title: Int, message: Int, positiveActionText: Int, negativeActionText: Int,
                               contentType: ContentDialogType, confirmAction: () -> Unit) {
        // Only the primary action runs confirmAction; the secondary and ternary actions do
        // nothing.
        ContentInfoDialog.newInstance(
            ContentInfoData(title = getString(title), message = getString(message), primaryAction = getString(positiveActionText),
                secondaryAction = getString(negativeActionText), type = contentType)
        ).apply {
            setActionListener(object : ContentInfoDialog.ActionListener {
                override fun onPrimaryAction() = confirmAction()
                override fun onSecondaryAction() = Unit
                override fun onTernaryAction() = Unit
            })
        }.show(supportFragmentManager, "ContentInfoDialog")
    }

    // Closes the whole activity, not just the current screen.
    private fun finishFromDialog() {
        finish()
    }
}
