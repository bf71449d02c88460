/*
 * Exposes two GPHMediaView fields and offers static ways to get a binding: inflate a new view
 * tree, or bind one that already exists. The overloads without a component fetch
 * DataBindingUtil.getDefaultComponent and pass it to the deprecated overloads. Those overloads do
 * the work through ViewDataBinding and cast the result, while the concrete subclass supplies the
 * view instances to the constructor.
 */
package com.lorvafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class GifViewHolderBinding extends ViewDataBinding {

    @NonNull
    public final com.giphy.sdk.ui.views.GPHMediaView gifViewCurrentUser;

    @NonNull
    public final com.giphy.sdk.ui.views.GPHMediaView gifViewOtherUser;

    /**
     * _localFieldCount is forwarded to ViewDataBinding unchanged. Both views are stored as given
     * and cannot be reassigned afterwards.
     */
    public GifViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.giphy.sdk.ui.views.GPHMediaView gifViewCurrentUser
        , com.giphy.sdk.ui.views.GPHMediaView gifViewOtherUser
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.gifViewCurrentUser = gifViewCurrentUser;
        this.gifViewOtherUser = gifViewOtherUser;
    }

    @NonNull
    public static GifViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static GifViewHolderBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the two-argument overload, which passes a null parent and attachToRoot
        // false, so the returned tree is not added to any ViewGroup.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static GifViewHolderBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static GifViewHolderBinding bind(@NonNull View view, @Nullable Object component) {
        // The same integer appears in both inflateInternal calls below. The cast assumes
        // ViewDataBinding.bind returns a GifViewHolderBinding for it.
        return (GifViewHolderBinding)androidx.databinding.ViewDataBinding.bind(component, view, 2131558584);
    }
    @Deprecated
    @NonNull
    public static GifViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (GifViewHolderBinding)androidx.databinding.ViewDataBinding.<GifViewHolderBinding>inflateInternal(inflater, 2131558584, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static GifViewHolderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (GifViewHolderBinding)androidx.databinding.ViewDataBinding.<GifViewHolderBinding>inflateInternal(inflater, 2131558584, null, false, component);
    }


}
