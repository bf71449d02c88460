/*
 * Holds final references to the views of one layout and offers static factories that either bind a
 * view tree that already exists or inflate a new one. Every factory ends in one of two base-class
 * calls, bind or inflateInternal, both keyed by the same layout resource id. When the caller
 * passes no component, the default one from DataBindingUtil is used. The subclass finds the views,
 * casts them and passes them to the constructor, so callers read fields here instead of looking
 * views up by id.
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

/**
 * Abstract because finding the views belongs to the subclass; callers get instances through the
 * bind and inflate methods below.
 */
public abstract class CreateAccountFragmentBinding extends ViewDataBinding {
  /**
   * Each view field is final and assigned once in the constructor, so its value stays fixed for
   * the life of the binding.
   */
  @NonNull
  public final ImageView backImageView;

  @NonNull
  public final GivvyTextView errorLabelTextView;

  @NonNull
  public final GivvyTextView givvyTextView7;

  @NonNull
  public final ImageView loginImageView;

  @NonNull
  public final ConstraintLayout nameContainer;

  @NonNull
  public final GivvyEditText nameInputEditText;

  @NonNull
  public final GivvyTextView nameLabelTextView;

  @NonNull
  public final GivvyButton nextButton;

  @NonNull
  public final ConstraintLayout passwordContainer;

  @NonNull
  public final GivvyTextView passwordInfoLabelTextView;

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
   * The order of the view parameters is a contract with the subclass, which passes casted slots in
   * exactly this order. _localFieldCount is the number of observable fields the base class tracks.
   * The views are stored as given, with no checks.
   */
  public CreateAccountFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImageView, GivvyTextView errorLabelTextView, GivvyTextView givvyTextView7,
      ImageView loginImageView, ConstraintLayout nameContainer, GivvyEditText nameInputEditText,
      GivvyTextView nameLabelTextView, GivvyButton nextButton, ConstraintLayout passwordContainer,
      GivvyTextView passwordInfoLabelTextView, GivvyEditText passwordInputEditText,
      GivvyTextView passwordLabelTextView, ConstraintLayout rootConstraintLayout, View separatorView,
      ConstraintLayout usernameContainer, GivvyEditText usernameInputEditText,
      GivvyTextView usernameLabelTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImageView = backImageView;
    this.errorLabelTextView = errorLabelTextView;
    this.givvyTextView7 = givvyTextView7;
    this.loginImageView = loginImageView;
    this.nameContainer = nameContainer;
    this.nameInputEditText = nameInputEditText;
    this.nameLabelTextView = nameLabelTextView;
    this.nextButton = nextButton;
    this.passwordContainer = passwordContainer;
    this.passwordInfoLabelTextView = passwordInfoLabelTextView;
    this.passwordInputEditText = passwordInputEditText;
    this.passwordLabelTextView = passwordLabelTextView;
    this.rootConstraintLayout = rootConstraintLayout;
    this.separatorView = separatorView;
    this.usernameContainer = usernameContainer;
    this.usernameInputEditText = usernameInputEditText;
    this.usernameLabelTextView = usernameLabelTextView;
  }

  /**
   * For a view tree that has already been inflated, so nothing new is created here.
   */
  public static CreateAccountFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CreateAccountFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast works because the base bind call returns the binding registered for this layout id.
    return (CreateAccountFragmentBinding)bind(component, view, 2131558495);
  }

  @NonNull
  public static CreateAccountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the component overload at the bottom, which inflates with no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CreateAccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the new tree is added to root; with false, root is used only to build
    // layout params for the new root view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CreateAccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id must match the one used in bind, so that both paths produce this binding type.
    return (CreateAccountFragmentBinding)inflateInternal(inflater, 2131558495, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static CreateAccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, LayoutInflater drops the root element's layout attributes, so whoever
    // attaches the returned root must supply layout params.
    return (CreateAccountFragmentBinding)inflateInternal(inflater, 2131558495, null, false, component);
  }
}
