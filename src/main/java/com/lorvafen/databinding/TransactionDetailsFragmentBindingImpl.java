/*
 * Shows one withdrawal record in a transaction-details layout. The constructor finds the layout's
 * views through mapBindings and passes them to the parent. It clears the tags on the views it
 * writes and calls invalidateAll to schedule the first pass. setWithdraw stores the model, sets
 * dirty bit 0x1 and requests a rebind. executeBindings takes and clears mDirtyFlags under the
 * object lock. If bit 0x1 or 0x2 was set, it copies amount, email, status and icon URL onto four
 * views. mDirtyFlags, guarded by synchronized(this), is the only state that setters and the
 * binding pass share.
 */
package com.lorvafen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class TransactionDetailsFragmentBindingImpl extends TransactionDetailsFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Given to mapBindings: each key is a view id and each value is the slot in the bindings
        // array where that view lands. Slots 0 to 4 are not listed here; they are exactly the
        // views whose tags the constructor clears after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362543, 5);
        sViewsWithIds.put(2131363814, 6);
        sViewsWithIds.put(2131363818, 7);
        sViewsWithIds.put(2131363483, 8);
        sViewsWithIds.put(2131362265, 9);
        sViewsWithIds.put(2131362281, 10);
        sViewsWithIds.put(2131362280, 11);
        sViewsWithIds.put(2131363570, 12);
        sViewsWithIds.put(2131363816, 13);
        sViewsWithIds.put(2131362374, 14);
        sViewsWithIds.put(2131362373, 15);
        sViewsWithIds.put(2131362123, 16);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TransactionDetailsFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the array length, covering slots 0 to 16; the highest slot read below is 16.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private TransactionDetailsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange has nothing to react to.
        super(bindingComponent, root, 0
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[2]
            , (com.lorvafen.base.view.customviews.GivvyButton) bindings[16]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[9]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[11]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[10]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[1]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[15]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[14]
            , (com.lorvafen.shared.view.customViews.GivvyToolbar) bindings[5]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[8]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ImageView) bindings[13]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[4]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            );
        this.amountTextView.setTag(null);
        this.emailTextView.setTag(null);
        // Slot 0 is the layout's root ConstraintLayout, kept in this class's own field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.withdrawStatusTextView.setTag(null);
        this.withdrawTypeImageView.setTag(null);
        setRootTag(root);
        // Runs last so the first executeBindings sees bit 0x2 and writes the views even if
        // setWithdraw is never called; with no withdrawal, they get null text and a null image
        // URL.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR, so any bits set earlier are replaced by the single
                // "rebind everything" flag.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from any setter or invalidateAll until the next executeBindings clears the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 19 is the same id that setWithdraw passes to notifyPropertyChanged. Any other id returns
        // false so the caller learns this binding has no such variable; a value of the wrong type
        // throws ClassCastException in the cast.
        if (19 == variableId) {
            setWithdraw((unnamed.Withdrawal) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setWithdraw(@Nullable unnamed.Withdrawal Withdraw) {
        this.mWithdraw = Withdraw;
        synchronized(this) {
            // OR keeps a pending 0x2 bit, so a full rebind already queued is not downgraded.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        // The snapshot and reset happen together under the lock. A setter that runs during the
        // pass then marks the flags again and causes another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        unnamed.Withdrawal withdraw = mWithdraw;
        java.lang.String withdrawAmount = null;
        java.lang.String withdrawImageUrl = null;
        java.lang.String withdrawStatus = null;
        java.lang.String withdrawEmail = null;

        // Mask 0x3 covers both flags. After only setWithdraw, dirtyFlags is 0x1 and 0x1 & 0x3 = 1,
        // so the values are read; after invalidateAll, 0x2 & 0x3 = 2 also passes.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null withdrawal, all four values stay null and are still written below,
                // clearing whatever the views showed.
                if (withdraw != null) {
                    // read withdraw.getAmount()
                    withdrawAmount = withdraw.getAmount();
                    // read withdraw.getEmail()
                    withdrawEmail = withdraw.getEmail();
                    // read withdraw.getIconUrl()
                    withdrawImageUrl = withdraw.getIconUrl();
                    // read withdraw.getStatus()
                    withdrawStatus = withdraw.getStatus();
                }
        }
        // The same mask as the read step, so values are only written in a pass where they were
        // read.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amountTextView, withdrawAmount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailTextView, withdrawEmail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.withdrawStatusTextView, withdrawStatus);
            unnamed.ImageBindingAdapter.loadImage(this.withdrawTypeImageView, withdrawImageUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): withdraw
        flag 1 (0x2L): null
    flag mapping end*/
}
