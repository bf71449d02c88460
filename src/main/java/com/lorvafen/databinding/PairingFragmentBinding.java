/*
 * Exposes four views of pairing_fragment as final fields set once in the constructor: the
 * account-found text, the back arrow, and the cancel and next buttons. Overloads without a
 * component supply DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads.
 * Those overloads pass R.layout.pairing_fragment to ViewDataBinding so the concrete binding for
 * that layout is created.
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

import com.lorvafen.R;
import com.lorvafen.base.view.customviews.GivvyButton;
import com.lorvafen.base.view.customviews.GivvyTextView;

/**
 * Holds the found-account pairing screen's views. No variables.
 */
public abstract class PairingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final GivvyTextView accountFoundTextView;

  @NonNull
  public final ImageView backArrow;

  @NonNull
  public final GivvyButton cancelButton;

  @NonNull
  public final GivvyButton nextButton;

  /**
   * Parameters follow field-name order, not layout order, and the subclass reorders its slots to
   * match, so backArrow arrives from slot 1 though it is the second parameter.
   */
  public PairingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GivvyTextView accountFoundTextView, ImageView backArrow, GivvyButton cancelButton,
      GivvyButton nextButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountFoundTextView = accountFoundTextView;
    this.backArrow = backArrow;
    this.cancelButton = cancelButton;
    this.nextButton = nextButton;
  }

  @NonNull
  public static PairingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PairingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the new root to root at once; false uses root only for layout
    // parameters.
    return ViewDataBinding.<PairingFragmentBinding>inflateInternal(inflater, R.layout.pairing_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PairingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PairingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PairingFragmentBinding>inflateInternal(inflater, R.layout.pairing_fragment, null, false, component);
  }

  public static PairingFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PairingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from pairing_fragment; the layout id decides which concrete binding
    // comes back, and the cast narrows it to this type.
    return (PairingFragmentBinding)bind(component, view, R.layout.pairing_fragment);
  }
}
