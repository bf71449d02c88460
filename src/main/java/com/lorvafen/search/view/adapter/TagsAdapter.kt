/*
 * Feeds a list of Tag items to a RecyclerView, creating a TagViewHolder for each row from the
 * tag_view layout and binding each row by its position.
 */
package com.lorvafen.search.view.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.lorvafen.R
import com.lorvafen.base.view.viewHolders.BaseViewHolder
import com.lorvafen.databinding.TagViewBinding
import unnamed.OnTagSelectedListener
import unnamed.Tag

class TagsAdapter  constructor(private var tagsList: List<Tag>,
                               private val onTagSelectedListener: OnTagSelectedListener)
    :RecyclerView.Adapter<BaseViewHolder<in Tag>>() {

    override fun getItemCount(): Int {
      return tagsList.size
    }

    /**
     * Only the list reference is swapped; notifyDataSetChanged then makes every visible row
     * rebind, with no per-item change animation.
     */
    fun updateList(tagsList: List<Tag>){

        this.tagsList =tagsList

        notifyDataSetChanged()

    }

    override fun onBindViewHolder(holder: BaseViewHolder<in Tag>, position: Int) {

        val data = tagsList[position]
        holder.bind(data, position)

    }

    /**
     * viewType is ignored because every row uses the same layout; attachToRoot is false because
     * the RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<Tag> {
        val binding = DataBindingUtil.inflate<TagViewBinding>(
            LayoutInflater.from(parent.context),
            R.layout.tag_view, parent, false
        )
        return TagViewHolder(binding,onTagSelectedListener)
    }

}
