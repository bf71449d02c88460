/*
 * Connects the views of a layout to its binding without computing any view values. The twelve
 * child views are looked up through sViewsWithIds and the root fills slot 0, and all of them are
 * passed to the base class. The User variable is accepted and stored, but executeBindings only
 * resets the dirty mask. invalidateAll still sets 0x2 and requests a rebind, so hasPendingBindings
 * is true from construction until the first executeBindings.
 */
package com.lorvafen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.User;

public class PostFragmentBindingImpl extends PostFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id fills the slot the constructor reads; for example, slot 11 becomes
        // commentEditText and slot 12 becomes sendCommentButton.
        sViewsWithIds.put(2131362543, 1);
        sViewsWithIds.put(2131363186, 2);
        sViewsWithIds.put(2131363185, 3);
        sViewsWithIds.put(2131362707, 4);
        sViewsWithIds.put(2131362541, 5);
        sViewsWithIds.put(2131362436, 6);
        sViewsWithIds.put(2131362438, 7);
        sViewsWithIds.put(2131362546, 8);
        sViewsWithIds.put(2131363314, 9);
        sViewsWithIds.put(2131363256, 10);
        sViewsWithIds.put(2131362211, 11);
        sViewsWithIds.put(2131363479, 12);
    }

    // 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    public PostFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Thirteen slots are filled: 0 for the root ConstraintLayout and 1 to 12 for the children
        // found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private PostFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because nothing is observed, which is why onFieldChange
        // always returns false.
        super(bindingComponent, root, 0
            , (com.lorvafen.base.view.customviews.GivvyEditText) bindings[11]
            , (com.facebook.login.widget.LoginButton) bindings[6]
            , (com.lorvafen.base.view.customviews.GivvyButton) bindings[7]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[5]
            , (com.lorvafen.shared.view.customViews.GivvyToolbar) bindings[1]
            , (com.lorvafen.base.view.customviews.GivvyButton) bindings[8]
            , (android.widget.ImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (com.lorvafen.shared.view.customViews.RoundedCornerImageView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[12]
            );
        // Only the root's tag is cleared, because it is the only view not found by id.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The initial -1 mask becomes 0x2, the single bit this class uses.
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
        // 17 is the only variable id accepted; any other id returns false and leaves mUser
        // unchanged.
        if (17 == variableId) {
            setUser((User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable User User) {
        // Because the mask is not touched here, setting the User alone never makes
        // hasPendingBindings return true.
        this.mUser = User;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view depends on a variable, so a pass only clears whatever bits were set, after
            // which hasPendingBindings reports false.
            mDirtyFlags = 0;
        }
    }
}
