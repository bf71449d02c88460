/*
 * Concrete binding for the account-found layout: it locates seven views, hands them to the base
 * constructor and clears the root's tag. The layout has no binding expressions, so the dirty flags
 * only record that a bind pass is pending. invalidateAll sets 0x1 and requests a rebind, and
 * executeBindings clears the flags without writing to any view.
 */
package com.lorvafen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class RepairChangeAccountFragmentBindingImpl extends RepairChangeAccountFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // view id -> index in the bindings array
    static {
        sIncludes = null;
        // Slots 1 to 6 are found by view ID. Slot 0, the root, is not listed because mapBindings
        // finds it through its tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362825, 1);
        sViewsWithIds.put(2131361879, 2);
        sViewsWithIds.put(2131363796, 3);
        sViewsWithIds.put(2131362359, 4);
        sViewsWithIds.put(2131363171, 5);
        sViewsWithIds.put(2131362123, 6);
    }

    public RepairChangeAccountFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 slots: the root plus the six views listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private RepairChangeAccountFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts must follow the base constructor's parameter order; for example,
        // accountFoundTextView is slot 2 and mainImageView is slot 1.
        super(bindingComponent, root, 0
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[2]
            , (com.lorvafen.base.view.customviews.GivvyButton) bindings[6]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (com.lorvafen.base.view.customviews.GivvyButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[3]
            );
        // The root is the only view found by tag, so it is the only tag cleared.
        this.rootConstraintLayout.setTag(null);
        setRootTag(root);
        // Leaves 0x1 set, so hasPendingBindings reports true until the first executeBindings.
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
        // No fields are observed (count 0), so there is never a change to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        // Only clears the pending bit, since there are no expressions to evaluate or views to
        // update.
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
