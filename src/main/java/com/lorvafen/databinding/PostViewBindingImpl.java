/*
 * Fills a post layout from a Post. setPost records the post, marks dirty bit 0x1 and requests a
 * rebind. executeBindings later reads the post's photo URL, description, counts, owner name and
 * date, builds two count labels, and writes the results to five text views and one image view. The
 * mDirtyFlags field is shared between the setters and the binding pass, and each method that
 * touches it reads and writes it under the instance lock. A User can be set but feeds no view.
 */
package com.lorvafen.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import unnamed.Post;
import unnamed.User;

public class PostViewBindingImpl extends PostViewBinding  {

    /**
     * Null means the layout has no included layouts to map.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Fifteen entries fill slots 7 to 21 of the bindings array. Slots 0 to 6 hold the root and
        // the six views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131363699, 7);
        sViewsWithIds.put(2131363256, 8);
        sViewsWithIds.put(2131363701, 9);
        sViewsWithIds.put(2131362599, 10);
        sViewsWithIds.put(2131363696, 11);
        sViewsWithIds.put(2131363698, 12);
        sViewsWithIds.put(2131363505, 13);
        sViewsWithIds.put(2131363308, 14);
        sViewsWithIds.put(2131362335, 15);
        sViewsWithIds.put(2131362298, 16);
        sViewsWithIds.put(2131362789, 17);
        sViewsWithIds.put(2131362210, 18);
        sViewsWithIds.put(2131363616, 19);
        sViewsWithIds.put(2131362270, 20);
        sViewsWithIds.put(2131361924, 21);
    }

    public PostViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-two slots, 0 through 21, match the highest index the constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private PostViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast pairs a slot with the superclass parameter in the same position. Slot 0
        // becomes rootConstraintLayout, and slots 1 to 6 are the views that receive bound values.
        super(bindingComponent, root, 0
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[21]
            , (android.widget.ImageView) bindings[18]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[4]
            , (com.lorvafen.shared.view.customViews.RoundedCornerImageView) bindings[20]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[5]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[16]
            , (com.airbnb.lottie.LottieAnimationView) bindings[15]
            , (android.view.View) bindings[10]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[6]
            , (android.widget.ImageView) bindings[17]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[3]
            , (com.monetizationlib.data.base.view.customviews.GivvyTextView) bindings[1]
            , (com.lorvafen.shared.view.customViews.RoundedCornerImageView) bindings[8]
            , (com.lorvafen.base.view.customviews.GivvyButton) bindings[14]
            , (android.widget.ImageView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.ImageView) bindings[13]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[19]
            , (android.widget.ImageView) bindings[11]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[12]
            , (com.lorvafen.base.view.customviews.GivvyTextView) bindings[7]
            , (android.widget.ImageView) bindings[9]
            );
        this.commentsTextView.setTag(null);
        this.dateTextView.setTag(null);
        this.infoTextView.setTag(null);
        this.likesTextView.setTag(null);
        this.ownerFullname.setTag(null);
        this.postPhoto.setTag(null);
        this.rootConstraintLayout.setTag(null);
        // Records this binding on the root after the tags are cleared; invalidateAll then queues
        // the first pass.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full invalidate. executeBindings tests 0x5, so this triggers the
                // same work as a new post.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The flags are never zero before the first pass, because the constructor ends with
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 13 sets the post and id 17 sets the user. Any other id returns false and leaves the
        // binding unchanged.
        if (13 == variableId) {
            setPost((Post) variable);
        }
        else if (17 == variableId) {
            setUser((User) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPost(@Nullable Post Post) {
        this.mPost = Post;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners are notified with id 13, the same id setVariable accepts for the post.
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    @Override
    public void setUser(@Nullable User User) {
        // Only stores the user: no dirty bit is set and no rebind is requested, and
        // executeBindings never reads mUser.
        this.mUser = User;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 no fields are observed, so no field change can require a
        // rebind here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step lets a setPost during this pass set a
        // new bit and queue another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String postPhotoUrl = null;
        java.lang.String postInfo = null;
        java.lang.String commentsString = null;
        java.lang.Integer postCommentsCount1 = null;
        java.lang.Integer postLikesCount1 = null;
        unnamed.Post post = mPost;
        java.lang.String likesString = null;
        java.lang.String postDate = null;
        java.lang.String postOwnerName = null;

        // Example: a post with 12 comments and a null likesCount gives commentsString "12 " plus
        // the comments label and likesString "0 " plus the likes label, because safeUnbox turns
        // null into 0.
        if ((dirtyFlags & 0x5L) != 0) {



                // With no post, every read stays null, and the counts then unbox to 0 below.
                if (post != null) {
                    // read post.photoUrl
                    postPhotoUrl = post.getPhotoUrl();
                    // read post.description
                    postInfo = post.getDescription();
                    // read post.commentsCount
                    postCommentsCount1 = post.getCommentsCount();
                    // read post.likesCount
                    postLikesCount1 = post.getLikesCount();
                    // read post.ownerFullname
                    postOwnerName = post.getOwnerFullname();
                    // read post.date
                    postDate = post.getDate();
                }


                // read ViewDataBinding.safeUnbox(post.commentsCount)
                int commentsCount = ViewDataBinding.safeUnbox(postCommentsCount1);
                // read ViewDataBinding.safeUnbox(post.likesCount)
                int likesCount = ViewDataBinding.safeUnbox(postLikesCount1);
                // read String.valueOf(ViewDataBinding.safeUnbox(post.commentsCount))
                java.lang.String commentsCountJavaLangObjectNull = java.lang.String.valueOf(commentsCount);
                // read String.valueOf(ViewDataBinding.safeUnbox(post.likesCount))
                java.lang.String likesCountJavaLangObjectNull = java.lang.String.valueOf(likesCount);


                // read String.valueOf(ViewDataBinding.safeUnbox(post.commentsCount)) + " "
                commentsString = commentsCountJavaLangObjectNull + " ";
                // read String.valueOf(ViewDataBinding.safeUnbox(post.likesCount)) + " "
                likesString = likesCountJavaLangObjectNull + " ";


                // append the localized "comments" label
                commentsString = commentsString + (commentsTextView.getResources().getString(2132017365));
                // append the localized "likes" label
                likesString = likesString + (likesTextView.getResources().getString(2132017826));
        }
        // The count views never get null text, because their strings always hold at least "0 " and
        // a label.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.commentsTextView, commentsString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateTextView, postDate);
            // The post's description goes to infoTextView, and descriptionTextView receives
            // nothing from this binding.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.infoTextView, postInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.likesTextView, likesString);
            // ownerFullname gets the owner name as it is, or null when there is no post.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ownerFullname, postOwnerName);
            // A null post passes a null URL to loadImage.
            unnamed.ImageBindingAdapter.loadImage(this.postPhoto, postPhotoUrl);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): post
        flag 2 (0x4L): null
    flag mapping end*/
}
