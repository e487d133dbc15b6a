package loadstate

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.PagingLoadingBinding

// The load state row of a paged list (BugListFragment's header and footer), written from its caller: the progress while
// a page loads, the retry button after a failed page, which retries the list's adapter.
class BugAdapterCallback(private val adapter: PagingDataAdapter<*, *>) : LoadStateAdapter<BugAdapterCallback.LoadStateViewHolder>() {

    class LoadStateViewHolder(val binding: PagingLoadingBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoadStateViewHolder =
        LoadStateViewHolder(PagingLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false)).apply {
            binding.retry.setOnClickListener { adapter.retry() }
        }

    override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) {
        holder.binding.loadMore.isVisible = loadState is LoadState.Loading
        holder.binding.retry.isVisible = loadState is LoadState.Error
    }
}
