/*
 * Shows a Comment as one line in usernameTextView, built from an HTML format string over the
 * comment's username and text. No object is observed (the local field count is 0 and onFieldChange
 * always returns false), so the line changes only when setComment is called again. Each call sets
 * a dirty bit and requests a rebind, and executeBindings then writes the text.
 */
package com.lorvafen.databinding;

import android.text.Html;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.lorvafen.shared.view.customViews.RoundedCornerImageView;
import com.monetizationlib.data.base.view.customviews.GivvyTextView;

import unnamed.Comment;

public class CommentViewBindingImpl extends CommentViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, and only two views are found by id, in slots 2 and 3.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363256, 2);
        sViewsWithIds.put(2131363365, 3);
    }
    @NonNull
    private final ConstraintLayout mboundView0;

    /* flag mapping
        flag 0 (0x1L): comment
        flag 1 (0x2L): null
    flag mapping end*/
    private long mDirtyFlags = -1L;

    public CommentViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 4 slots (0 to 3); slot 1 is the tagged usernameTextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private CommentViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: this binding watches no observable objects.
        super(bindingComponent, root, 0
                , (RoundedCornerImageView) bindings[2]
                , (GivvyTextView) bindings[3]
                , (GivvyTextView) bindings[1]
                );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.usernameTextView.setTag(null);
        setRootTag(root);
        // Sets bit 1 so that the first executeBindings writes the line even before a comment is
        // set.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 4 is handled; any other id returns false.
        if (4 == variableId) {
            setComment((Comment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0, which the 0x3 mask includes, so the next pass rebuilds the whole line even if
     * the same comment is passed again.
     */
    public void setComment(@Nullable Comment Comment) {
        this.mComment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no slot was ever registered for observation.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under one lock keeps a setComment made during the update from being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String commentUsername = null;
        java.lang.String commentText = null;
        java.lang.CharSequence usernameText = null;
        unnamed.Comment comment = mComment;

        // 0x3 covers bit 0 (setComment) and bit 1 (invalidateAll); either one rebuilds the line.
        if ((dirtyFlags & 0x3L) != 0) {



                if (comment != null) {
                    // read comment.username
                    commentUsername = comment.getUsername();
                    // read comment.text
                    commentText = comment.getText();
                }


                // username and text are both format arguments of one string, so a change to
                // either redraws the whole line. With a null comment, both are passed as null.
                usernameText = Html.fromHtml(usernameTextView.getResources().getString(2132017364, commentUsername, commentText));
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.usernameTextView, usernameText);
        }
    }
}
