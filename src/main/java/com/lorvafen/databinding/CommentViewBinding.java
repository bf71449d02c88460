/*
 * Declares the three view handles and the bindable Comment for a comment row, with static
 * factories that inflate a new row or wrap an existing view. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent() on, and each ends in ViewDataBinding.inflateInternal
 * or bind with one shared constant. A subclass implements setComment to store the comment and
 * schedule a rebind, and getComment reads it back.
 */
package com.lorvafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvafen.shared.view.customViews.RoundedCornerImageView;
import com.monetizationlib.data.base.view.customviews.GivvyTextView;

import unnamed.Comment;

/**
 * Abstract because a subclass supplies setComment and the code that writes the comment into the
 * views.
 */
public abstract class CommentViewBinding extends ViewDataBinding {

    @NonNull
    public final RoundedCornerImageView ownerPhoto;
    
    @NonNull
    public final GivvyTextView replyTextView;
    
    @NonNull
    public final GivvyTextView usernameTextView;

    /**
     * Null until setComment stores a value; getComment returns it unchanged.
     */
    @Bindable
    protected Comment mComment;

    /**
     * The views are assigned in parameter order, so a subclass must pass them in that order.
     */
    public CommentViewBinding(Object _bindingComponent, View _root, int _localFieldCount, RoundedCornerImageView ownerPhoto,
                                  GivvyTextView replyTextView, GivvyTextView usernameTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ownerPhoto = ownerPhoto;
        this.replyTextView = replyTextView;
        this.usernameTextView = usernameTextView;
    }

    public abstract void setComment(@Nullable Comment comment);

    @Nullable
    public Comment getComment() {
        return mComment;
    }

    @NonNull
    public static CommentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommentViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static CommentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<CommentViewBinding>inflateInternal(inflater, 2131558490, null, false, component);
    }

    @NonNull
    @Deprecated
    public static CommentViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<CommentViewBinding>inflateInternal(inflater, 2131558490, root, attachToRoot, component);
    }

    /**
     * Wraps an already existing view, using the same constant as the inflate methods.
     */
    public static CommentViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static CommentViewBinding bind(@NonNull View view, @Nullable Object component) {
        return (CommentViewBinding)bind(component, view, 2131558490);
    }
}
