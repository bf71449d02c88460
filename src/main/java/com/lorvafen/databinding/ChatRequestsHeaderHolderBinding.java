/*
 * Declares the view handles and the one bindable FirstChatRequest variable for a chat-requests
 * header row, plus static factories that either inflate a new view tree or wrap an existing one.
 * The overloads without a component pass DataBindingUtil.getDefaultComponent() on, and every
 * overload ends in ViewDataBinding.inflateInternal or bind with the same fixed constant. The view
 * fields are final and set once by the constructor from views a subclass supplies. The variable is
 * written through the abstract setFirstChatRequest that a subclass implements, and
 * getFirstChatRequest reads it back.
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

import com.lorvafen.base.view.customviews.GivvyTextView;
import com.lorvafen.shared.view.customViews.RoundedCornerImageView;

import unnamed.FirstChatRequest;

/**
 * Abstract because a subclass supplies setFirstChatRequest and the logic that writes the variable
 * into the views; the static methods below return instances typed as this class.
 */
public abstract class ChatRequestsHeaderHolderBinding extends ViewDataBinding {

    /**
     * Each view field is final and non-null, assigned once in the constructor from the views the
     * subclass found in the inflated tree.
     */
    @NonNull
    public final GivvyTextView chatRequestsTextView;
    
    @NonNull
    public final com.monetizationlib.data.base.view.customviews.GivvyTextView dateTextView;
    
    @NonNull
    public final com.monetizationlib.data.base.view.customviews.GivvyTextView lastMessageTextView;
    
    @NonNull
    public final RoundedCornerImageView ownerPhoto;
    
    @NonNull
    public final com.monetizationlib.data.base.view.customviews.GivvyTextView seeAllTextView;
    
    @NonNull
    public final ConstraintLayout unreadBackground;
    
    @NonNull
    public final ConstraintLayout unreadLine;
    
    @NonNull
    public final com.monetizationlib.data.base.view.customviews.GivvyTextView usernameTextView;

    /**
     * Backing store for the bound variable; it is null before any set call or after null is set,
     * and getFirstChatRequest returns it unchanged.
     */
    @Bindable
    protected FirstChatRequest mFirstChatRequest;

    /**
     * _localFieldCount goes to ViewDataBinding to size its list of observed objects; the views are
     * stored in parameter order, so a subclass must pass them in exactly this order.
     */
    public ChatRequestsHeaderHolderBinding(Object _bindingComponent, View _root, int _localFieldCount, GivvyTextView chatRequestsTextView,
                                               com.monetizationlib.data.base.view.customviews.GivvyTextView dateTextView,
                                               com.monetizationlib.data.base.view.customviews.GivvyTextView lastMessageTextView,
                                              RoundedCornerImageView ownerPhoto,
                                              com.monetizationlib.data.base.view.customviews.GivvyTextView seeAllTextView,
                                              ConstraintLayout unreadBackground, ConstraintLayout unreadLine,
                                              com.monetizationlib.data.base.view.customviews.GivvyTextView usernameTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatRequestsTextView = chatRequestsTextView;
        this.dateTextView = dateTextView;
        this.lastMessageTextView = lastMessageTextView;
        this.ownerPhoto = ownerPhoto;
        this.seeAllTextView = seeAllTextView;
        this.unreadBackground = unreadBackground;
        this.unreadLine = unreadLine;
        this.usernameTextView = usernameTextView;
    }

    public abstract void setFirstChatRequest(@Nullable FirstChatRequest firstChatRequest);

    @Nullable
    public FirstChatRequest getFirstChatRequest() {
        return mFirstChatRequest;
    }

    /**
     * Delegates with the default component, so the caller needs no component of its own.
     */
    @NonNull
    public static ChatRequestsHeaderHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ChatRequestsHeaderHolderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attachToRoot false, so the caller must add the returned root
     * view to a parent itself.
     */
    @NonNull
    @Deprecated
    public static ChatRequestsHeaderHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ChatRequestsHeaderHolderBinding>inflateInternal(inflater, 2131558473, null, false, component);
    }

    @NonNull
    @Deprecated
    public static ChatRequestsHeaderHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ChatRequestsHeaderHolderBinding>inflateInternal(inflater, 2131558473, root, attachToRoot, component);
    }

    /**
     * Wraps a view that already exists instead of inflating one, using the same constant as the
     * inflate methods, and casts the result to this type.
     */
    public static ChatRequestsHeaderHolderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChatRequestsHeaderHolderBinding bind(@NonNull View view, @Nullable Object component) {
        return (ChatRequestsHeaderHolderBinding)bind(component, view, 2131558473);
    }
}
