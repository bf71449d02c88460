/*
 * Resolves an inflated view tree into InviteFragmentBinding. mapBindings fills a 22-slot array,
 * twenty-one of the views are cast and handed to the superclass constructor, and slot 0 is kept as
 * the root ConstraintLayout. State is limited to mDirtyFlags under the object lock: the
 * constructor sets it via invalidateAll, executeBindings zeroes it and hasPendingBindings reads
 * it. setVariable and onFieldChange store and track nothing.
 */
package com.lorvafen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public class InviteFragmentBindingImpl extends InviteFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null means no included layouts, so every slot other than 0 comes from the map below.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 21 are each used once. The order of the put calls does not matter, only the
        // key and slot of each entry.
        sViewsWithIds.put(2131363426, 1);
        sViewsWithIds.put(2131362225, 2);
        sViewsWithIds.put(2131362040, 3);
        sViewsWithIds.put(2131363785, 4);
        sViewsWithIds.put(2131363783, 5);
        sViewsWithIds.put(2131362750, 6);
        sViewsWithIds.put(2131363345, 7);
        sViewsWithIds.put(2131362278, 8);
        sViewsWithIds.put(2131362229, 9);
        sViewsWithIds.put(2131362752, 10);
        sViewsWithIds.put(2131363671, 11);
        sViewsWithIds.put(2131362298, 12);
        sViewsWithIds.put(2131362240, 13);
        sViewsWithIds.put(2131362241, 14);
        sViewsWithIds.put(2131362239, 15);
        sViewsWithIds.put(2131363489, 16);
        sViewsWithIds.put(2131363490, 17);
        sViewsWithIds.put(2131363546, 18);
        sViewsWithIds.put(2131363829, 19);
        sViewsWithIds.put(2131362503, 20);
        sViewsWithIds.put(2131363179, 21);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public InviteFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 22 is the highest slot, 21, plus one for the root at slot 0. A slot added to
        // sViewsWithIds without raising this count would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private InviteFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order. scrollableRoot is
        // parameter 14 but slot 1, and yourReferralsTextView, the last parameter, is slot 19.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[9]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[15]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[13]
            , (android.view.View) bindings[14]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[8]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[10]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[21]
            , (android.widget.ImageView) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[16]
            , (android.view.View) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[11]
            , (android.view.View) bindings[5]
            , (android.view.View) bindings[4]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[19]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the plain tag of the root layout before setRootTag attaches this binding to the
        // root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x1 with a rebind requested, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind runs after the lock is released, so the flag write and the rebind request
        // are not one atomic step.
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
            // Clearing the flag is the only work: no variables exist, so nothing is copied into
            // the views.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
