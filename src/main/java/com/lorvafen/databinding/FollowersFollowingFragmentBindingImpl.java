/*
 * Turns an inflated view tree into a FollowersFollowingFragmentBinding. mapBindings collects ten
 * views into an array, nine of them go to the superclass constructor, and the root
 * ConstraintLayout is kept here. No variables or observable fields exist, so the only state is
 * mDirtyFlags under the object lock: the constructor marks it dirty through invalidateAll,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
 */
package com.lorvafen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

@SuppressWarnings("unchecked")
public class FollowersFollowingFragmentBindingImpl extends FollowersFollowingFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each entry pairs a view id with the slot of the bindings array where mapBindings stores
        // the matching view. Slots 1 to 9 are listed here, and slot 0 is left for the root layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362543, 1);
        sViewsWithIds.put(2131363430, 2);
        sViewsWithIds.put(2131363428, 3);
        sViewsWithIds.put(2131363435, 4);
        sViewsWithIds.put(2131363436, 5);
        sViewsWithIds.put(2131363176, 6);
        sViewsWithIds.put(2131363175, 7);
        sViewsWithIds.put(2131362462, 8);
        sViewsWithIds.put(2131363280, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public FollowersFollowingFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size of 10 covers slot 0 plus the nine slots above. An entry added to sViewsWithIds
        // with index 10 would need this count raised, or its view would fall outside the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FollowersFollowingFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are declared. Each cast takes a view by slot, so bindings[8]
        // becomes the first view argument and bindings[1] the second.
        super(bindingComponent, root, 0
            , (com.lorvafen.base.view.customviews.GivvyButton) bindings[8]
            , (com.lorvafen.shared.view.customViews.GivvyToolbar) bindings[1]
            , (android.widget.ImageView) bindings[7]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.airbnb.lottie.LottieAnimationView) bindings[3]
            , (com.lorvafen.base.view.customviews.GivvyEditText) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
