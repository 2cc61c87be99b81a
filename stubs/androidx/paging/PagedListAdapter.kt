/* Stand-in for the paging runtime (androidx.paging:paging-runtime), which no registry serves; paging-common (served) does the paging. */
package androidx.paging

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/** A RecyclerView adapter over a Paging 2 PagedList: the list's changes become item changes. */
@Suppress("DEPRECATION")
abstract class PagedListAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    @Suppress("unused") private val diffCallback: DiffUtil.ItemCallback<T>,
) : RecyclerView.Adapter<VH>() {

    private val listCallback = object : PagedList.Callback() {
        override fun onChanged(position: Int, count: Int) {
            notifyItemRangeChanged(position, count)
        }

        override fun onInserted(position: Int, count: Int) {
            notifyItemRangeInserted(position, count)
        }

        override fun onRemoved(position: Int, count: Int) {
            notifyItemRangeRemoved(position, count)
        }
    }

    open val currentList: PagedList<T>?
        get() = pagedList

    private var pagedList: PagedList<T>? = null

    open fun submitList(pagedList: PagedList<T>?) {
        if (pagedList === this.pagedList) {
            return
        }
        this.pagedList?.removeWeakCallback(listCallback)
        this.pagedList = pagedList
        pagedList?.addWeakCallback(listCallback)
        notifyDataSetChanged()
    }

    /** The item at position (null for a placeholder); asks the list to load around it. */
    protected open fun getItem(position: Int): T? {
        val list = pagedList ?: throw IndexOutOfBoundsException("Item count is zero, getItem() call is invalid")
        list.loadAround(position)
        return list[position]
    }

    override fun getItemCount(): Int = pagedList?.size ?: 0
}
