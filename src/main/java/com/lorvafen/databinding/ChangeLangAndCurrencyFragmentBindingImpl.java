/*
 * Binds a layout whose root is a NestedScrollView and which has no binding variables or
 * expressions. The constructor maps the view tree into a ten-slot array, passes slots 1 to 9 to
 * the parent constructor as typed views, and keeps slot 0 as the root. Because nothing is bound,
 * the dirty-flag methods only track whether a rebind was requested, and executeBindings just
 * clears that state.
 */
package com.lorvafen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class ChangeLangAndCurrencyFragmentBindingImpl extends ChangeLangAndCurrencyFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids looked up in the inflated tree, and values are the array slots the views
     * land in. These slots must match the indices cast in the private constructor.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362040, 1);
        sViewsWithIds.put(2131362265, 2);
        sViewsWithIds.put(2131363580, 3);
        sViewsWithIds.put(2131362776, 4);
        sViewsWithIds.put(2131362777, 5);
        sViewsWithIds.put(2131363625, 6);
        sViewsWithIds.put(2131363322, 7);
        sViewsWithIds.put(2131362290, 8);
        sViewsWithIds.put(2131363414, 9);
    }
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;

    public ChangeLangAndCurrencyFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks root once and fills an array of 10 entries: the root at index 0 and
        // the nine id-matched views at 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ChangeLangAndCurrencyFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[2]
            , (com.lorvafen.base.view.customviews.GivvyButton) bindings[8]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.lorvafen.base.view.customviews.GivvyButton) bindings[7]
            , (com.lorvafen.base.view.customviews.GivvyButton) bindings[9]
            , (com.lorvafen.base.view.customviews.SeparatedTripleTextSegment) bindings[3]
            , (com.lorvafen.base.view.customviews.GivvyButton) bindings[6]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clears the layout's mapping tag from the root. setRootTag then tags the root with this
        // binding so it can be found again from the view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones starting value of mDirtyFlags with 0x1 and schedules
        // a rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A set bit means a rebind was requested by invalidateAll and executeBindings has not
            // yet run.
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
            // The layout has no expressions, so there is nothing to write to views. Clearing the
            // flags is what makes hasPendingBindings report false afterward.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with every bit set. The constructor's invalidateAll call narrows it to 0x1 before any
     * binding pass.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
