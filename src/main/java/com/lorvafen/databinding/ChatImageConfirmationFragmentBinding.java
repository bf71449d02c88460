/*
 * Gives typed access to the views of one layout (two text views, an image, a separator image and
 * the root ConstraintLayout) plus a nullable ChatObject slot. Instances come from the inflate and
 * bind factories, which all reach ViewDataBinding with the same layout id and hand back the
 * concrete subclass that fills the view fields and implements setChatObject. The view fields are
 * final and set once in the constructor. mChatObject changes only through setChatObject and is
 * read back by getChatObject.
 */
package com.lorvafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvafen.base.view.customviews.GivvyTextView;
import com.lorvafen.chat.model.entities.ChatObject;

public abstract class ChatImageConfirmationFragmentBinding extends ViewDataBinding {

    @NonNull
    public final GivvyTextView acceptImageView;

    @NonNull
    public final GivvyTextView declineImageView;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final ConstraintLayout rootConstraintLayout;

    /**
     * Null until setChatObject stores a value; getChatObject returns it as is, null included.
     */
    @Bindable
    protected ChatObject mChatObject;

    @NonNull
    public final ImageView separatorView;

    /**
     * View arguments come in field-name order, so the subclass must pass the matching slot of its
     * bindings array for each one; _localFieldCount sizes the base class's tracking of observed
     * fields.
     */
    public ChatImageConfirmationFragmentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, GivvyTextView acceptImageView, GivvyTextView declineImageView,
        ImageView imageView, ConstraintLayout rootConstraintLayout, ImageView separatorView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.acceptImageView = acceptImageView;
        this.declineImageView = declineImageView;
        this.imageView = imageView;
        this.rootConstraintLayout = rootConstraintLayout;
        this.separatorView = separatorView;
    }

    public abstract void setChatObject(@Nullable ChatObject chatObject);

    @Nullable
    public ChatObject getChatObject() {
        return mChatObject;
    }

    @NonNull
    public static ChatImageConfirmationFragmentBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot) {
        // Supplies the default component and delegates to the deprecated four-argument form, which
        // does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChatImageConfirmationFragmentBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ChatImageConfirmationFragmentBinding>inflateInternal(
            inflater, 2131558467, root, attachToRoot, component);
    }

    @NonNull
    public static ChatImageConfirmationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChatImageConfirmationFragmentBinding inflate(
        @NonNull LayoutInflater inflater, @Nullable Object component) {
        // With root null and attachToRoot false, the inflated tree is returned without being added
        // to any parent.
        return ViewDataBinding.<ChatImageConfirmationFragmentBinding>inflateInternal(
            inflater, 2131558467, null, false, component);
    }

    public static ChatImageConfirmationFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChatImageConfirmationFragmentBinding bind(@NonNull View view,
        @Nullable Object component) {
        // ViewDataBinding.bind is typed only as ViewDataBinding, so the cast relies on the view
        // having come from this layout.
        return (ChatImageConfirmationFragmentBinding) ViewDataBinding.bind(component, view, 2131558467);
    }
}
