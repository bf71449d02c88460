/*
 * Binds a FeedNotification to the notification cell, using only its image URL. executeBindings
 * passes that URL to ImageBindingAdapter.loadImage for the notification image view.
 * setNotification and invalidateAll set bits in a lock-guarded mask (0x1 for the notification, 0x2
 * for everything) and request a rebind. executeBindings takes and clears that mask and writes the
 * image when either bit is set. The other views are only located, never filled.
 */
package com.lorvafen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvafen.base.view.customviews.GivvyButton;
import com.lorvafen.base.view.customviews.GivvyTextView;
import com.lorvafen.shared.view.customViews.RoundedCornerImageView;

import unnamed.FeedNotification;
import unnamed.ImageBindingAdapter;

public class NotificationViewBindingImpl extends NotificationViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These entries assign slots 2 to 7; the root at 0 and the notification image at 1 are
        // found without this table.
        sViewsWithIds.put(2131363191, 2);
        sViewsWithIds.put(2131363192, 3);
        sViewsWithIds.put(2131363310, 4);
        sViewsWithIds.put(2131363190, 5);
        sViewsWithIds.put(2131362194, 6);
        sViewsWithIds.put(2131363770, 7);
    }

    public NotificationViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root and seven child views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NotificationViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (GivvyTextView) bindings[6]
            , (GivvyButton) bindings[5]
            , (GivvyTextView) bindings[2]
            , (GivvyTextView) bindings[3]
            , (RoundedCornerImageView) bindings[1]
            , (RoundedCornerImageView) bindings[4]
            , (ConstraintLayout) bindings[0]
            , (Guideline) bindings[7]
            );
        // Only the root and the data-bound image have their tags cleared.
        this.notificationImageView.setTag(null);
        this.rootConstraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 8 is the only variable; any other id returns false without changing state.
        if (8 == variableId) {
            setNotification((FeedNotification) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNotification(@Nullable FeedNotification Notification) {
        this.mNotification = Notification;
        synchronized(this) {
            // OR keeps an already pending full invalidation (0x2) alongside the notification bit,
            // giving 0x3.
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear about property 8 before the rebind is requested.
        notifyPropertyChanged(8);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and clear in one locked step, so a concurrent setter's bit is either consumed
            // now or left for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeedNotification notification = mNotification;
        java.lang.String notificationImage = null;

        // Example: after only setNotification the mask is 0x1, and 0x1 & 0x3 is nonzero, so the
        // image is reloaded; a mask of 0 skips both blocks.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null notification the URL stays null, and loadImage is still called with
                // it.
                if (notification != null) {
                    // read notification.image
                    notificationImage = notification.getImage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ImageBindingAdapter.loadImage(this.notificationImageView, notificationImage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): notification
        flag 1 (0x2L): null
    flag mapping end*/
}
