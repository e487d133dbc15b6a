/*
 * newInstance stores the types as their enum names, and onCreateView turns them back into pages
 * through valueOf and data(). The pager, the tab strip and the action button all read the same
 * page list. The button's label follows the selected page, and both buttons report the type of the
 * page shown at click time before dismissing. onStart stretches the window to the screen width.
 */
package features

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.FeatureIncrementDialogBinding
import app.ui.dpToPx
import com.google.android.material.tabs.TabLayoutMediator
import io.test.android.R
import io.test.android.data.model.FeatureIncrementData
import io.test.android.data.model.FeatureIncrementType

// The dialog announcing new features on the Explore tab (written from ExploreFragment's calls): one page per announced
// feature, the tabs as the pager's dots; the shown page's action confirms it, the close button dismisses it; the host
// fragment is the listener.
class FeatureIncrementDialog : DialogFragment() {

    interface Listener {
        fun onFeatureIncrementConfirmed(type: FeatureIncrementType)
        fun onFeatureIncrementDismissed(type: FeatureIncrementType)
    }

    /**
     * Page content comes from string resources, so this needs the fragment attached; NONE yields a
     * page that holds only its type.
     */
    private fun FeatureIncrementType.data() = when (this) {
        FeatureIncrementType.PROMO_CUSTOM_SINGLE_TASKS -> FeatureIncrementData(
            getString(R.string.title_promo_custom_single_tasks), getString(R.string.description_promo_custom_single_tasks),
            getString(R.string.explore_task), R.drawable.ic_test_invitation_feature, this
        )
        FeatureIncrementType.NONE -> FeatureIncrementData(type = this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FeatureIncrementDialogBinding.inflate(inflater, container, false)
        // If there is no parent fragment, or it does not implement Listener, the buttons only
        // dismiss.
        val listener = parentFragment as? Listener
        // valueOf throws on a name the enum lacks; the names written by newInstance always match.
        val pages = requireArguments().getStringArrayList(KEY_TYPES).orEmpty()
            .map { FeatureIncrementType.valueOf(it).data() }.ifEmpty { listOf(FeatureIncrementData()) }
        // Read on each click, so it follows whatever page the user has moved to.
        val shown = { pages[binding.promoPager.currentItem] }
        binding.promoPager.adapter = PagesAdapter(pages)
        // The tabs get no text or icon; the mediator only keeps their count and selection in step
        // with the pager.
        TabLayoutMediator(binding.tabLayout, binding.promoPager) { _, _ -> }.attach()
        // Set once up front so the button has the first page's label before any page change is
        // reported.
        binding.navigateButton.text = pages.first().actionText
        binding.promoPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                binding.navigateButton.text = pages[position].actionText
            }
        })
        binding.navigateButton.setOnClickListener {
            listener?.onFeatureIncrementConfirmed(shown().type)
            dismiss()
        }
        binding.closeButton.setOnClickListener {
            listener?.onFeatureIncrementDismissed(shown().type)
            dismiss()
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog's window exists by then; the width fills the screen
        // and the height wraps the content.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    // A page: the feature's picture, placed by its type's margins, its title and its description.
    private class PagesAdapter(private val pages: List<FeatureIncrementData>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = pages.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_feature_increment_page, parent, false)
        ) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val page = pages[position]
            val view = holder.itemView
            view.findViewById<ImageView>(R.id.promoIcon).apply {
                setImageResource(page.iconId)
                scaleType = page.scaleType
                updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    // The margins come from the page's type, so every page of one type is placed
                    // alike.
                    topMargin = context.dpToPx(page.type.topMargin)
                    bottomMargin = context.dpToPx(page.type.bottomMargin)
                }
            }
            view.findViewById<TextView>(R.id.promoTitle).text = page.title
            view.findViewById<TextView>(R.id.promoDescription).text = page.description
        }
    }

    companion object {
        private const val KEY_TYPES = "key_feature_increment_types"

        fun newInstance(types: List<FeatureIncrementType>) = FeatureIncrementDialog().apply {
            arguments = Bundle().apply { putStringArrayList(KEY_TYPES, ArrayList(types.map { it.name })) }
        }
    }
}
