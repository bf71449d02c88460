/*
 * Shows one PostPhoto in a small cell: setPostPhoto or invalidateAll sets a dirty bit and requests
 * a rebind, and executeBindings later passes the photo URL and the ownerPhoto image view to
 * ImageBindingAdapter.loadImage. The mDirtyFlags field links the setters to the binding pass. Each
 * method that touches it reads and writes it under the instance lock.
 */
package com.lorvafen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.PostPhoto;

public class PostPhotoCellBindingImpl extends PostPhotoCellBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each entry pairs a view id with its slot in the bindings array. mapBindings fills slots
        // 2 to 5 from these entries, and the constructor then casts them.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131363776, 2);
        sViewsWithIds.put(2131361927, 3);
        sViewsWithIds.put(2131363665, 4);
        sViewsWithIds.put(2131363666, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public PostPhotoCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PostPhotoCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (com.lorvafen.shared.view.customViews.RoundedCornerImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags on the root and on ownerPhoto, the one view that receives a bound value.
        this.mboundView0.setTag(null);
        this.ownerPhoto.setTag(null);
        setRootTag(root);
        // Starting dirty forces the first executeBindings to call loadImage even before any photo
        // is set, and then the URL is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 0x2 alone is enough, since executeBindings tests the mask 0x3, which
                // covers both bits.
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
        // Any other id returns false. A value for id 14 that is not a PostPhoto fails the cast
        // with ClassCastException.
        if (14 == variableId) {
            setPostPhoto((PostPhoto) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPostPhoto(@Nullable PostPhoto PostPhoto) {
        this.mPostPhoto = PostPhoto;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor passes a local field count of 0, so no fields are observed and there is
        // nothing to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags in one locked step means a setter called during this pass
        // sets a fresh bit and schedules another pass, so the change is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String postPhotoPhotoUrl = null;
        unnamed.PostPhoto postPhoto = mPostPhoto;

        if ((dirtyFlags & 0x3L) != 0) {



                // With no postPhoto the URL stays null, and loadImage receives null.
                if (postPhoto != null) {
                    // read postPhoto.photoUrl
                    postPhotoPhotoUrl = postPhoto.getPhotoUrl();
                }
        }
        // Example: after invalidateAll the flags are 0x2, and 0x2 & 0x3 = 0x2, so loadImage runs
        // even if the URL has not changed.
        if ((dirtyFlags & 0x3L) != 0) {

            unnamed.ImageBindingAdapter.loadImage(this.ownerPhoto, postPhotoPhotoUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): postPhoto
        flag 1 (0x2L): null
    flag mapping end*/
}
