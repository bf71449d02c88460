/*
 * Renders a Comment's username and text as one HTML-styled line in usernameTextView. setComment,
 * or setVariable with id 4, stores the comment, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets 0x2. executeBindings escapes both strings and substitutes them into a string
 * resource as two format arguments. It then parses the result with Html.fromHtml and sets it on
 * the view. ownerPhoto and replyTextView are only located by id and are not written here.
 */
package com.lorvafen.databinding;

import android.text.Html;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.Comment;

public class ThreadCommentViewBindingImpl extends ThreadCommentViewBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Id entries for the photo (slot 2) and the reply view (slot 3). usernameTextView in slot 1 is
     * not in this table.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(2131363256, 2);
        sViewsWithIds.put(2131363365, 3);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ThreadCommentViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ThreadCommentViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.lorvafen.shared.view.customViews.RoundedCornerImageView) bindings[2]
            , (com.monetizationlib.data.base.view.customviews.GivvyTextView) bindings[3]
            , (com.monetizationlib.data.base.view.customviews.GivvyTextView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Only usernameTextView receives bound text, so only its lookup tag is cleared.
        this.usernameTextView.setTag(null);
        setRootTag(root);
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
        // 4 is the comment variable id. Other ids return false, so the caller knows nothing was
        // set.
        if (4 == variableId) {
            setComment((Comment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setComment(@Nullable Comment Comment) {
        this.mComment = Comment;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of property 4, then schedules the rebind that applies the new text.
        notifyPropertyChanged(4);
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
            // Reading and zeroing the flags in one locked step lets a concurrent setComment mark
            // the binding again for another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Comment comment = mComment;
        java.lang.CharSequence commentUsername = null;
        java.lang.CharSequence usernameText = null;

        if ((dirtyFlags & 0x3L) != 0) {
                java.lang.String commentText = null;
                // A null comment leaves both values null. escapeText passes null through, so the
                // resource is formatted with null arguments.
                if (comment != null) {
                    commentUsername = comment.getUsername();
                    commentText = comment.getText();
                }
                // username and comment text are combined into one HTML formatted string
                usernameText = Html.fromHtml(usernameTextView.getResources().getString(2132017364, escapeText(commentUsername), escapeText(commentText)));
        }
        // Writes only when either bit was set, reusing the value computed above.
        if ((dirtyFlags & 0x3L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usernameTextView, usernameText);
        }
    }

    /**
     * Escapes HTML-special characters such as <, > and & so that user text shows literally after
     * the combined string goes through Html.fromHtml. For example, the username "a<b" becomes
     * "a&lt;b". Null is returned unchanged.
     */
    private static java.lang.String escapeText(@Nullable java.lang.CharSequence value) {
        return value == null ? null : Html.escapeHtml(value);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): comment
        flag 1 (0x2L): null
    flag mapping end*/
}
