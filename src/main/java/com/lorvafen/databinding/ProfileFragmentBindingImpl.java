/*
 * Concrete binding for the profile layout. It locates the layout's views, wires them into the
 * base-class fields, and copies seven string getters of UserProfile into seven text views. The
 * copy happens whenever the user changes or everything is invalidated. The static sViewsWithIds
 * table and the bound views' tags let mapBindings fill a 48-slot array, and the private
 * constructor picks each view from it by index. setUser and invalidateAll set bits in mDirtyFlags
 * under the instance lock and request a rebind; executeBindings later takes and clears those bits
 * in one locked step and writes the texts. No field is observed, so only setUser or invalidateAll
 * cause a refresh.
 */
package com.lorvafen.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public class ProfileFragmentBindingImpl extends ProfileFragmentBinding  {

    /**
     * Null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    // view id -> index in the bindings array
    static {
        sIncludes = null;
        // Slots 8 to 47 are found by view ID. Slots 0 to 7 are not listed: they are the root and
        // the seven bound text views, which mapBindings finds through their tags and whose tags
        // the constructor then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363327, 8);
        sViewsWithIds.put(2131363330, 9);
        sViewsWithIds.put(2131363324, 10);
        sViewsWithIds.put(2131363200, 11);
        sViewsWithIds.put(2131362465, 12);
        sViewsWithIds.put(2131363193, 13);
        sViewsWithIds.put(2131363199, 14);
        sViewsWithIds.put(2131363753, 15);
        sViewsWithIds.put(2131362485, 16);
        sViewsWithIds.put(2131362488, 17);
        sViewsWithIds.put(2131362250, 18);
        sViewsWithIds.put(2131362046, 19);
        sViewsWithIds.put(2131362045, 20);
        sViewsWithIds.put(2131362278, 21);
        sViewsWithIds.put(2131362594, 22);
        sViewsWithIds.put(2131362795, 23);
        sViewsWithIds.put(2131362020, 24);
        sViewsWithIds.put(2131362794, 25);
        sViewsWithIds.put(2131363355, 26);
        sViewsWithIds.put(2131363356, 27);
        sViewsWithIds.put(2131362019, 28);
        sViewsWithIds.put(2131362491, 29);
        sViewsWithIds.put(2131362492, 30);
        sViewsWithIds.put(2131363813, 31);
        sViewsWithIds.put(2131362229, 32);
        sViewsWithIds.put(2131362354, 33);
        sViewsWithIds.put(2131362487, 34);
        sViewsWithIds.put(2131362463, 35);
        sViewsWithIds.put(2131363546, 36);
        sViewsWithIds.put(2131363281, 37);
        sViewsWithIds.put(2131362279, 38);
        sViewsWithIds.put(2131361925, 39);
        sViewsWithIds.put(2131362467, 40);
        sViewsWithIds.put(2131362466, 41);
        sViewsWithIds.put(2131361928, 42);
        sViewsWithIds.put(2131361926, 43);
        sViewsWithIds.put(2131363187, 44);
        sViewsWithIds.put(2131363115, 45);
        sViewsWithIds.put(2131363540, 46);
        sViewsWithIds.put(2131363705, 47);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;

    /**
     * 48 is the size of the bindings array, one slot for each index 0 to 47 used below. A new view
     * taken from the layout needs a new index and a larger count.
     */
    public ProfileFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    /**
     * The casts must follow the base constructor's parameter order; for example, the first one,
     * addFirstPhotoHolder, is slot 39, and usernameTextView is slot 3. The 0 is the observed-field
     * count, which matches onFieldChange always returning false.
     */
    private ProfileFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[39]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[43]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[42]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[24]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[20]
            , (android.widget.ImageView) bindings[19]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[32]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[5]
            , (android.widget.ImageView) bindings[18]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[21]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[38]
            , (com.lorvafen.base.view.customviews.GivvyButton) bindings[33]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[40]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[1]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[16]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[2]
            , (com.lorvafen.base.view.customviews.GivvyButton) bindings[34]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[17]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[7]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[29]
            , (android.widget.ImageView) bindings[30]
            , (android.view.View) bindings[22]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[6]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[25]
            , (android.widget.ImageView) bindings[23]
            , (androidx.constraintlayout.widget.Group) bindings[45]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[4]
            , (com.lorvafen.base.view.customviews.GivvyButton) bindings[44]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[13]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.ImageView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.view.View) bindings[9]
            , (android.widget.ImageView) bindings[26]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[27]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[46]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (com.lorvafen.base.view.customviews.GivvyButton) bindings[47]
            , (com.lorvafen.shared.view.customViews.RoundedCornerImageView) bindings[15]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[3]
            , (com.lorvafen.base.view.customviews.GivvyButton) bindings[31]
            );
        // Clears the tags that mapBindings used to find these views, which are exactly slots 0 to
        // 7.
        this.creditsAmountTextView.setTag(null);
        this.followersAmountTextView.setTag(null);
        this.followingAmountTextView.setTag(null);
        this.followsAmountTextView.setTag(null);
        this.likesAmountTextView.setTag(null);
        // The root is slot 0. It is kept here because the base class declares no field for it.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameTextView.setTag(null);
        this.usernameTextView.setTag(null);
        // Associates this binding with the root view so it can later be looked up from that view.
        setRootTag(root);
        // Leaves flag 0x2 set and requests a rebind. The first executeBindings therefore writes
        // the texts even if setUser is never called, and with no user they are given null strings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Overwrites rather than ORs the flags, so a pending 0x1 is dropped. That loses nothing,
        // because 0x2 alone still passes the 0x3 test in executeBindings.
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings clears the flags; right after construction it is
            // true because invalidateAll left 0x2.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true only for ID 17. The value is cast to UserProfile, so passing another type
        // for that ID throws ClassCastException.
        boolean variableSet = true;
        // 17: id of the "user" binding variable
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
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. A setUser arriving while the texts are
        // written then sets a fresh bit and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userCredits = null;
        java.lang.String userUsername = null;
        java.lang.String userFollows = null;
        java.lang.String userName = null;
        java.lang.String userLike = null;
        java.lang.String userFollowing = null;
        java.lang.String userFollowers = null;
        // Reads mUser once into a local so every text in this pass comes from the same object.
        unnamed.UserProfile user = mUser;

        // The 0x3 mask covers both flags: 0x1 from setUser and 0x2 from invalidateAll. For
        // example, setUser followed by invalidateAll leaves 0x2, and 0x2 & 0x3 = 2, so the texts
        // are refreshed.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null user all seven strings stay null and are still passed to setText
                // below.
                if (user != null) {
                    // read user.credits
                    userCredits = user.getCredits();
                    // read user.username
                    userUsername = user.getUsername();
                    // read user.followsLeftLabel
                    userFollows = user.getFollowsLeftLabel();
                    // read user.name
                    userName = user.getName();
                    // read user.likesLeftLabel
                    userLike = user.getLikesLeftLabel();
                    // read user.following
                    userFollowing = user.getFollowing();
                    // read user.followers
                    userFollowers = user.getFollowers();
                }
        }
        // followsLeftLabel goes to followsAmountTextView and likesLeftLabel to
        // likesAmountTextView. No other view, balanceAmountTextView included, is set in this
        // method.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.creditsAmountTextView, userCredits);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followersAmountTextView, userFollowers);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followingAmountTextView, userFollowing);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followsAmountTextView, userFollows);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likesAmountTextView, userLike);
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
