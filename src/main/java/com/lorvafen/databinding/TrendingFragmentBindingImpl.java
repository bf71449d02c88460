/*
 * Concrete trending binding, which has no model values to write. The constructor maps nine views
 * into slots 0 to 8 and hands them to the parent. It then clears the root's tag and calls
 * invalidateAll once. The mapping, flags and hasPendingBindings work as in the other binding
 * classes. executeBindings only resets mDirtyFlags, because no view here receives data from a
 * variable.
 */
package com.lorvafen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TrendingFragmentBindingImpl extends TrendingFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Every slot from 1 to 8 is listed; only slot 0, rootLayout, is not, and its tag is
        // cleared in the constructor.
        sViewsWithIds.put(2131363474, 1);
        sViewsWithIds.put(2131362719, 2);
        sViewsWithIds.put(2131362247, 3);
        sViewsWithIds.put(2131362245, 4);
        sViewsWithIds.put(2131363700, 5);
        sViewsWithIds.put(2131362362, 6);
        sViewsWithIds.put(2131363671, 7);
        sViewsWithIds.put(2131362720, 8);
    }

    public TrendingFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array length, for slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TrendingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Spinner) bindings[4]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[1]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single flag 0x1 is the only bit this class ever sets.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // After the first executeBindings clears the flag, this stays false until invalidateAll is
        // called again.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
            return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing under the lock is all a pass does, since there are no bound values to compute.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
