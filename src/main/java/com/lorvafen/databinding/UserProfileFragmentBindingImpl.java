/*
 * Binds the user profile layout by copying four strings from the bound UserProfile into text
 * views. setUser stores the profile, raises dirty bit 0x1 and asks for a rebind, and invalidateAll
 * sets bit 0x2. executeBindings later takes and clears the flags under the object's lock and, if
 * either bit was set, reads the getters and pushes the strings to the views. The constructor
 * locates every view once through mapBindings, hands them to the parent as typed fields and forces
 * one first binding pass.
 */
package com.lorvafen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lorvafen.R;

public class UserProfileFragmentBindingImpl extends UserProfileFragmentBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with an id but no bound expression get slots 5 to 15; slots 0 to 4 hold the root
        // and the four text views that receive user data, which are located through their binding
        // tags instead of this table.
        sViewsWithIds.put(R.id.profileBackgroundHolder, 5);
        sViewsWithIds.put(R.id.backArrowImageView, 6);
        sViewsWithIds.put(R.id.notificationsImageView, 7);
        sViewsWithIds.put(R.id.sideMenu, 8);
        sViewsWithIds.put(R.id.userPhoto, 9);
        sViewsWithIds.put(R.id.followersTextView, 10);
        sViewsWithIds.put(R.id.followingTextView, 11);
        sViewsWithIds.put(R.id.followingButton, 12);
        sViewsWithIds.put(R.id.chatButton, 13);
        sViewsWithIds.put(R.id.spacingAfterShareButton, 14);
        sViewsWithIds.put(R.id.photosRecyclerView, 15);
    }

    public UserProfileFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array, one slot for each index from 0 to 15 cast below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private UserProfileFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[6]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[13]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[1]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[10]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[2]
            , (com.lorvafen.base.view.customviews.GivvyButton) bindings[12]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[11]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[4]
            , (android.widget.ImageView) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (com.lorvafen.shared.view.customViews.RoundedCornerImageView) bindings[9]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[3]
            );
        // Clears the tags on the bound views once mapBindings has used them to fill the array;
        // setRootTag then marks the root with this binding.
        this.followersAmountTextView.setTag(null);
        this.followingAmountTextView.setTag(null);
        this.nameTextView.setTag(null);
        this.rootScrolLView.setTag(null);
        this.usernameTextView.setTag(null);
        setRootTag(root);
        // Sets the invalidate bit so the first pass writes all four texts even if setUser is never
        // called, in which case they are set from null values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so a pending user bit is replaced, which is harmless
            // because both bits lead to the same full rebind; in the constructor this also
            // replaces the all-ones initial value of the field.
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
            // The id 17 matched here is the same one setUser reports through
            // notifyPropertyChanged; any other id changes nothing and returns false so the caller
            // knows it was not taken. A value of the wrong type throws ClassCastException at the
            // cast.
            if (17 == variableId) {
                setUser((unnamed.UserProfile) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUser(@Nullable unnamed.UserProfile User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners hear of the change before the rebind is queued; the views are not updated
        // until executeBindings runs.
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change inside a UserProfile after setUser is not
        // seen; call setUser again to refresh the views.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and resets the flags under the lock, so a setUser that lands during this pass
            // sets a new bit and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        unnamed.UserProfile user = mUser;
        java.lang.String userFollowing = null;
        java.lang.String userUsername = null;
        java.lang.String userFollowers = null;
        java.lang.String userName = null;

        // 0x3 covers both bits: after construction the flags are 0x2, after a later setUser they
        // include 0x1, and either one makes this test true. A null user skips the getters and
        // leaves all four strings null.
        if ((dirtyFlags & 0x3L) != 0) {



                if (user != null) {
                    // read user.following
                    userFollowing = user.getFollowing();
                    // read user.username
                    userUsername = user.getUsername();
                    // read user.followers
                    userFollowers = user.getFollowers();
                    // read user.name
                    userName = user.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followersAmountTextView, userFollowers);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followingAmountTextView, userFollowing);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTextView, userName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usernameTextView, userUsername);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): user
        flag 1 (0x2L): null
    flag mapping end*/
}
