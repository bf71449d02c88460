/*
 * Writes a Person's username and real name into two text views, one of which is held only
 * privately as mboundView2. setPerson and invalidateAll set bits in the lock-guarded mask
 * mDirtyFlags and request a rebind. executeBindings then takes and clears that mask, reads both
 * names from the current Person and writes them. The photo, separator and follow button are mapped
 * by id and passed to the base class, but nothing in this class writes to them.
 */
package com.lorvafen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.Person;

public class PersonViewHolderBindingImpl extends PersonViewHolderBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The three ids fill slots 3, 4 and 5, which the constructor passes as ownerPhoto,
        // horizontalSeparatorView and followButton.
        sViewsWithIds.put(2131363256, 3);
        sViewsWithIds.put(2131362599, 4);
        sViewsWithIds.put(2131362483, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.lorvafen.base.view.customviews.GivvyTextView mboundView2;

    // 0x1: person changed, 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    public PersonViewHolderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots are filled: 0 is the root, 1 is usernameTextView, 2 is the real-name view, and
        // 3 to 5 are the views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private PersonViewHolderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.lorvafen.base.view.customviews.GivvyButton) bindings[5]
            , (android.view.View) bindings[4]
            , (com.lorvafen.shared.view.customViews.RoundedCornerImageView) bindings[3]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Slot 2 has no field in the base class, so this class keeps it to write the real name.
        this.mboundView2 = (com.lorvafen.base.view.customviews.GivvyTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.usernameTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the mask to exactly 0x2, which is enough for executeBindings to refresh
                // both names.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means a change has not yet reached the views.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 12 is the only variable id accepted; any other id returns false. A non-Person object
        // throws ClassCastException at the cast.
        if (12 == variableId) {
            setPerson((Person) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPerson(@Nullable Person Person) {
        this.mPerson = Person;
        synchronized(this) {
            // OR keeps a pending 0x2 bit.
            mDirtyFlags |= 0x1L;
        }
        // Notifies property callbacks about variable 12 before requesting the rebind.
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so field changes never request a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear happen under the lock, so a setPerson made during the pass
            // schedules a new one instead of being erased.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Person person = mPerson;
        java.lang.String personUsername = null;
        java.lang.String personRealName = null;

        // Both 0x1 and 0x2 pass the 0x3 test; for example, a mask of 0x1 gives 1, so both names
        // are read.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null Person leaves both strings null, and they are still written below.
                if (person != null) {
                    // read person.username
                    personUsername = person.getUsername();
                    // read person.realName
                    personRealName = person.getRealName();
                }
        }
        // Same condition as the read block, so the real name and the username are always written
        // together.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, personRealName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usernameTextView, personUsername);
        }
    }
}
