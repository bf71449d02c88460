/*
 * Concrete sign-in binding that binds no data. It locates eleven views once, hands ten of them to
 * the SignInFragmentBinding constructor and keeps the root itself. After that its only state is
 * mDirtyFlags. The constructor maps views through sViewsWithIds, clears the root's tag, attaches
 * itself to the root and calls invalidateAll, which sets the flag and schedules a rebind.
 * executeBindings only clears that flag again, and hasPendingBindings reports whether it is still
 * set.
 */
package com.lorvafen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class SignInFragmentBindingImpl extends SignInFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id in the layout to its slot in the bindings array. Slot 0 is the root, so
     * the values run 1 to 10 and mapBindings is asked for 11 slots.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(2131362706, 1);
        sViewsWithIds.put(2131363485, 2);
        sViewsWithIds.put(2131362436, 3);
        sViewsWithIds.put(2131362438, 4);
        sViewsWithIds.put(2131362546, 5);
        sViewsWithIds.put(2131361987, 6);
        sViewsWithIds.put(2131362136, 7);
        sViewsWithIds.put(2131363627, 8);
        sViewsWithIds.put(2131362163, 9);
        sViewsWithIds.put(2131363626, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public SignInFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private SignInFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed by position, not by id: slot 6 fills the first view parameter, slot 7
        // the second, and so on. The casts must stay aligned with the superclass parameter order,
        // or a view lands in the wrong field or fails its cast.
        super(bindingComponent, root, 0
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (android.widget.CheckBox) bindings[9]
            , (com.facebook.login.widget.LoginButton) bindings[3]
            , (com.lorvafen.base.view.customviews.GivvyButton) bindings[4]
            , (com.lorvafen.base.view.customviews.GivvyButton) bindings[5]
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[2]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[10]
            , (com.lorvafen.base.view.customviews.GivvyButton) bindings[8]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the root's lookup tag. setRootTag then attaches this binding to the root view so
        // the binding can be found again from that view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Sets the dirty flag and requests a rebind, so executeBindings runs once after
        // construction.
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
            // There are no expressions to evaluate, so a pass only resets the flag that
            // invalidateAll set.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
