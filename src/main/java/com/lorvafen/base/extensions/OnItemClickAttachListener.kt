/*
 * Gives each RecyclerView child a click listener while it is attached and clears it on detach. A
 * click reports the child's adapter position, the view and its view type.
 */
package com.lorvafen.base.extensions

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import unnamed.ViewActionListener

class OnItemClickAttachListener(private val recyclerView: RecyclerView, listener: ViewActionListener) :
    RecyclerView.OnChildAttachStateChangeListener {
    private val onClickListener: ViewActionListener = listener

    companion object {
        fun dispatchItemClick(recyclerView: RecyclerView, v: View, listener: ViewActionListener, clicked: View?) {
            // adapterPosition is RecyclerView.NO_POSITION (-1) if the item was removed before the
            // next layout, so listeners should check it.
            val vh = recyclerView.getChildViewHolder(v)
            listener.onViewAction(vh.adapterPosition, v, vh.itemViewType)
        }
    }
    override fun onChildViewAttachedToWindow(view: View) {
        view.setOnClickListener { clicked ->
            dispatchItemClick(recyclerView, view, onClickListener, clicked)
        }
    }

    override fun onChildViewDetachedFromWindow(view: View) {
        view.setOnClickListener(null)
    }

}
