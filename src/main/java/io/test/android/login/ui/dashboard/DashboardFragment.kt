/*
 * Hosts a two-page dashboard in which a ViewPager2 shows a current-activity page and an
 * activity-history page, and a TabLayout is kept in step with it by TabLayoutMediator. setupViews
 * sets the pager adapter, attaches the mediator, adds a tab-selection listener and then records a
 * screen view. The mediator labels tabs through applyTabTitle, and the listener identifies tabs by
 * their titles. The class also implements the navigation callbacks that move to a single task,
 * carrying its id and title, or to adding a language.
 */
package io.test.android.login.ui.dashboard

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.dialog.PermissionFragment as BaseCoursePageFragment
import app.dialog.BaseViewModel
import base.viewBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dashboard.DashboardParentListener as DashboardView
import dashboard.DashboardViewModel
import history.ActivityHistoryFragment
import io.test.android.R
import app.ui.binding.DashboardTabsBinding as FragmentDashboardBinding
import io.test.android.login.ui.dashboard.current.CurrentActivityFragment

class DashboardFragment : BaseCoursePageFragment<DashboardViewModel>(
    layoutId = R.layout.fragment_dashboard,
    viewModelClass = DashboardViewModel::class
), DashboardView {

    private val binding: FragmentDashboardBinding by viewBinding(FragmentDashboardBinding::bind)
    /**
     * A getter, so every access calls getViewModel() again and the result is not held in a field.
     */
    private val viewModel: DashboardViewModel get() = getViewModel()

    private fun addTabSelectionListener() {
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) = Unit

            override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab or null text gives null, which matches neither branch. Titles are
                // trimmed on both sides, so padding in the string resources does not affect
                // matching.
                val tabTitle = tab?.text?.trim()
                when(tabTitle) {
                    getString(R.string.tab_title_current_activity).trim() -> {
                    }
                    getString(R.string.tab_title_activity_history).trim() -> {
                    }
                }
            }
        })
    }

    companion object {
        /**
         * The order must match DashboardPagerAdapter.createFragment. Any other position leaves the
         * tab text unchanged.
         */
        private fun applyTabTitle(fragment: DashboardFragment, tab: TabLayout.Tab, position: Int) {
            when(position) {
                0 -> tab.text = fragment.getString(R.string.tab_title_current_activity)
                1 -> tab.text = fragment.getString(R.string.tab_title_activity_history)
            }
        }
    }

    override fun bindViewModel(state: DashboardViewModel) {
        onViewModelBound(state as DashboardViewModel)
    }

    override fun setupViews(dashboardViewModel: Bundle?) {
        binding.dashboardPager.apply {
            // With swiping disabled, the page changes only when a tab is selected, which the
            // mediator forwards to the pager.
            isUserInputEnabled = false
            adapter = DashboardPagerAdapter()
        }

        // This has to come after the adapter is set, because attach() needs an adapter on the
        // pager.
        TabLayoutMediator(binding.tabLayout, binding.dashboardPager) { tab, position ->
            applyTabTitle(this, tab, position)
        }.attach()

        addTabSelectionListener()

        viewModel.trackScreen("screen_dashboard")
    }

    /**
     * Has an empty body here and receives the state passed to bindViewModel.
     */
    protected open fun onViewModelBound(viewModel: DashboardViewModel) {
    }

    override fun openSingleTask(taskId: String, taskTitle: String) {
        // The receiving destination must read these exact bundle keys.
        findNavController().navigate(
            resId = R.id.action_dashboardFragment_to_singleTaskRoot,
            args = bundleOf(
                "key_single_task_id" to taskId,
                "key_single_task_title" to taskTitle
            )
        )
    }

    override fun openAddLanguage() {
        findNavController().navigate(R.id.action_dashboardFragment_to_addLanguageFragment)
    }

    /**
     * Declared inner so it can use this fragment's childFragmentManager and lifecycle, which makes
     * both pages children of the dashboard.
     */
    private inner class DashboardPagerAdapter : FragmentStateAdapter(childFragmentManager, lifecycle) {
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> CurrentActivityFragment.newInstance()
                1 -> ActivityHistoryFragment.newInstance()
                else -> throw IllegalArgumentException("Position should be less than 2, " +
                        "current value is: $position")
            }
        }
    }
}
