/*
 * Declares the view handles and the bindable ChatObject for one chat list cell, with static
 * factories that inflate a new cell or wrap an existing view. The overloads without a component
 * pass DataBindingUtil.getDefaultComponent() on, and each ends in ViewDataBinding.inflateInternal
 * or bind with one shared constant. Subclasses implement setChatObject to store the object and
 * schedule the views' update, and getChatObject reads the stored value back.
 */
package com.lorvafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvafen.chat.model.entities.ChatObject;
import com.lorvafen.shared.view.customViews.RoundedCornerImageView;
import com.monetizationlib.data.base.view.customviews.GivvyTextView;

/**
 * Abstract because the subclass supplies setChatObject and the code that writes the object into
 * the views.
 */
public abstract class ChatViewCellBinding extends ViewDataBinding {

    /**
     * Each view field is final and non-null, assigned once in the constructor from views the
     * subclass found in the inflated tree.
     */
    @NonNull
    public final GivvyTextView dateTextView;
    
    @NonNull
    public final GivvyTextView lastMessageTextView;
    
    @NonNull
    public final GivvyTextView onlineStatusTextView;
    
    @NonNull
    public final RoundedCornerImageView ownerPhoto;
    
    @NonNull
    public final ConstraintLayout unreadBackground;
    
    @NonNull
    public final ConstraintLayout unreadLine;
    
    @NonNull
    public final GivvyTextView usernameTextView;

    /**
     * Null until setChatObject is called, and again after it is called with null.
     */
    @Bindable
    protected ChatObject mChatObject;

    /**
     * The views are stored in parameter order, so a subclass must pass them in this order;
     * _localFieldCount sizes the base class's list of observed objects.
     */
    public ChatViewCellBinding(Object _bindingComponent, View _root, int _localFieldCount, GivvyTextView dateTextView,
                                   GivvyTextView lastMessageTextView, GivvyTextView onlineStatusTextView,
                                  RoundedCornerImageView ownerPhoto, ConstraintLayout unreadBackground,
                                  ConstraintLayout unreadLine, GivvyTextView usernameTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.dateTextView = dateTextView;
        this.lastMessageTextView = lastMessageTextView;
        this.onlineStatusTextView = onlineStatusTextView;
        this.ownerPhoto = ownerPhoto;
        this.unreadBackground = unreadBackground;
        this.unreadLine = unreadLine;
        this.usernameTextView = usernameTextView;
    }

    public abstract void setChatObject(@Nullable ChatObject chatObject);

    @Nullable
    public ChatObject getChatObject() {
        return mChatObject;
    }

    @NonNull
    public static ChatViewCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChatViewCellBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ChatViewCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ChatViewCellBinding>inflateInternal(inflater, 2131558474, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ChatViewCellBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ChatViewCellBinding>inflateInternal(inflater, 2131558474, root, attachToRoot, component);
    }

    /**
     * Wraps an existing view with the same constant the inflate methods use, instead of inflating
     * a new tree.
     */
    public static ChatViewCellBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChatViewCellBinding bind(@NonNull View view, @Nullable Object component) {
        return (ChatViewCellBinding)bind(component, view, 2131558474);
    }
}
