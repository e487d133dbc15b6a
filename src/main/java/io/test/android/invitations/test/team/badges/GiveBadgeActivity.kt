/*
 * Hosts the badge-giving fragment in a single container. createIntent packs the test cycle id,
 * tester profile and badge list into extras under the fragment's own keys. setupViews passes those
 * extras on unchanged as the fragment's arguments, so the activity itself reads none of them.
 */
package io.test.android.invitations.test.team.badges

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.dialog.BaseActivity
import app.ui.binding.GiveBadgeActivityBinding
import io.test.android.data.model.TesterBadgeData
import io.test.android.data.model.TesterProfileShortData
import ui.testcycle.SimilarBugsViewModel

class GiveBadgeActivity : BaseActivity<SimilarBugsViewModel>(SimilarBugsViewModel::class) {

    companion object IntentFactory {

        /**
         * The badges are copied into an ArrayList, the concrete list type that the fragment reads
         * back with getParcelableArrayList.
         */
        fun createIntent(context: Context, testCycleId: String, testerProfile: TesterProfileShortData, badges: List<TesterBadgeData>): Intent {
            return Intent(context, GiveBadgeActivity::class.java)
                    .putExtra(GiveBadgeFragment.KEY_TEST_CYCLE_ID, testCycleId)
                    .putExtra(GiveBadgeFragment.KEY_TESTER_INFO, testerProfile)
                    .putExtra(GiveBadgeFragment.KEY_BADGES, ArrayList(badges))
        }
    }

    override val binding: GiveBadgeActivityBinding by lazy(LazyThreadSafetyMode.NONE) { GiveBadgeActivityBinding.inflate(layoutInflater) }
    val viewBinding: GiveBadgeActivityBinding get() = binding

    override fun observeViewModel(viewModel: SimilarBugsViewModel) {
        bindViewModel(viewModel)
    }

    private fun bindViewModel(viewModel: SimilarBugsViewModel) {
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        with(supportFragmentManager.beginTransaction()) {
            // When the activity is recreated, the fragment manager restores the old fragment, so
            // removing it in the same transaction keeps two copies from stacking in the container.
            supportFragmentManager.findFragmentByTag(GiveBadgeFragment.TAG)?.let(::remove)

            // With no extras the fragment gets an empty bundle and falls back to a default profile
            // and an empty badge list.
            val args = intent.extras ?: Bundle()
            add(viewBinding.container.id, GiveBadgeFragment.newInstance(args), GiveBadgeFragment.TAG)

            commit()
        }
    }

}
