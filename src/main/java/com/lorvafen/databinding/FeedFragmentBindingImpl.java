/*
 * Concrete FeedFragmentBinding that maps the inflated tree into a 12-slot array and passes every
 * slot, the root included, to the base constructor. It tracks pending work in one dirty-flag word
 * under the object's lock. The constructor finishes with invalidateAll, so a new binding has
 * pending bindings until executeBindings clears the flags.
 */
package com.lorvafen.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvafen.base.view.customviews.GivvyTextView;

public class FeedFragmentBindingImpl extends FeedFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Eleven ids are mapped to slots 1 through 11. For example, the id put with 6 becomes
        // feedRecyclerView, since the constructor casts bindings[6] to RecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362544, 1);
        sViewsWithIds.put(2131363685, 2);
        sViewsWithIds.put(2131363683, 3);
        sViewsWithIds.put(2131362040, 4);
        sViewsWithIds.put(2131363761, 5);
        sViewsWithIds.put(2131362448, 6);
        sViewsWithIds.put(2131362348, 7);
        sViewsWithIds.put(2131362349, 8);
        sViewsWithIds.put(2131363598, 9);
        sViewsWithIds.put(2131363599, 10);
        sViewsWithIds.put(2131363596, 11);
    }

    public FeedFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is slot 0 for the root plus the largest table value, which is 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private FeedFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[4]
            , (ConstraintLayout) bindings[7]
            , (GivvyTextView) bindings[8]
            , (RecyclerView) bindings[6]
            , (ConstraintLayout) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (GivvyTextView) bindings[11]
            , (ConstraintLayout) bindings[9]
            , (GivvyTextView) bindings[10]
            , (View) bindings[3]
            , (View) bindings[2]
            , (GivvyTextView) bindings[5]
            );
        // rootLayout is slot 0, the root itself; its plain tag is cleared, and setRootTag then
        // ties the root to this binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only dirty bit, and executeBindings resets it to 0 without touching
                // any view.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * Set to all ones here, then overwritten with 0x1 by the constructor's invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
