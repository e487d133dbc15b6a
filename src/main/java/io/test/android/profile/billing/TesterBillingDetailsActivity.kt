/*
 * Shows a tester's billing details as a Compose screen whose pull-to-refresh indicator follows the
 * view model's loading flow. The activity collects loading and billing data from a Koin-provided
 * view model and hands them to the billing view. The view's callbacks either open an external URL
 * and then refresh, or open an invitation's details. When a bill cannot be opened, the view
 * model's dialog status is set, which shows an information dialog until its dismissal is reported
 * back.
 */
package io.test.android.profile.billing

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Scaffold
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.billing.profile.TesterBillingDetailsView
import app.billing.profile.TesterBillingViewModel
import app.support.ErrorDialogs as BrowserUtils
import app.dialog2.DialogState
import app.dialog2.InformationDialog
import app.theme.AppTheme
import io.test.android.R
import io.test.android.data.model.TestCycleCategory
import io.test.android.invitations.test.TestInvitationDetailsActivity
import org.koin.androidx.viewmodel.ext.android.viewModel
import toolbar.ToolbarCenteredTitleWithBack as centeredTitleWithBack

class TesterBillingDetailsActivity : ComponentActivity() {

	/**
	 * Koin's viewModel delegate resolves the instance lazily on first access, scoped to this
	 * activity, so loaded data survives configuration changes.
	 */
	private val viewModel: TesterBillingViewModel by viewModel()

	@OptIn(ExperimentalMaterial3Api::class)
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		val title = getString(R.string.label_billing)
		setContent {
			AppTheme {
				Scaffold(
					topBar = {
						centeredTitleWithBack(title) {
							// The back action simply finishes the activity, returning to whatever
							// screen started it.
							finish()
						}
					},
					content = { padding ->
						val isLoading by viewModel.loadingFlow.collectAsState()
						val billingData by viewModel.billingDataFlow.collectAsState()
						val isErrorVisible by remember { viewModel.dialogStatus }
						val modifier = Modifier.fillMaxSize().padding(padding)
						val pullToRefreshState = rememberPullToRefreshState()
						PullToRefreshBox(
							isRefreshing = isLoading,
							onRefresh = { viewModel.loadBillingData() },
							modifier = modifier,
							state = pullToRefreshState,
						) {
							// The first lambda handles the external page action and the second
							// receives the tapped bill.
							TesterBillingDetailsView(
								billingData,
								{
									// Opens the Cirro page, then refreshes the billing data
									BrowserUtils.openUrl(this@TesterBillingDetailsActivity, billingData.cirroUrl)
									viewModel.refresh()
								},
								{ bill ->
									viewModel.trackPendingItemAccessed(bill.id, bill.activity.testCycleId)

									val testCategory = bill.activity.testCategory
									val invitationId = bill.activity.invitationId
									val testCycleId = bill.activity.testCycleId
									// Only FUNCTIONAL or TEST_CASE bills with a non-blank
									// invitation id open details. For example, a FUNCTIONAL bill
									// with a blank invitationId goes to the else branch and shows
									// the error dialog instead.
									if (invitationId.isNotBlank() &&
										(testCategory == TestCycleCategory.FUNCTIONAL ||
												testCategory == TestCycleCategory.TEST_CASE)
									) {
										startActivity(
											TestInvitationDetailsActivity.createIntent(
												this@TesterBillingDetailsActivity,
												invitationId,
												testCycleId,
												"",
												testCategory
											)
										)
									} else {
										// Uses the same key 1 as the dialog's onDismiss below, so
										// the state set here is the one that dismissal replaces.
										viewModel.onDialogResult(1, DialogState.Shown())
									}
								}
							)
						}

						if (isErrorVisible) {
							// Composed only while isErrorVisible reads true. Dismissing it passes
							// the dialog's resulting state back to the view model under key 1.
							InformationDialog(
								titleRes = R.string.title_unable_to_open_the_page,
								messageRes = R.string.message_unable_to_open_the_page,
								onDismiss = { viewModel.onDialogResult(1, it) }
							)
						}
					}
				)
			}
		}
	}

	companion object {
		/**
		 * Create an Intent instance for creating a new instance of the activity
		 * @param context context to use in creating the Intent.
		 * @return Intent to pass to `startActivity` to start the activity
		 */
		fun createIntent(context: Context): Intent {
			// No extras are attached, because the screen obtains all of its data through its view
			// model.
			return Intent(context, TesterBillingDetailsActivity::class.java)
		}
	}
}
