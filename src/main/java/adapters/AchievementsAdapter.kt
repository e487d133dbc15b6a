/*
 * Keeps its own copy of the achievements. setData clears that copy, adds the new list and redraws
 * every row, so later changes to the caller's list do not reach the adapter. Each row loads
 * iconUrl with Coil and shows the title and count, and a click hands the row's
 * ProfileAchievementData to the optional listener.
 */
package adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AchievementItemBinding
import coil.load
import io.test.android.data.model.ProfileAchievementData

// The achievements list of ProfileFragment and CoTesterProfileFragment; a click asks the listener for the details.
class AchievementsAdapter(private val listener: OnAchievementClickListener?) :
    RecyclerView.Adapter<AchievementsAdapter.ViewHolder>() {
    private val achievements = mutableListOf<ProfileAchievementData>()

    fun setData(achievements: List<ProfileAchievementData>) {
        this.achievements.clear()
        this.achievements.addAll(achievements)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = achievements.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(AchievementItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(achievements[position])

    inner class ViewHolder(private val binding: AchievementItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(achievement: ProfileAchievementData) {
            binding.achievementIcon.load(achievement.iconUrl)
            binding.achievementTitle.text = achievement.title
            // Converting count to text keeps it from being read as a string resource id, which is
            // how setText treats an Int.
            binding.achievementCount.text = achievement.count.toString()
            // With a null listener the row still takes clicks, but they do nothing.
            binding.root.setOnClickListener { listener?.onAchievementClick(achievement) }
        }
    }

    interface OnAchievementClickListener {
        fun onAchievementClick(achievement: ProfileAchievementData)
    }
}
