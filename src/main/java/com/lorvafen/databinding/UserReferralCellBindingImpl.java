/*
 * Binds the referral cell by writing the referral's name and description into two text views.
 * setUser raises dirty bit 0x1 and asks for a rebind, and invalidateAll sets bit 0x2.
 * executeBindings takes and clears the flags under the lock and, when either bit is set, reads the
 * getters and sets both texts. The constructor has mapBindings fill a four-slot array once: slots
 * 0 to 2 hold the root and the two bound text views, and slot 3 holds the photo found by id.
 */
package com.lorvafen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvafen.R;

public class UserReferralCellBindingImpl extends UserReferralCellBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // ownerPhoto is the only view located by id; it has no bound value, so executeBindings
        // never touches it.
        sViewsWithIds.put(R.id.ownerPhoto, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Text view that shows the description; it has no public field, so only this binding writes to
     * it.
     */
    @NonNull
    private final com.lorvafen.base.view.customviews.GivvyTextView mboundView2;

    public UserReferralCellBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private UserReferralCellBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[1]
            , (com.lorvafen.shared.view.customViews.RoundedCornerImageView) bindings[3]
            );
        // Clears the tags on the root and both text views once mapBindings has read them.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.lorvafen.base.view.customviews.GivvyTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.nameTextView.setTag(null);
        setRootTag(root);
        // Sets bit 0x2 so the first pass runs even without a setUser call, which sets both texts
        // from a null referral.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
            // Same id that setUser passes to notifyPropertyChanged; any other id returns false and
            // changes nothing.
            if (17 == variableId) {
                setUser((unnamed.UserReferral) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable unnamed.UserReferral User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field inside a UserReferral is observed; only a new setUser
        // call refreshes the texts.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        unnamed.UserReferral user = mUser;
        java.lang.String userName = null;
        java.lang.String userDescription = null;

        // Flags are 0x2 after construction and include 0x1 after setUser, so the 0x3 mask catches
        // both; with a null user both strings stay null and both texts are cleared.
        if ((dirtyFlags & 0x3L) != 0) {



                if (user != null) {
                    // read user.name
                    userName = user.getName();
                    // read user.description
                    userDescription = user.getDescription();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, userDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTextView, userName);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
