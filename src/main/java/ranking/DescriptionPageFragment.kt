package ranking

import androidx.fragment.app.Fragment

// The Me pager's second page ("tab_title_ranking"); the tree has no ranking screen, MeFragment only creates the page.
class DescriptionPageFragment : Fragment() {
    companion object {
        fun newInstance(): DescriptionPageFragment = DescriptionPageFragment()
    }
}
