/*
 * Exposes the twelve views of a sign-in screen layout, including both input fields, their labels,
 * an error label and a button, as public final fields set once by the constructor. The static bind
 * and inflate overloads all meet in the library's bind or inflateInternal calls, which receive the
 * same integer constant, so each one yields a binding for the same layout. The overloads without a
 * component parameter look up DataBindingUtil's default component and then forward to the
 * deprecated overloads that accept one. A concrete subclass maps the inflated views into the
 * constructor.
 */
package com.lorvafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvafen.base.view.customviews.GivvyButton;
import com.lorvafen.base.view.customviews.GivvyEditText;
import com.lorvafen.base.view.customviews.GivvyTextView;

public abstract class LoginFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final GivvyTextView errorLabelTextView;

  @NonNull
  public final ImageView loginImageView;

  @NonNull
  public final GivvyButton nextButton;

  @NonNull
  public final ConstraintLayout passwordContainer;

  @NonNull
  public final GivvyEditText passwordInputEditText;

  @NonNull
  public final GivvyTextView passwordLabelTextView;

  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final View separatorView;

  @NonNull
  public final ConstraintLayout usernameContainer;

  @NonNull
  public final GivvyEditText usernameInputEditText;

  @NonNull
  public final GivvyTextView usernameLabelTextView;

  /**
   * The base receives the component, the root and the observable field count. The remaining twelve
   * views are stored in the order given, so a subclass must pass them in exactly this parameter
   * order.
   */
  public LoginFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backArrow, GivvyTextView errorLabelTextView, ImageView loginImageView,
      GivvyButton nextButton, ConstraintLayout passwordContainer,
      GivvyEditText passwordInputEditText, GivvyTextView passwordLabelTextView,
      ConstraintLayout rootConstraintLayout, View separatorView,
      ConstraintLayout usernameContainer, GivvyEditText usernameInputEditText,
      GivvyTextView usernameLabelTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrow = backArrow;
    this.errorLabelTextView = errorLabelTextView;
    this.loginImageView = loginImageView;
    this.nextButton = nextButton;
    this.passwordContainer = passwordContainer;
    this.passwordInputEditText = passwordInputEditText;
    this.passwordLabelTextView = passwordLabelTextView;
    this.rootConstraintLayout = rootConstraintLayout;
    this.separatorView = separatorView;
    this.usernameContainer = usernameContainer;
    this.usernameInputEditText = usernameInputEditText;
    this.usernameLabelTextView = usernameLabelTextView;
  }

  public static LoginFragmentBinding bind(@NonNull View view) {
    // For a view inflated elsewhere. It uses the default component and returns the deprecated
    // overload's result.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoginFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast trusts the library to return this layout's binding type. The constant here and in
    // both inflateInternal calls must match.
    return (LoginFragmentBinding)bind(component, view, 2131558646);
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the two-argument deprecated form, which inflates with no parent and no
    // attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the given parent and attach flag and adds only the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When root is non-null the inflater can use it for layout parameters. The attach flag decides
    // whether the view is also added to it.
    return (LoginFragmentBinding)inflateInternal(inflater, 2131558646, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LoginFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false for attach leave it to the caller to place the returned root view in
    // a hierarchy.
    return (LoginFragmentBinding)inflateInternal(inflater, 2131558646, null, false, component);
  }
}
