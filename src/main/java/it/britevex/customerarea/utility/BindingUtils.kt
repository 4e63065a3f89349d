/*
 * Data-binding adapter that pushes a profile menu list into a RecyclerView.
 */
package it.britevex.customerarea.utility

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import it.britevex.customerarea.adapter.ProfileAdapter
import it.britevex.customerarea.data.model.OptionsMenu

@BindingAdapter("profileListData")
fun bindProfileListRecyclerView(recyclerView: RecyclerView, data: List<OptionsMenu>) {
    // The cast throws unless a ProfileAdapter is already attached before binding runs.
    val adapter = recyclerView.adapter as ProfileAdapter
    adapter.submitList(data)
    adapter.notifyDataSetChanged()
}
