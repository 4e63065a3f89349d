/*
 * Renders OptionsMenu items through data binding in a ListAdapter, with DiffUtil comparing lists
 * through DiffCallback. Lists arrive through the inherited submitList, getItem supplies each bound
 * row, and taps on the row or its next icon go to the lambda held by OnClickListener.
 */
package it.britevex.customerarea.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import it.britevex.customerarea.R
import it.britevex.customerarea.data.model.OptionsMenu
import it.britevex.customerarea.databinding.ProfileRowBinding

class ProfileAdapter(private val onClickListener: OnClickListener) :
    ListAdapter<OptionsMenu, ProfileAdapter.ItemViewHolder>(ProfileAdapter.DiffCallback()) {

    class ItemViewHolder(private val binding: ProfileRowBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: OptionsMenu) {
            // executePendingBindings applies the item to the views at once, not on the next frame,
            // so a recycled row does not briefly show its old item.
            binding.item = item
            binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val binding = ProfileRowBinding.inflate(layoutInflater, parent, false)

        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.itemView.setOnClickListener {
            onClickListener.onClick(item)
            // After the callback, every visible row is rebound, not just the tapped one.
            notifyDataSetChanged()
        }

        holder.itemView.findViewById<ImageView>(R.id.next).setOnClickListener {
            onClickListener.onClick(item)
            notifyDataSetChanged()
        }

        holder.bind(item)

    }

    /**
     * Two items count as one row when optionName matches; contents use equals, so a change in any
     * compared field rebinds that row.
     */
    class DiffCallback : DiffUtil.ItemCallback<OptionsMenu>() {

        override fun areItemsTheSame(oldItem: OptionsMenu, newItem: OptionsMenu): Boolean {
            return oldItem.optionName == newItem.optionName
        }

        override fun areContentsTheSame(oldItem: OptionsMenu, newItem: OptionsMenu): Boolean {
            return oldItem == newItem
        }
    }

    /**
     * Lets callers pass a plain lambda while the adapter calls onClick.
     */
    class OnClickListener(val clickListener: (item: OptionsMenu) -> Unit) {
        fun onClick(item: OptionsMenu) = clickListener(item)
    }

}
