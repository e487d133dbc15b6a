/*
 * Lists the tester's testing opportunities in a RecyclerView fed by
 * TestingOpportunityViewModel.opportunities, with pull-to-refresh reloading through
 * loadOpportunities. Accept opens the opportunity's form URL through ErrorDialogs.openUrl. Reject
 * asks the ViewModel to reject the invitation, and the card disappears when the ViewModel
 * publishes a filtered list. The adapter is an inner class so its click handlers can reach the
 * fragment's viewModel.
 */
package app.opportunity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.PermissionFragment
import app.dialog.ViewModelOwner
import app.support.ErrorDialogs
import app.ui.binding.OpportunitiesBinding
import app.ui.binding.TestingOpportunityItemBinding
import app.ui.loadImage
import base.viewBinding
import io.test.android.R
import io.test.android.data.model.TestingOpportunityData

// The Explore tab's opportunities page (its third page; the decompile names it quiz.QuizPageFragment, which is also
// invite friends' referrals tab): the testing opportunities the tester is invited to; "accept" opens the opportunity's
// form, "reject" declines the invitation.
class TestingOpportunitiesFragment :
    PermissionFragment<TestingOpportunityViewModel>(R.layout.view_opportunities, TestingOpportunityViewModel::class, ViewModelOwner.SELF) {

    private val binding by viewBinding(OpportunitiesBinding::bind)
    private val viewModel get() = getViewModel()
    private val adapter = OpportunitiesAdapter()

    override fun setupViews(savedInstanceState: Bundle?) {
        binding.opportunitiesRv.layoutManager = LinearLayoutManager(requireContext())
        binding.opportunitiesRv.adapter = adapter
        binding.swipeRefresh.setOnRefreshListener { viewModel.loadOpportunities() }
        // Loads once during view setup; a pull-to-refresh reloads the same way.
        viewModel.loadOpportunities()
    }

    override fun bindViewModel(viewModel: TestingOpportunityViewModel) {
        viewModel.loadingState.observe(viewLifecycleOwner) { binding.swipeRefresh.isRefreshing = it }
        viewModel.opportunities.observe(viewLifecycleOwner) { opportunities ->
            adapter.opportunities = opportunities
            // The empty view follows the list's size, so a rejection that removes the last card
            // brings it up.
            binding.emptyStateView.isVisible = opportunities.isEmpty()
        }
    }

    private inner class OpportunitiesAdapter : RecyclerView.Adapter<OpportunitiesAdapter.ViewHolder>() {
        /**
         * Every new list redraws all rows through notifyDataSetChanged, with no diffing.
         */
        var opportunities: List<TestingOpportunityData> = emptyList()
            set(value) { field = value; notifyDataSetChanged() }

        override fun getItemCount() = opportunities.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(TestingOpportunityItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val opportunity = opportunities[position]
            with(holder.binding) {
                titleText.text = opportunity.opportunityTitle
                startDateText.text = opportunity.startDate
                companyLogo.loadImage(opportunity.logoUrl)
                // Rows are recycled, so the previous requirement views are cleared before this
                // opportunity's are added. Without this, a reused row would keep its old
                // requirements as well.
                requirementsContainer.removeAllViews()
                opportunity.requirements.forEach { requirement ->
                    requirementsContainer.addView(AppCompatTextView(root.context).apply { text = requirement })
                }
                // Both listeners are set again on every bind, so each one captures the opportunity
                // now at this position.
                acceptButton.setOnClickListener { ErrorDialogs.openUrl(root.context, opportunity.formUrl) }
                rejectButton.setOnClickListener { viewModel.rejectOpportunity(opportunity.invitationId) }
            }
        }

        inner class ViewHolder(val binding: TestingOpportunityItemBinding) : RecyclerView.ViewHolder(binding.root)
    }

    companion object {
        fun newInstance() = TestingOpportunitiesFragment()
    }
}
