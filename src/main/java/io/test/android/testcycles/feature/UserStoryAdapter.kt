/*
 * Shows a replaceable list of user stories in a RecyclerView and forwards taps on a story's info
 * icon or action button to an optional listener. replaceStories fills the adapter's own list and
 * triggers a full rebind, and onBindViewHolder hands each item to its view holder's bind. bind
 * takes the sidebar colour, icon, info header, button text and button state from the story's
 * status. A story without a status shows only its title. Holders are reused, so bind sets or
 * clears every view and listener each time.
 */
package io.test.android.testcycles.feature

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.ui.createTiledDrawable
import app.ui.setOnDebouncedClickListener as setOnDebouncedClickListenerWithDefaults
import app.ui.tintDrawable
import io.test.android.R
import io.test.android.data.model.UserStoryButtonState
import io.test.android.data.model.UserStoryData
import io.test.android.data.model.UserStoryStatus

class UserStoryAdapter : RecyclerView.Adapter<UserStoryAdapter.UserStoryViewHolder>() {

    /**
     * Owned by the adapter and changed only by replaceStories, so the caller's list can change
     * later without affecting the rows shown.
     */
    private val userStories: MutableList<UserStoryData> = ArrayList()
    /**
     * Stays null until setActionListener is called. Until then the safe calls in the holder's
     * click handlers drop every tap.
     */
    private var actionListener: UserStoryActionListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserStoryViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_view_feature_user_story, parent, false)
        return UserStoryViewHolder(view)
    }

    override fun onBindViewHolder(holder: UserStoryViewHolder, position: Int) {
        holder.bind(userStories[position])
    }

    override fun getItemCount() = userStories.size

    fun setActionListener(userStoryActionListener: UserStoryActionListener) {
        this.actionListener = userStoryActionListener
    }

    /**
     * Clears first, so an empty list leaves zero rows. notifyDataSetChanged then rebinds every
     * visible row.
     */
    fun replaceStories(stories: List<UserStoryData>) {
        userStories.clear()
        if (stories.isNotEmpty()) {
            userStories.addAll(stories)
        }
        notifyDataSetChanged()
    }

    interface UserStoryActionListener {
        fun onActionClicked(versionId: String, state: UserStoryStatus)
        fun onInfoClicked(title: Int, info: Int)
    }

    /**
     * Inner so its click handlers can reach the adapter's actionListener.
     */
    inner class UserStoryViewHolder(userStoryView: View) : RecyclerView.ViewHolder(userStoryView) {

        // region Views
        private val rootView = userStoryView
        private val sideBar = userStoryView.findViewById<View>(R.id.sideBar)
        private val storyIcon = userStoryView.findViewById<AppCompatImageView>(R.id.storyIcon)
        private val infoIcon = userStoryView.findViewById<AppCompatImageView>(R.id.infoIcon)
        private val infoTitle = userStoryView.findViewById<AppCompatTextView>(R.id.infoTitleTv)
        private val storyTitle = userStoryView.findViewById<AppCompatTextView>(R.id.storyTitleTv)
        private val storyActionButton = userStoryView.findViewById<AppCompatButton>(R.id.storyActionBtn)

        // endregion

        // region ClickListeners
        private fun onInfoIconClicked(status: UserStoryStatus, view: View) {
            actionListener?.onInfoClicked(status.infoDialogTitle, status.infoMessage)
        }

        private fun onActionButtonClicked(data: UserStoryData) {
            // The elvis return means a story whose status is null never reaches the listener.
            actionListener?.onActionClicked(data.versionId, data.status ?: return)
        }
        // endregion

        fun bind(data: UserStoryData) {
            val context = rootView.context
            // A story without a status shows only its title
            if (data.status == null) {
                // A recycled holder may still show a previous story's colour, icon, text and
                // listeners, so each of them is cleared or hidden here.
                sideBar.background = null
                storyIcon.setImageDrawable(null)
                storyTitle.setText(data.title)
                infoIcon.setOnClickListener(null)
                infoTitle.visibility = View.GONE
                infoIcon.visibility = View.GONE
                storyActionButton.setOnClickListener(null)
                storyActionButton.visibility = View.GONE
                return
            }
            // Inside this block the status is the receiver, so names such as sidebarColor,
            // infoHeader and actionText are read from it.
            with (data.status ?: return) {
                // Set the status for the front end
                sideBar.setBackgroundColor(ContextCompat.getColor(context, sidebarColor))
                // Both the holder and the status have a storyIcon. The qualified one is the image
                // view, and this.storyIcon is the status's drawable, tinted with iconColor.
                this@UserStoryViewHolder.storyIcon.setImageDrawable(context.tintDrawable(this.storyIcon, iconColor))

                //Info visibility logic
                if (infoHeader != 0)
                    infoTitle.setText(infoHeader)
                infoIcon.setOnClickListener { onInfoIconClicked(this, it) }
                val isInfoVisible = infoHeader != 0
                infoTitle.visibility = if (isInfoVisible) View.VISIBLE else View.GONE
                infoIcon.visibility = if (isInfoVisible) View.VISIBLE else View.GONE

                // Action button visibility logic
                storyTitle.setText(data.title)
                // A zero actionText skips setText, so the button keeps whatever text it had
                // before.
                if (actionText != 0) {
                    storyActionButton.setText(actionText)
                }
                storyActionButton.background = context.createTiledDrawable(R.color.colorPrimaryBlue)
                // NONE hides the button and ACTIVE shows it enabled. Any other state shows it
                // disabled. For example, a non-ACTIVE, non-NONE state gives VISIBLE with isEnabled
                // false.
                val actionButtonVisible = this.buttonStatus != UserStoryButtonState.NONE
                storyActionButton.visibility = if (actionButtonVisible) View.VISIBLE else View.GONE
                storyActionButton.isEnabled = this.buttonStatus == UserStoryButtonState.ACTIVE
                // Passes the whole story, so the click sends its versionId and status to the
                // listener.
                storyActionButton.setOnDebouncedClickListenerWithDefaults { onActionButtonClicked(data) }
            }
        }
    }
}
