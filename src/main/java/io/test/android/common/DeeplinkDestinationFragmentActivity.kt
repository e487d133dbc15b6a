/*
 * Hosts a single fragment picked from the DeeplinkDestinationContentData carried in the launching
 * intent. createIntent writes that data under the same extra key that setupViews reads it from.
 * setupViews maps the destination type to a fragment, finishes the activity when it gets no
 * fragment or empty data, and otherwise places the fragment in the container.
 */
package io.test.android.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui.binding.DeeplinkDestinationBinding
import app.dialog.BaseActivity
import io.test.android.data.model.DeeplinkDestinationContentData
import io.test.android.data.model.DestinationType
import io.test.android.login.ui.me.badges.BadgeDetailsFragment
import ui.testcycle.SimilarBugsViewModel

class DeeplinkDestinationFragmentActivity :
    BaseActivity<SimilarBugsViewModel>(SimilarBugsViewModel::class) {

    /**
     * LazyThreadSafetyMode.NONE skips locking, so the binding is inflated on first access, which
     * is expected to happen on a single thread.
     */
    override val binding: DeeplinkDestinationBinding by lazy(LazyThreadSafetyMode.NONE) {
        DeeplinkDestinationBinding.inflate(
            layoutInflater
        )
    }

    override fun observeViewModel(viewModel: SimilarBugsViewModel) {
        bindViewModel(viewModel)
    }

    fun getViewBinding(): DeeplinkDestinationBinding = binding
    protected fun bindViewModel(viewModel: SimilarBugsViewModel) {

    }

    override fun setupViews(savedInstanceState: Bundle?) {
        // The key must match the one in createIntent. A null intent or a missing extra falls back
        // to a default instance, and the isEmpty check below decides whether that is usable.
        val contentData = intent?.getParcelableExtra<DeeplinkDestinationContentData>("key_deeplink_destination_content_data")
            ?: DeeplinkDestinationContentData()
        // Only BADGE_DETAILS yields a fragment; every other destination type leads to finish().
        val fragment: Fragment? = when (contentData.destinationType) {
            DestinationType.BADGE_DETAILS -> {
                BadgeDetailsFragment.newInstance(
                    contentData.badgeId,
                    contentData.granteeId,
                    contentData.badgeTitle
                )
            }

            else -> {
                null
            }
        }
        if (fragment == null || contentData.isEmpty) {
            finish()
            return
        }
        // After recreation the fragment manager restores the fragment it already holds, so
        // replacing it again would swap in a fresh instance and lose its state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(binding.fragmentContainer.id, fragment)
                .commit()
        }
    }

    companion object {
        fun createIntent(context: Context, contentData: DeeplinkDestinationContentData): Intent =
            Intent(context, DeeplinkDestinationFragmentActivity::class.java).apply {
                putExtra("key_deeplink_destination_content_data", contentData)
            }
    }
}
