/*
 * Builds the withdraw screen's binding from an inflated view tree. sViewsWithIds numbers the ten
 * views in layout order from 1 to 10, mapBindings fills an 11-slot array with the root
 * ConstraintLayout in slot 0, and the private constructor casts each slot into the parent's
 * matching parameter. No variables are bound, so invalidateAll, hasPendingBindings and
 * executeBindings only record and clear one pending rebind through mDirtyFlags.
 */
package com.lorvafen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvafen.R;
import com.lorvafen.base.view.customviews.GivvyButton;
import com.lorvafen.base.view.customviews.GivvyEditText;
import com.lorvafen.base.view.customviews.GivvyTextView;
import com.lorvafen.shared.view.customViews.GivvyToolbar;

public class WithdrawFragmentBindingImpl extends WithdrawFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Numbering starts at 1 because slot 0 is the root; the last id,
        // myTransactionsRecyclerView at 10, sets the highest slot.
        sViewsWithIds.put(R.id.givvyToolbar, 1);
        sViewsWithIds.put(R.id.withdrawProvidersRecycler, 2);
        sViewsWithIds.put(R.id.minimumWithdrawAmount, 3);
        sViewsWithIds.put(R.id.amountEditText, 4);
        sViewsWithIds.put(R.id.currencyTextView, 5);
        sViewsWithIds.put(R.id.emailEditText, 6);
        sViewsWithIds.put(R.id.paypalAdditionalChargesTextView, 7);
        sViewsWithIds.put(R.id.withdrawButton, 8);
        sViewsWithIds.put(R.id.myTransactionsTextView, 9);
        sViewsWithIds.put(R.id.myTransactionsRecyclerView, 10);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    public WithdrawFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root slot plus the ten ids registered above, so index 10 exists for
        // myTransactionsRecyclerView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private WithdrawFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 says no observable objects are tracked. Each following cast must match the view
        // type at that slot; for example, bindings[4] is cast to GivvyEditText for amountEditText.
        super(bindingComponent, root, 0
            , (GivvyEditText) bindings[4]
            , (GivvyTextView) bindings[5]
            , (GivvyEditText) bindings[6]
            , (GivvyToolbar) bindings[1]
            , (GivvyTextView) bindings[3]
            , (RecyclerView) bindings[10]
            , (GivvyTextView) bindings[9]
            , (GivvyTextView) bindings[7]
            , (GivvyButton) bindings[8]
            , (RecyclerView) bindings[2]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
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
            // Clears the pending mark without touching any view, so hasPendingBindings returns
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
