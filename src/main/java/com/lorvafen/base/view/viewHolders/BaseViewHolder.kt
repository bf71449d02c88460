/*
 * RecyclerView holder base wrapping a data binding; its root becomes the item view.
 */
package com.lorvafen.base.view.viewHolders

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BaseViewHolder<T>(val binder: ViewDataBinding): RecyclerView.ViewHolder(binder.root) {

    abstract fun bind(data: T, position: Int)
}
