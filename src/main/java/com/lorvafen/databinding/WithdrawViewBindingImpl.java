/*
 * Binds a withdraw-option row layout: the root ConstraintLayout plus four views found by id are
 * handed to the superclass, and a withdrawOption variable can be set on it. No binding expression
 * reads that variable, so setting it never schedules a rebind. A rebind only clears the dirty
 * flags. mDirtyFlags, guarded by this, is the one piece of state the invalidate, pending-check and
 * execute methods share.
 */
package com.lorvafen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lorvafen.BR;
import com.lorvafen.R;
import com.lorvafen.base.view.customviews.GivvyTextView;

import unnamed.WithdrawOption;

public class WithdrawViewBindingImpl extends WithdrawViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to its slot in the bindings array; slot 0 is the root, so the five slots
        // requested below are the root plus these four ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rootView1, 1);
        sViewsWithIds.put(R.id.selectedView, 2);
        sViewsWithIds.put(R.id.minWithdrawAmountTextView, 3);
        sViewsWithIds.put(R.id.timePeriodTextView, 4);
    }

    public WithdrawViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private WithdrawViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The zero means no observable fields are watched, which is why onFieldChange always
        // returns false. Each cast follows the slot numbers in sViewsWithIds; for example, slot 3
        // is minWithdrawAmountTextView.
        super(bindingComponent, root, 0
            , (GivvyTextView) bindings[3]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[1]
            , (View) bindings[2]
            , (GivvyTextView) bindings[4]
            );
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the bit that the flag mapping below labels null. This is enough to
                // make hasPendingBindings true until executeBindings runs.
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
        // Any other variable id leaves the binding untouched and returns false.
        if (BR.withdrawOption == variableId) {
            setWithdrawOption((WithdrawOption) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWithdrawOption(@Nullable WithdrawOption WithdrawOption) {
        // No expression reads this variable, so setting it schedules no rebind.
        this.mWithdrawOption = WithdrawOption;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing to update, so a rebind only resets the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): withdrawOption
        flag 1 (0x2L): null
    flag mapping end*/
}
