/*
 * Provides a single-choice list that works for any item type and is used here for both complaint
 * types and sub-reasons. selectedPosition stores one chosen index, with -1 meaning none, and
 * setDataList always resets it. A row tap stores the position, calls the listener and redraws
 * every row so that only the tapped row shows as checked.
 */
package com.ixvoro.android.teddyuser.view.fragment.complaints

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.ixvoro.android.teddyuser.databinding.ItemComplaintTypeBinding
import com.ixvoro.android.teddyuser.model.feedback.FeedBackStatus
import com.ixvoro.android.teddyuser.model.feedback.FeedBackTypeResp
import com.ixvoro.android.teddyuser.view.base.click

class ComplaintTypeAdapter<T> : RecyclerView.Adapter<ComplaintTypeViewHolder>() {

    /**
     * Only one listener is kept; a later onItemClick call replaces the earlier one.
     */
    private var onItemClickListener: ((position: Int, item: T) -> Unit)? = null
    private val dataList = mutableListOf<T>()
    /**
     * Holds -1 when nothing is selected, which getSelectedType turns into null.
     */
    private var selectedPosition = -1

    fun onItemClick(callback: (position: Int, item: T) -> Unit): ComplaintTypeAdapter<T> {
        onItemClickListener = callback
        return this
    }

    fun setDataList(dataList: List<T>?) {
        this.dataList.clear()
        if (dataList != null) {
            this.dataList.addAll(dataList)
        }
        selectedPosition = -1
        notifyDataSetChanged()
    }

    fun getSelectedType(): T? {
        // Any other value indexes into dataList, which setDataList keeps in step by resetting this
        // index whenever the data changes.
        return if (selectedPosition == -1) null else dataList[selectedPosition]
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComplaintTypeViewHolder {
        val binding = ItemComplaintTypeBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ComplaintTypeViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: ComplaintTypeViewHolder, position: Int) {
        val item = dataList[position]
        val binding = holder.binding
        // Only these two model types get a label; a row of any other type keeps whatever text its
        // view holder last showed.
        when (item) {
            is FeedBackTypeResp -> {
                binding.text.text = item.name
            }

            is FeedBackStatus -> {
                binding.text.text = item.name
            }
        }
        // The check mark follows selectedPosition, so the full refresh after a tap moves it to the
        // tapped row.
        binding.imageCheck.isSelected = selectedPosition == position

        binding.root.click {
            selectedPosition = position
            onItemClickListener?.invoke(position, item)
            notifyDataSetChanged()
        }
    }
}
