/*
 * Fills a tutorial post layout from a Post model. The constructor maps 31 views into the bindings
 * array, passes them to the parent, clears tags on the views it writes, and schedules a first
 * pass. setVariable routes id 13 to setPost and id 17 to setUser. setPost sets dirty bit 0x1 and
 * requests a rebind. executeBindings then reads owner photo, date, post photo, comment and like
 * counts and owner name, and writes them to six views. Counts are unboxed with safeUnbox and
 * turned into strings.
 */
package com.lorvafen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fyber.fairbid.sdk.R;

public class TutorialPostFragmentBindingImpl extends TutorialPostFragmentBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The first key comes from the imported R class; the others are plain view ids. Slots 0 to
        // 6 are not listed; they are exactly the seven views whose tags the constructor clears.
        sViewsWithIds.put(R.id.view, 7);
        sViewsWithIds.put(2131363315, 8);
        sViewsWithIds.put(2131363316, 9);
        sViewsWithIds.put(2131363701, 10);
        sViewsWithIds.put(2131363699, 11);
        sViewsWithIds.put(2131363488, 12);
        sViewsWithIds.put(2131362599, 13);
        sViewsWithIds.put(2131363696, 14);
        sViewsWithIds.put(2131363698, 15);
        sViewsWithIds.put(2131363505, 16);
        sViewsWithIds.put(2131363308, 17);
        sViewsWithIds.put(2131363487, 18);
        sViewsWithIds.put(2131362335, 19);
        sViewsWithIds.put(2131362298, 20);
        sViewsWithIds.put(2131363297, 21);
        sViewsWithIds.put(2131363296, 22);
        sViewsWithIds.put(2131362790, 23);
        sViewsWithIds.put(2131362789, 24);
        sViewsWithIds.put(2131362210, 25);
        sViewsWithIds.put(2131363616, 26);
        sViewsWithIds.put(2131362464, 27);
        sViewsWithIds.put(2131362539, 28);
        sViewsWithIds.put(2131362540, 29);
        sViewsWithIds.put(2131363171, 30);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TutorialPostFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the array length, for slots 0 to 30; slot 30 is the highest one read.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private TutorialPostFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[25]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[5]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[6]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[20]
            , (com.airbnb.lottie.LottieAnimationView) bindings[19]
            , (android.widget.ImageView) bindings[27]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[28]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[29]
            , (android.view.View) bindings[13]
            , (android.widget.ImageView) bindings[24]
            , (android.view.View) bindings[23]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[4]
            , (com.lorvafen.base.view.customviews.GivvyButton) bindings[30]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[2]
            , (com.lorvafen.shared.view.customViews.RoundedCornerImageView) bindings[1]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[22]
            , (android.view.View) bindings[21]
            , (com.lorvafen.base.view.customviews.GivvyButton) bindings[17]
            , (com.lorvafen.shared.view.customViews.RoundedCornerImageView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.view.View) bindings[9]
            , (com.lorvafen.shared.view.customViews.RoundedCornerImageView) bindings[18]
            , (com.lorvafen.shared.view.customViews.RoundedCornerImageView) bindings[12]
            , (android.widget.ImageView) bindings[16]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[26]
            , (android.widget.ImageView) bindings[14]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[15]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[11]
            , (android.widget.ImageView) bindings[10]
            , (android.view.View) bindings[7]
            );
        this.commentsTextView.setTag(null);
        this.dateTextView.setTag(null);
        this.likesTextView.setTag(null);
        // Slot 0 is the root ConstraintLayout, kept in this class's own field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.ownerFullname.setTag(null);
        this.ownerPhoto.setTag(null);
        this.postPhoto.setTag(null);
        setRootTag(root);
        // Called last so the first executeBindings sees bit 0x4 and writes the views even if no
        // post is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is flag 2; the flag mapping at the end lists no flag 1.
                mDirtyFlags = 0x4L;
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
        // 13 selects the post and 17 the user. Any other id returns false; a value of the wrong
        // type throws ClassCastException in the cast.
        if (13 == variableId) {
            setPost((unnamed.Post) variable);
        }
        else if (17 == variableId) {
            setUser((unnamed.User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPost(@Nullable unnamed.Post Post) {
        this.mPost = Post;
        synchronized(this) {
            // OR keeps a pending 0x4 full-rebind bit.
            mDirtyFlags |= 0x1L;
        }
        // Listeners are told about property 13 before the rebind is scheduled.
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable unnamed.User User) {
        this.mUser = User;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a setPost that runs during this
        // pass re-marks bit 0x1 rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        unnamed.Post post = mPost;
        java.lang.String postOwnerImageUrl = null;
        java.lang.String postDate = null;
        java.lang.String commentNumberText = null;
        java.lang.String likeNumberText = null;
        java.lang.String postOwnerFullname = null;
        java.lang.Integer commentCount = null;
        java.lang.String postImageUrl = null;
        // These defaults of 0 are replaced only inside the dirty branch below.
        int commentCountInt = 0;
        int likeCountInt = 0;
        java.lang.Integer likeCount = null;

        // Mask 0x5 is 0x1 | 0x4, so either setPost or invalidateAll triggers the reads.
        if ((dirtyFlags & 0x5L) != 0) {

                // When post is null, the strings stay null, but both counts still go through
                // safeUnbox. A null count becomes 0, so the count views show "0" while the name
                // and date are cleared. A likes count of 12 becomes 12 and then the text "12".
                if (post != null) {
                    // read post.getOwnerPhotoUrl()
                    postOwnerImageUrl = post.getOwnerPhotoUrl();
                    // read post.getDate()
                    postDate = post.getDate();
                    // read post.getPhotoUrl()
                    postImageUrl = post.getPhotoUrl();
                    // read post.getCommentsCount()
                    commentCount = post.getCommentsCount();
                    // read post.getLikesCount()
                    likeCount = post.getLikesCount();
                    // read post.getOwnerFullname()
                    postOwnerFullname = post.getOwnerFullname();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(commentCount)
                commentCountInt = androidx.databinding.ViewDataBinding.safeUnbox(commentCount);
                // read androidx.databinding.ViewDataBinding.safeUnbox(likeCount)
                likeCountInt = androidx.databinding.ViewDataBinding.safeUnbox(likeCount);


                // read String.valueOf(commentCount)
                commentNumberText = java.lang.String.valueOf(commentCountInt);
                // read String.valueOf(likeCount)
                likeNumberText = java.lang.String.valueOf(likeCountInt);
        }
        // The same mask as the read step, so the views change only in passes where the values were
        // read.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentsTextView, commentNumberText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateTextView, postDate);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likesTextView, likeNumberText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ownerFullname, postOwnerFullname);
            unnamed.ImageBindingAdapter.loadImage(this.ownerPhoto, postOwnerImageUrl);
            unnamed.ImageBindingAdapter.loadImage(this.postPhoto, postImageUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): post
        flag 2 (0x4L): null
    flag mapping end*/
}
