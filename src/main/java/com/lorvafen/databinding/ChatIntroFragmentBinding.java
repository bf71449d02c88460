/*
 * Gives typed access to four views of one layout: an intro image, header and description text
 * views, and a GivvyButton. It declares no data variable; the concrete subclass fills the final
 * fields once through the constructor. The inflate and bind factories all pass the same layout id
 * to ViewDataBinding, and the overloads without a component supply DataBindingUtil's default.
 */
package com.lorvafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvafen.base.view.customviews.GivvyButton;
import com.lorvafen.base.view.customviews.GivvyTextView;

public abstract class ChatIntroFragmentBinding extends ViewDataBinding {

    @NonNull
    public final ImageView chatIntroImage;

    @NonNull
    public final GivvyTextView descTextView;

    @NonNull
    public final GivvyTextView headerTextView;

    @NonNull
    public final GivvyButton okayButton;

    /**
     * The subclass must supply the views in this parameter order, which is alphabetical by field
     * name.
     */
    public ChatIntroFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageView chatIntroImage, GivvyTextView descTextView, GivvyTextView headerTextView,
        GivvyButton okayButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.chatIntroImage = chatIntroImage;
        this.descTextView = descTextView;
        this.headerTextView = headerTextView;
        this.okayButton = okayButton;
    }

    @NonNull
    public static ChatIntroFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component and defers to the deprecated overload, which does the
        // inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChatIntroFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ChatIntroFragmentBinding>inflateInternal(inflater, 2131558470, root, attachToRoot, component);
    }

    @NonNull
    public static ChatIntroFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ChatIntroFragmentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        // Root null and attachToRoot false return a tree with no parent.
        return ViewDataBinding.<ChatIntroFragmentBinding>inflateInternal(inflater, 2131558470, null, false, component);
    }

    public static ChatIntroFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ChatIntroFragmentBinding bind(@NonNull View view,
        @Nullable Object component) {
        // The cast relies on the view having been inflated from this layout id.
        return (ChatIntroFragmentBinding) ViewDataBinding.bind(component, view, 2131558470);
    }
}
