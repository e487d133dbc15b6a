/*
 * Shows each bug category name in a RecyclerView as a tinted icon: onBindViewHolder passes the
 * name at its position to the holder, which resolves an icon and a colour for it.
 */
package app.feature

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.RecyclerView
import app.ui.getDrawableByName
import io.test.android.R
import io.test.android.categoryStyle

class BugTypeAdapter(
    private val bugTypes: List<String>
): RecyclerView.Adapter<BugTypeAdapter.BugTypeViewHolder>() {

    inner class BugTypeViewHolder(private val bugTypesView : View) : RecyclerView.ViewHolder(bugTypesView) {
        /**
         * Looked up once per inflated view, so a recycled holder reuses it on each rebind.
         */
        private val bugTypeIcon: AppCompatImageView = bugTypesView.findViewById(R.id.bugTypeIcon)

        fun bindName(name: String) {
            val context = bugTypesView.context
            // categoryStyle yields an icon name and a colour string; Color.parseColor throws if
            // the colour string cannot be parsed.
            val (iconName, color) = categoryStyle(name)
            bugTypeIcon.imageTintList = ColorStateList.valueOf(Color.parseColor(color))
            // The drawable is looked up by resource name, formed as the icon name prefixed with
            // ic_.
            bugTypeIcon.setImageDrawable(
                context.getDrawableByName("ic_${iconName}")
            )
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BugTypeViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_view_bug_type_icon, parent, false)
        return BugTypeViewHolder(view)
    }

    override fun getItemCount(): Int {
        return bugTypes.size
    }

    override fun onBindViewHolder(holder: BugTypeViewHolder, position: Int) {
        val currentName = bugTypes[position]
        holder.bindName(currentName)
    }
}
