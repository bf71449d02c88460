/*
 * Holds eleven final view references for one layout, mixing platform, appcompat, LoginButton and
 * GivvyButton or GivvyTextView types, and gives static entry points to obtain the binding. The
 * short overloads look up the default DataBindingComponent and forward to the deprecated
 * overloads. Those call ViewDataBinding.bind on an existing view or inflateInternal to create a
 * new tree. In both cases a concrete subclass passes the resolved views into this constructor.
 */
package com.lorvafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class IntroductionFragmentBinding extends ViewDataBinding {

    @NonNull
    public final com.lorvafen.base.view.customviews.GivvyTextView alternativeLogin;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout centerSeparator;

    @NonNull
    public final android.widget.CheckBox checkBox;

    /**
     * This is separate from fbLoginButton below, which is a GivvyButton. The constructor sets each
     * one from its own argument.
     */
    @NonNull
    public final com.facebook.login.widget.LoginButton facebookLoginButton;

    @NonNull
    public final com.lorvafen.base.view.customviews.GivvyButton fbLoginButton;

    @NonNull
    public final com.lorvafen.base.view.customviews.GivvyButton gmailLoginButton;

    @NonNull
    public final android.widget.ImageView imageView3;

    /**
     * separatorTopView and separatorView are plain View references, so widget-specific methods
     * need a cast.
     */
    @NonNull
    public final android.view.View separatorTopView;

    @NonNull
    public final android.view.View separatorView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatButton skipButton;

    @NonNull
    public final com.lorvafen.base.view.customviews.GivvyTextView termsAndConditionsTextView;

    /**
     * Several parameters share a type: two GivvyTextView, two GivvyButton and two View. Swapped
     * arguments would still compile, so the subclass must pass its casts in exactly this order.
     */
    public IntroductionFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.lorvafen.base.view.customviews.GivvyTextView alternativeLogin
        , androidx.constraintlayout.widget.ConstraintLayout centerSeparator
        , android.widget.CheckBox checkBox
        , com.facebook.login.widget.LoginButton facebookLoginButton
        , com.lorvafen.base.view.customviews.GivvyButton fbLoginButton
        , com.lorvafen.base.view.customviews.GivvyButton gmailLoginButton
        , android.widget.ImageView imageView3
        , android.view.View separatorTopView
        , android.view.View separatorView
        , androidx.appcompat.widget.AppCompatButton skipButton
        , com.lorvafen.base.view.customviews.GivvyTextView termsAndConditionsTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount
        );
        this.alternativeLogin = alternativeLogin;
        this.centerSeparator = centerSeparator;
        this.checkBox = checkBox;
        this.facebookLoginButton = facebookLoginButton;
        this.fbLoginButton = fbLoginButton;
        this.gmailLoginButton = gmailLoginButton;
        this.imageView3 = imageView3;
        this.separatorTopView = separatorTopView;
        this.separatorView = separatorView;
        this.skipButton = skipButton;
        this.termsAndConditionsTextView = termsAndConditionsTextView;
    }

    @NonNull
    public static IntroductionFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Resolves the default component at call time, so callers that never set one still reach
        // the four-argument overload with whatever DataBindingUtil currently holds.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static IntroductionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, because the two-argument overload passes null and false to
        // inflateInternal.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static IntroductionFragmentBinding bind(@NonNull View view) {
        // Wraps a view that is already inflated; no inflation happens here.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static IntroductionFragmentBinding bind(@NonNull View view, @Nullable Object component) {
        // Returns the binding through a cast. The same integer also appears in both
        // inflateInternal calls below.
        return (IntroductionFragmentBinding)androidx.databinding.ViewDataBinding.bind(component, view, 2131558635);
    }
    @Deprecated
    @NonNull
    public static IntroductionFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (IntroductionFragmentBinding)androidx.databinding.ViewDataBinding.<IntroductionFragmentBinding>inflateInternal(inflater, 2131558635, root, attachToRoot, component);
    }
    @Deprecated
    @NonNull
    public static IntroductionFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return (IntroductionFragmentBinding)androidx.databinding.ViewDataBinding.<IntroductionFragmentBinding>inflateInternal(inflater, 2131558635, null, false, component);
    }


}
