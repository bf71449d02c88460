/*
 * Reports each attach (true) and detach (false) of a RecyclerView child to the listener, with the
 * holder's adapter position and view type, so callers can track which items are on screen.
 */
package com.lorvafen.base.extensions

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import unnamed.ViewHolderRenderedEventsListener

class ViewHolderStateEventsListener(private val recyclerView: RecyclerView, listener: ViewHolderRenderedEventsListener) :
    RecyclerView.OnChildAttachStateChangeListener {

    private val onViewHolderRenderedEventsListener: ViewHolderRenderedEventsListener = listener

    override fun onChildViewAttachedToWindow(view: View) {
        val vh = recyclerView.getChildViewHolder(view)
        onViewHolderRenderedEventsListener.onViewHolderRenderedEvent(true, vh.adapterPosition, vh.itemViewType)
    }

    /**
     * If the item has been removed, the position on detach can already be NO_POSITION (-1).
     */
    override fun onChildViewDetachedFromWindow(view: View) {
        val vh = recyclerView.getChildViewHolder(view)
        onViewHolderRenderedEventsListener.onViewHolderRenderedEvent(false, vh.adapterPosition, vh.itemViewType)
    }

}
