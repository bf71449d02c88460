/*
 * Exposes the views of the account verification layout as final fields. These are six
 * GivvyEditText code fields txtCode1 to txtCode6, a code input holder, confirm and retry buttons,
 * two text views, an image and a guideline. It declares no bindable variable, so it only gives
 * typed access to views. Every static factory inflates or binds R.layout.verify_account_fragment
 * and returns a subclass such as VerifyAccountFragmentBindingImpl.
 */
package com.lorvafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvafen.R;
import com.lorvafen.base.view.customviews.GivvyButton;
import com.lorvafen.base.view.customviews.GivvyEditText;
import com.lorvafen.base.view.customviews.GivvyTextView;

public abstract class VerifyAccountFragmentBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout codeInputHolder;

  @NonNull
  public final GivvyButton confirmButton;

  @NonNull
  public final GivvyTextView didNotReceivedTextView;

  /**
   * A Guideline is a ConstraintLayout helper that positions other views and is not drawn; this
   * field gives code a handle to it.
   */
  @NonNull
  public final Guideline horizontal40PercentGuideline;

  @NonNull
  public final ImageView loginImageView;

  @NonNull
  public final GivvyButton tryAgainButton;

  /**
   * The six code fields are separate views and nothing here combines them; getting the full code
   * means reading each of the six fields.
   */
  @NonNull
  public final GivvyEditText txtCode1;

  @NonNull
  public final GivvyEditText txtCode2;

  @NonNull
  public final GivvyEditText txtCode3;

  @NonNull
  public final GivvyEditText txtCode4;

  @NonNull
  public final GivvyEditText txtCode5;

  @NonNull
  public final GivvyEditText txtCode6;

  @NonNull
  public final GivvyTextView verifyNumberTextView;

  /**
   * Parameters arrive in the order the subclass casts them from its bindings array; changing one
   * list without the other puts views in the wrong fields or fails the casts.
   */
  public VerifyAccountFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout codeInputHolder, GivvyButton confirmButton, GivvyTextView didNotReceivedTextView,
      Guideline horizontal40PercentGuideline, ImageView loginImageView,
      GivvyButton tryAgainButton, GivvyEditText txtCode1, GivvyEditText txtCode2,
      GivvyEditText txtCode3, GivvyEditText txtCode4, GivvyEditText txtCode5, GivvyEditText txtCode6,
      GivvyTextView verifyNumberTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeInputHolder = codeInputHolder;
    this.confirmButton = confirmButton;
    this.didNotReceivedTextView = didNotReceivedTextView;
    this.horizontal40PercentGuideline = horizontal40PercentGuideline;
    this.loginImageView = loginImageView;
    this.tryAgainButton = tryAgainButton;
    this.txtCode1 = txtCode1;
    this.txtCode2 = txtCode2;
    this.txtCode3 = txtCode3;
    this.txtCode4 = txtCode4;
    this.txtCode5 = txtCode5;
    this.txtCode6 = txtCode6;
    this.verifyNumberTextView = verifyNumberTextView;
  }

  @NonNull
  public static VerifyAccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default binding component; the deprecated overloads below take a component
    // explicitly.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static VerifyAccountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent layout parameters until it is attached
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static VerifyAccountFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static VerifyAccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VerifyAccountFragmentBinding>inflateInternal(inflater, R.layout.verify_account_fragment, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static VerifyAccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<VerifyAccountFragmentBinding>inflateInternal(inflater, R.layout.verify_account_fragment, null, false, component);
  }

  @Deprecated
  public static VerifyAccountFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.verify_account_fragment.
    return (VerifyAccountFragmentBinding)bind(component, view, R.layout.verify_account_fragment);
  }
}
