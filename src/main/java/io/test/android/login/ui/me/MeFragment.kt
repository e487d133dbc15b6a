/*
 * Shows a two-page tab screen. A ViewPager2 holds child fragments for the profile page and the
 * ranking description page, and a TabLayoutMediator keeps the tabs and pages in step. setupViews
 * sets the adapter before attaching the mediator, because the mediator needs an adapter when it
 * attaches. Swiping is off, so pages change only by tapping tabs.
 */
package io.test.android.login.ui.me

import app.dialog.PermissionFragment
import app.dialog.BaseViewModel
import base.viewBinding

import ranking.DescriptionPageFragment

import android.os.Bundle

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import app.profile.ProfileFragment

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import io.test.android.R
import app.ui.binding.MePagerBinding as FragmentMeBinding

import account.MeViewModel

class MeFragment : PermissionFragment<MeViewModel>(R.layout.fragment_me, MeViewModel::class) {
    private val binding by viewBinding(FragmentMeBinding::bind)
    private val FragmentMeBinding.viewPager get() = pager  // the binding's name of the pager

    companion object

    /**
     * Pages are child fragments managed with this fragment's lifecycle, so they are saved and
     * restored along with it.
     */
    private inner class PagerAdapter : FragmentStateAdapter(childFragmentManager, this@MeFragment.lifecycle) {
        /**
         * The count of 2 must match the positions handled in createFragment and setTabTitle.
         */
        override fun getItemCount(): Int {
            return 2
        }

        override fun createFragment(position: Int): Fragment {
            return when (position) {
                0 -> {
                    ProfileFragment.newInstance()
                }
                1 -> {
                    DescriptionPageFragment.newInstance()
                }
                else -> throw IllegalArgumentException("Position should be les than 2, current value is: $position")
            }
        }
    }

    /**
     * Maps position 0 to the profile title and 1 to the ranking title. Any other position leaves
     * the tab text unchanged.
     */
    private fun setTabTitle(fragment: MeFragment, tab: TabLayout.Tab, position: Int) {
        when(position) {
            0 -> {
                tab.text = fragment.getString(R.string.tab_title_profile)
            }

            1 -> {
                tab.text = fragment.getString(R.string.tab_title_ranking)
            }
        }
    }

    private fun addTabListener() {
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                val tabTitle: CharSequence? = tab?.text?.trim()
                when (tabTitle) {
                    getString(R.string.tab_title_profile).trim() -> Unit
                    getString(R.string.tab_title_ranking).trim() -> Unit
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
        })
    }

    /**
     * Casts to MeViewModel, so passing any other BaseViewModel throws a ClassCastException.
     */
    fun onBindViewModel(viewModel: BaseViewModel) {
        bindViewModel(viewModel as MeViewModel)
    }

    override fun bindViewModel(viewModel: MeViewModel) {
    }

    override fun setupViews(savedInstanceState: Bundle?) {
        binding.viewPager.apply {
            // With swiping disabled, only a tap on a tab, routed through the mediator, moves the
            // pager.
            isUserInputEnabled = false
            adapter = PagerAdapter()
        }
        // The mediator is attached only after the adapter is set. It calls setTabTitle once for
        // each page to label the tabs.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            setTabTitle(this, tab, position)
        }.attach()
        addTabListener()
    }
}
