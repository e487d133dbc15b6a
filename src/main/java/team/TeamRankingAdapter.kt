/*
 * Draws one row per TesterRankingData and forwards row taps and badge-button taps to the two
 * callbacks given at construction. setRankings replaces the rows and the current tester id
 * together before redrawing, so each bind compares against the id that came with the current list.
 */
package team

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.TestRankingItemBinding
import app.ui.loadImage
import io.test.android.data.model.TesterRankingData

// The team tab's ranking rows (item_view_in_test_ranking), written from TeamFragment: rank, avatar, name, points; a row
// opens the co-tester's profile, its button gives the co-tester a badge (not offered on the tester's own row).
class TeamRankingAdapter(
    private val onTesterClicked: (TesterRankingData) -> Unit,
    private val onGiveBadgeClicked: (TesterRankingData) -> Unit,
) : RecyclerView.Adapter<TeamRankingAdapter.RankingViewHolder>() {

    private val rankings = mutableListOf<TesterRankingData>()
    /**
     * Compared with each row's testerId in bind to tell the tester's own row apart.
     */
    private var currentTesterId = ""

    fun setRankings(rankings: List<TesterRankingData>, currentTesterId: String) {
        this.rankings.clear()
        this.rankings.addAll(rankings)
        this.currentTesterId = currentTesterId
        notifyDataSetChanged()
    }

    override fun getItemCount() = rankings.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        RankingViewHolder(TestRankingItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: RankingViewHolder, position: Int) = holder.bind(rankings[position])

    inner class RankingViewHolder(private val binding: TestRankingItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(ranking: TesterRankingData) = with(binding) {
            rankNumberText.text = ranking.getRankText()
            testerNameText.text = ranking.testerName
            testerPointsText.text = ranking.getPointsText()
            avatarImage.loadImage(ranking.avatarUrl)
            testerLevelIcon.loadImage(ranking.testerLevel.iconUrl)
            // Visibility and click handlers are set on every bind, so a recycled row drops
            // whatever state its previous tester had.
            val isCurrentTester = ranking.testerId == currentTesterId
            giveBadgeButton.isVisible = !isCurrentTester
            giveBadgeButton.setOnClickListener { onGiveBadgeClicked(ranking) }
            // On the tester's own row the handler stays attached but does nothing.
            root.setOnClickListener { if (!isCurrentTester) onTesterClicked(ranking) }
        }
    }
}
