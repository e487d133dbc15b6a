/*
 * Binds the features list given at construction into rows with a title, a payout, a
 * read-confirmation mark and an arrow. isTaxiMode is fixed per adapter. When it is true, it hides
 * all three extras and makes the row click do nothing; otherwise a click passes the feature's id
 * and title to FeatureClickListener.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TestInvitationFeatureBinding
import io.test.android.data.model.TestFeatureData

// Written from InvitationDetailsFragment's call: the test cycle's features, each opening its details. While the
// invitation is pending (isTaxiMode) a feature shows its title only.
class TestFeaturesAdapter(
    private val data: MutableList<TestFeatureData>,
    private val isTaxiMode: Boolean,
    private val useTocItems: Boolean,
    private val listener: FeatureClickListener
) : RecyclerView.Adapter<TestFeaturesAdapter.ViewHolder>() {

    interface FeatureClickListener {
        fun onFeatureClicked(featureId: String, featureTitle: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(TestInvitationFeatureBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(data[position])

    override fun getItemCount() = data.size

    inner class ViewHolder(private val binding: TestInvitationFeatureBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(feature: TestFeatureData) {
            binding.featureTitleText.text = feature.title
            binding.payoutText.text = feature.testCasePayout
            // The payout shows only outside isTaxiMode and only when testCasePayout has non-blank
            // text; for example, an empty payout string hides the view even on a clickable
            // feature.
            binding.payoutText.isVisible = !isTaxiMode && feature.testCasePayout.isNotBlank()
            binding.readConfirmationIndicator.isVisible = !isTaxiMode && feature.isReadConfirmationPresent
            binding.featureArrowIcon.isVisible = !isTaxiMode
            // A listener is set in every mode and checks isTaxiMode when tapped, so each bind
            // replaces whatever listener the recycled row held before.
            binding.root.setOnClickListener { if (!isTaxiMode) listener.onFeatureClicked(feature.featureId, feature.title) }
        }
    }
}
