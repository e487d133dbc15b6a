package io.test.android.testcycles

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.dialog.BaseActivity
import app.ui.binding.AcceptedTestsBinding
import com.google.android.material.tabs.TabLayoutMediator
import io.test.android.R
import testing.ui.TestListFragment
import testing.ui.TestListFragment.TestListType

// The accepted tests screen, which the dashboard's "show all" opens (CurrentActivityFragment calls `createIntent`),
// written from that caller, its binding AcceptedTestsBinding (toolbar, tabs over a pager, swipe refresh) and the pages
// it holds: a TestListFragment per TestListType (running and locked tests), which take their lists by `showTests`.
class AcceptedTestsActivity : BaseActivity<AcceptedTestsViewModel>(AcceptedTestsViewModel::class) {

    override val binding by lazy(LazyThreadSafetyMode.NONE) { AcceptedTestsBinding.inflate(layoutInflater) }

    private val pages = listOf(TestListType.ACTIVE, TestListType.LOCKED)

    override fun setupViews(savedInstanceState: Bundle?) {
        binding.toolbar.toolbarTitleTv.setText(R.string.title_accepted_tests)
        binding.toolbar.toolbarBack.setOnClickListener { finish() }
        binding.testsViewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = pages.size
            override fun createFragment(position: Int): Fragment = TestListFragment.newInstance(pages[position])
        }
        TabLayoutMediator(binding.testsTabLayout, binding.testsViewPager) { tab, position ->
            tab.setText(if (pages[position] == TestListType.LOCKED) R.string.tab_title_locked_tests else R.string.tab_title_active_tests)
        }.attach()
        // A page made after the lists came gets its list when its view is there
        supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                if (f is TestListFragment) showTests(f)
            }
        }, false)
        binding.swipeContainer.setOnRefreshListener { viewModel.loadTests() }
        viewModel.loadTests()
    }

    override fun observeViewModel(viewModel: AcceptedTestsViewModel) {
        viewModel.loadingState.observe(this) { binding.swipeContainer.isRefreshing = it }
        viewModel.activeTests.observe(this) { showTests() }
        viewModel.lockedTests.observe(this) { showTests() }
    }

    private fun showTests() {
        supportFragmentManager.fragments.filterIsInstance<TestListFragment>().filter { it.view != null }.forEach(::showTests)
    }

    private fun showTests(page: TestListFragment) {
        val tests = when {
            page.isSelectedType(TestListType.ACTIVE) -> viewModel.activeTests.value
            page.isSelectedType(TestListType.LOCKED) -> viewModel.lockedTests.value
            else -> null
        }
        tests?.let(page::showTests)
    }

    companion object {
        fun createIntent(context: Context) = Intent(context, AcceptedTestsActivity::class.java)
    }
}
