/*
 * Shows feedback cards in a RecyclerView, each with a title and a button that reports a click to
 * the optional listener. The adapter keeps its own list: setCards replaces the whole list, and
 * removeCard and notifyCardRemoved look cards up by title. dismissCard only passes a swipe to the
 * listener and never removes anything itself, so the card stays in the list until something calls
 * removeCard.
 */
package feedback

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FeedbackCardBinding
import io.test.android.data.model.FeedbackCardData

class FeedbackCardAdapter(private val listener: CardActionListener?) : RecyclerView.Adapter<FeedbackCardAdapter.BaseCardHolder>() {

    interface CardActionListener {
        fun onCardDismissed(card: FeedbackCardData)
        fun onCardClicked(card: FeedbackCardData)
    }

    abstract inner class BaseCardHolder(view: View) : RecyclerView.ViewHolder(view) {
        abstract fun bind(card: FeedbackCardData)
    }

    private val cards: MutableList<FeedbackCardData> = mutableListOf()

    override fun onBindViewHolder(holder: BaseCardHolder, position: Int) {
        holder.bind(cards[position])
    }

    override fun getItemCount(): Int = cards.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseCardHolder {
        val layoutInflater: LayoutInflater = LayoutInflater.from(parent.context)
        val binding = FeedbackCardBinding.inflate(layoutInflater, parent, false)
            return CardViewHolder(binding)

    }
    fun setCards(cards: List<FeedbackCardData>) {
        this.cards.clear()

        if (cards.isNotEmpty()) {
            this.cards.addAll(cards)
        }

        notifyDataSetChanged()
    }

    fun removeCard(card: FeedbackCardData) {
        // Cards are matched by title, not by equality, so the first card with the same title is
        // removed. A card that is not in the list changes nothing.
        val index = cards.indexOfFirst { it.title == card.title }
        if (index >= 0) {
            cards.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    fun notifyCardRemoved(card: FeedbackCardData) {
        val index = cards.indexOfFirst { it.title == card.title }
        // Only redraws the matching row and leaves the list as it is.
        if (index >= 0) notifyItemChanged(index)
    }

    fun dismissCard(position: Int): Boolean {
        // Rejects positions outside the list, such as -1, so the swipe callback can refresh the
        // row instead.
        if (position < 0 || position >= cards.size) return false
        // The card is not removed here; the listener decides, for example by calling removeCard.
        listener?.onCardDismissed(cards[position])
        return true
    }

    inner class CardViewHolder(private val binding: FeedbackCardBinding) : BaseCardHolder(binding.root) {
        override fun bind(feedbackCard: FeedbackCardData) {
            binding.cardTitleTv.text = feedbackCard.title
            // The click listener is set again on every bind, so a recycled holder reports the card
            // it now shows.
            binding.giveNowBtn.setOnClickListener { listener?.onCardClicked(feedbackCard)}
        }
    }
}
