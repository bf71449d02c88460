/*
 * Binds one Withdrawal to a transaction cell. The constructor locates the cell's views, and
 * setWithdraw stores the value and marks it dirty. executeBindings later copies the withdrawal's
 * currency, status and icon URL into two text views and an image view. A long bit mask guarded by
 * the instance lock records what changed: 0x1 for the withdrawal and 0x2 for a full invalidation.
 * Each rebind takes and clears that mask. Nothing here observes the Withdrawal, so later changes
 * inside the same object only appear after setWithdraw or invalidateAll is called again.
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
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvafen.base.view.customviews.GivvyButton;
import com.lorvafen.base.view.customviews.GivvyTextView;

import unnamed.ImageBindingAdapter;
import unnamed.Withdrawal;

public class MyTransactionCellBindingImpl extends MyTransactionCellBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The keys are ids that mapBindings looks up, and the values are slots 4 to 7 of the
        // bindings array, which the constructor casts into the views that get no data.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363275, 4);
        sViewsWithIds.put(2131363688, 5);
        sViewsWithIds.put(2131362281, 6);
        sViewsWithIds.put(2131362307, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    public MyTransactionCellBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: index 0 is the root layout, 1 to 3 are the data-bound views, and 4 to 7 are
        // the views found through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private MyTransactionCellBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (GivvyTextView) bindings[1]
            , (GivvyTextView) bindings[6]
            , (GivvyButton) bindings[7]
            , (ImageView) bindings[3]
            , (ConstraintLayout) bindings[4]
            , (GivvyTextView) bindings[2]
            , (ImageView) bindings[5]
            );
        this.currencyTextView.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.payPalImageView.setTag(null);
        this.statusTextView.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first rebind writes the views even before any Withdrawal
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: a full invalidation replaces any pending bits with
                // 0x2, which executeBindings still treats as dirty through its 0x3 mask.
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
        // Only variable id 19 is accepted; any other id leaves state untouched and returns false,
        // and a value of the wrong type fails the cast with ClassCastException.
        if (19 == variableId) {
            setWithdraw((Withdrawal) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWithdraw(@Nullable Withdrawal Withdraw) {
        // The field is written before the flag is set under the lock, so a rebind that sees the
        // flag also reads the new value.
        this.mWithdraw = Withdraw;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property 19 listeners are notified before the rebind is requested, with the dirty bit
        // already set.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so there is never a field
        // change to act on.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear in one locked step; a setter that runs during the rest of this
            // method sets its bit again and asks for its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String withdrawCurrency = null;
        Withdrawal withdraw = mWithdraw;
        java.lang.String withdrawStatus = null;
        java.lang.String withdrawIconUrl = null;

        // Mask 0x3 covers both the withdrawal bit and the invalidation bit. For example, after the
        // constructor the flags are 0x2, and 0x2 & 0x3 = 0x2, so the views are written even while
        // mWithdraw is null.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null withdrawal leaves all three strings null, so both text views get null
                // text and loadImage receives a null URL.
                if (withdraw != null) {
                    // read withdraw.currency
                    withdrawCurrency = withdraw.getCurrency();
                    // read withdraw.iconUrl
                    withdrawIconUrl = withdraw.getIconUrl();
                    // read withdraw.status
                    withdrawStatus = withdraw.getStatus();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.currencyTextView, withdrawCurrency);
            ImageBindingAdapter.loadImage(this.payPalImageView, withdrawIconUrl);
            TextViewBindingAdapter.setText(this.statusTextView, withdrawStatus);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): withdraw
        flag 1 (0x2L): null
    flag mapping end*/
}
