/*
 * Shows a single-choice list of sort options, each row a title plus a radio button, with the
 * choice kept in each item's mutable isSelected flag rather than in the adapter. When a holder
 * attaches to the window, its radio button gets a click listener. A click clears every flag, sets
 * the clicked row's flag and rebinds all rows, so exactly one item stays selected. Each bind also
 * hooks a checked-change listener that fires the optional selection callback. Callers read the
 * choice back through the getters, which take the first flagged item.
 */
package jalrodex

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FilterSortByItemBinding
import io.test.android.data.model.JalroDexFilterSortByData

class FilterSortByAdapter() :
    ListAdapter<JalroDexFilterSortByData, FilterSortByAdapter.ViewHolder>(
        diffCallback
    ) {


    private var selectionListener: (() -> Unit)? = null


    companion object {
        /**
         * Rows are matched by key, so a row whose name or flag changed is updated in place rather
         * than removed and re-inserted; contents are compared with the data class's equality.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<JalroDexFilterSortByData>() {

            override fun areContentsTheSame(
                oldItem: JalroDexFilterSortByData,
                newItem: JalroDexFilterSortByData
            ): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(
                oldItem: JalroDexFilterSortByData,
                newItem: JalroDexFilterSortByData
            ): Boolean {
                return oldItem.key == newItem.key
            }

        }

        private fun onItemClick(
            adapter: FilterSortByAdapter,
            holder: ViewHolder,
            view: View
        ) {

            // Clearing all flags before setting one keeps a single selection: clicking row 2 of
            // three leaves the flags as false, false, true.
            adapter.currentList.forEach {
                it.isSelected = false
            }

            adapter.getItem(holder.bindingAdapterPosition).isSelected = true
            // Rebinds every row so bindData unchecks the radio button that was checked before.
            adapter.notifyItemRangeChanged(0, adapter.itemCount)

        }

        private fun onCheckedChanged(
            adapter: FilterSortByAdapter,
            buttonView: CompoundButton,
            isChecked: Boolean
        ) {


            // The button and its new state are ignored, so the callback only signals that some
            // row's checked state changed.
            adapter.selectionListener?.invoke()

        }

    }


    /**
     * Click listeners are attached here rather than in onBindViewHolder.
     */
    override fun onViewAttachedToWindow(holder: ViewHolder) {
        onAttachHolder(holder)
    }


    /**
     * Null when nothing is selected or the list is empty.
     */
    fun getSelectedId() = currentList.firstOrNull { it.isSelected }?.id


    /**
     * Both values are null when no item is flagged.
     */
    fun getSelectedKeyAndName(): Pair<String?, String?> {
        val filterSortByData = currentList.firstOrNull { it.isSelected }
        return Pair(filterSortByData?.key, filterSortByData?.name)
    }

    fun bindItem(holder: ViewHolder, position: Int) {
        val workingForm = getItem(position)
        holder.bindData(workingForm)
        // Set after bindData, so the isChecked assignment just made reaches only a listener left
        // from an earlier bind of this holder.
        holder.binding.radioButton.setOnCheckedChangeListener { buttonView, isChecked ->
            onCheckedChanged(this@FilterSortByAdapter, buttonView, isChecked)
        }
    }


    inner class ViewHolder(val binding: FilterSortByItemBinding) : RecyclerView.ViewHolder(binding.root) {


        fun bindData(jalroDexFilterSortByData: JalroDexFilterSortByData) {
            binding.title.text = jalroDexFilterSortByData.name
            binding.radioButton.isChecked = jalroDexFilterSortByData.isSelected
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val itemBinding = FilterSortByItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(itemBinding)
    }


    /**
     * super must still run because this replaces the default attach handling.
     */
    fun onAttachHolder(holder: ViewHolder) {

        super.onViewAttachedToWindow(holder)
        bindClickListener(holder)
    }

    /**
     * For a list of three items the flags become true, false, false.
     */
    fun selectFirstItem() {
        currentList.forEachIndexed { index, filterSortByData ->
            filterSortByData.isSelected = index == 0
        }
        // Resubmitting through null makes the list redraw the items changed in place.
        val items = currentList
        submitList(null)
        submitList(items)
    }


    fun setSelectionListener(selectionListener: (() -> Unit)?) {
        this.selectionListener = selectionListener
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        bindItem(holder, position)
    }


    /**
     * The position is read when the click happens, so it follows moves made after the listener was
     * set.
     */
    private fun bindClickListener(holder: ViewHolder) {
        holder.binding.radioButton.setOnClickListener { view ->
            onItemClick(
                this@FilterSortByAdapter,
                holder,
                view
            )
        }
    }

}
