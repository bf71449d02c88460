/*
 * Binds a Withdrawal's winner name, currency and username to three text views, and records pending
 * work in the bit mask mDirtyFlags, which is guarded by this object's lock. setWithdraw and
 * invalidateAll set bits and call requestRebind. executeBindings later takes a snapshot of the
 * mask and clears it, reads the three strings from the current Withdrawal and writes them to the
 * views. The constructor maps the inflated hierarchy into a six-slot array, keeps the views and
 * calls invalidateAll, so the first pass always writes the texts.
 */
package com.lorvafen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.Withdrawal;

public class PastWithdrawCellBindingImpl extends PastWithdrawCellBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These ids are found without binding tags: the first fills slot 4, which the constructor
        // passes as userPhotoImageView, and the second fills slot 5, which it passes as
        // backgroundImageView.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131363754, 4);
        sViewsWithIds.put(2131362043, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    // 0x1: withdraw changed, 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    public PastWithdrawCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are filled: 0 is the root ConstraintLayout, 1 to 3 are the text views bound to
        // the Withdrawal, and 4 and 5 are the image views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PastWithdrawCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (com.lorvafen.shared.view.customViews.RoundedCornerImageView) bindings[5]
            , (com.lorvafen.shared.view.customViews.RoundedCornerImageView) bindings[4]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[3]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[2]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to find the root and the three bound text views.
        this.mboundView0.setTag(null);
        this.usernameTextView.setTag(null);
        this.winnerCurrencyTextView.setTag(null);
        this.winnerNameTextView.setTag(null);
        setRootTag(root);
        // Replaces the initial -1 mask with 0x2 before any pass runs, so hasPendingBindings
        // reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing drops a pending 0x1 bit, which does no harm because
                // 0x2 alone already makes executeBindings refresh everything.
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
        // 19 is the only variable id accepted; any other id returns false. A non-Withdrawal object
        // throws ClassCastException at the cast.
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
        this.mWithdraw = Withdraw;
        synchronized(this) {
            // OR keeps any pending 0x2 bit, so a requested full rebind is not reduced to a partial
            // one.
            mDirtyFlags |= 0x1L;
        }
        // Notifies registered property callbacks about variable 19 before the rebind is scheduled.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen together under the lock. A setWithdraw that
            // arrives after this point sets its bit on the cleared mask and schedules another
            // pass, so the change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Withdrawal withdraw = mWithdraw;
        java.lang.String withdrawWinnerName = null;
        java.lang.String withdrawCurrency = null;
        java.lang.String withdrawUsername = null;

        // 0x3 covers both bits. After construction the mask is 0x2, and 0x2 & 0x3 = 2; after
        // setWithdraw alone it is 0x1, and 0x1 & 0x3 = 1. Either way the values are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null Withdrawal all three strings stay null and are still passed to the
                // adapter below.
                if (withdraw != null) {
                    // read withdraw.winnerName
                    withdrawWinnerName = withdraw.getWinnerName();
                    // read withdraw.currency
                    withdrawCurrency = withdraw.getCurrency();
                    // read withdraw.username
                    withdrawUsername = withdraw.getUsername();
                }
        }
        // Same test as the read block, so reading and writing always happen in the same pass.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usernameTextView, withdrawUsername);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.winnerCurrencyTextView, withdrawCurrency);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.winnerNameTextView, withdrawWinnerName);
        }
    }
}
