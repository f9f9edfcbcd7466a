package com.ixvoro.android.teddyuser.view.fragment.complaints

import androidx.recyclerview.widget.RecyclerView
import com.ixvoro.android.teddyuser.databinding.ItemComplaintTypeBinding

/**
 * A row of ComplaintTypeAdapter, holding its binding.
 */
class ComplaintTypeViewHolder(val binding: ItemComplaintTypeBinding) : RecyclerView.ViewHolder(binding.root)
