/*
 * Keeps the user on a maintenance screen until the view model reports that maintenance is over,
 * then finishes the activity. The status is reloaded on every start and on pull-to-refresh, and
 * the refresh spinner follows the view model's refreshing state.
 */
package io.test.android.maintenance

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.dialog.BaseActivity
import app.ui.binding.AppMaintenanceBinding
import viewmodel.MaintenanceViewModel

class AppMaintenanceActivity : BaseActivity<MaintenanceViewModel>(
    MaintenanceViewModel::class
) {

    companion object {
        /**
         * NEW_TASK lets callers start this screen from a context that is not an activity.
         */
        fun createIntent(context: Context) = Intent(context, AppMaintenanceActivity::class.java)
            .apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK }
    }

    override val binding: AppMaintenanceBinding by lazy(LazyThreadSafetyMode.NONE) {
        AppMaintenanceBinding.inflate(layoutInflater)
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        binding.refreshLayout.setOnRefreshListener { reloadStatus() }
    }

    override fun onBackPressed() {
        // Back navigation is blocked on the maintenance screen.
    }

    /**
     * Rechecks the status each time the screen becomes visible, so returning to it picks up
     * maintenance that has ended.
     */
    override fun onStart() {
        super.onStart()
        reloadStatus()
    }

    override fun observeViewModel(viewModel: MaintenanceViewModel) {
        viewModel.refreshing().observe(this) { refreshing ->
            binding.refreshLayout.isRefreshing = refreshing
        }
        viewModel.underMaintenance().observe(this) { underMaintenance ->
            if (!underMaintenance) {
                finish()
            }
        }
    }

    private fun reloadStatus() {
        viewModel.refreshStatus()
    }
}
