/*
 * Typed view holder for a sign-in screen layout with several login buttons, including the Facebook
 * SDK LoginButton next to custom buttons, plus a CheckBox with a terms text view and separator
 * views. The static bind and inflate overloads that take no component pass
 * DataBindingUtil.getDefaultComponent() on to the overloads that take one. Those give this
 * layout's id to ViewDataBinding.bind or inflateInternal and cast the returned binding to this
 * type. Each view reference is final and is set in the constructor in alphabetical field order.
 */
package com.lorvafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.login.widget.LoginButton;
import com.lorvafen.base.view.customviews.GivvyButton;
import com.lorvafen.base.view.customviews.GivvyTextView;

public abstract class SignInFragmentBinding extends ViewDataBinding {
  @NonNull
  public final GivvyTextView alternativeLogin;

  @NonNull
  public final ConstraintLayout centerSeparator;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final LoginButton facebookLoginButton;

  @NonNull
  public final GivvyButton fbLoginButton;

  @NonNull
  public final GivvyButton gmailLoginButton;

  @NonNull
  public final ImageView imageView3;

  /**
   * Declared as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View separatorView;

  @NonNull
  public final GivvyTextView termsAndConditionsTextView;

  @NonNull
  public final GivvyButton testAccountButton;

  /**
   * Views must be passed in the same alphabetical order as the fields. fbLoginButton,
   * gmailLoginButton and testAccountButton share a type, so swapping any two of them compiles and
   * binds the wrong button.
   */
  public SignInFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GivvyTextView alternativeLogin, ConstraintLayout centerSeparator, CheckBox checkBox,
      LoginButton facebookLoginButton, GivvyButton fbLoginButton, GivvyButton gmailLoginButton,
      ImageView imageView3, View separatorView, GivvyTextView termsAndConditionsTextView,
      GivvyButton testAccountButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alternativeLogin = alternativeLogin;
    this.centerSeparator = centerSeparator;
    this.checkBox = checkBox;
    this.facebookLoginButton = facebookLoginButton;
    this.fbLoginButton = fbLoginButton;
    this.gmailLoginButton = gmailLoginButton;
    this.imageView3 = imageView3;
    this.separatorView = separatorView;
    this.termsAndConditionsTextView = termsAndConditionsTextView;
    this.testAccountButton = testAccountButton;
  }

  /**
   * Wraps an existing view tree, so nothing new is inflated.
   */
  public static SignInFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SignInFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout parameters and the inflated root is
    // returned unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SignInFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library producing a binding for the layout id passed here.
    return (SignInFragmentBinding)bind(component, view, 2131558879);
  }

  @Deprecated
  @NonNull
  public static SignInFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SignInFragmentBinding)inflateInternal(inflater, 2131558879, root,
        attachToRoot, component);
  }

  @NonNull
  public static SignInFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static SignInFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent, so the caller must attach getRoot() to a container itself.
    return (SignInFragmentBinding)inflateInternal(inflater, 2131558879, null, false, component);
  }
}
