/*
 * Exposes emailTextView and nextButton of the pairing_branch_fragment layout as final fields
 * assigned once in the constructor. Inflate and bind overloads that omit the component pass
 * DataBindingUtil.getDefaultComponent() on to the deprecated overloads. Those overloads name
 * R.layout.pairing_branch_fragment so ViewDataBinding builds the binding belonging to that layout.
 */
package com.lorvafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvafen.R;
import com.lorvafen.base.view.customviews.GivvyButton;
import com.lorvafen.base.view.customviews.GivvyTextView;

/**
 * Holds the e-mail of the account being paired and the next button. No variables.
 */
public abstract class PairingBranchFragmentBinding extends ViewDataBinding {
  @NonNull
  public final GivvyTextView emailTextView;

  @NonNull
  public final GivvyButton nextButton;

  /**
   * The view arguments arrive already cast by the subclass from its binding slots: emailTextView
   * from slot 1 and nextButton from slot 2.
   */
  public PairingBranchFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GivvyTextView emailTextView, GivvyButton nextButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emailTextView = emailTextView;
    this.nextButton = nextButton;
  }

  @NonNull
  public static PairingBranchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PairingBranchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Given a parent with attachToRoot false, the parent lends layout parameters only, and the
    // root is left for the caller to add.
    return ViewDataBinding.<PairingBranchFragmentBinding>inflateInternal(inflater, R.layout.pairing_branch_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static PairingBranchFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PairingBranchFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PairingBranchFragmentBinding>inflateInternal(inflater, R.layout.pairing_branch_fragment, null, false, component);
  }

  public static PairingBranchFragmentBinding bind(@NonNull View view) {
    // Reuses an existing pairing_branch_fragment view instead of inflating a new one, with the
    // default component filled in.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PairingBranchFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    return (PairingBranchFragmentBinding)bind(component, view, R.layout.pairing_branch_fragment);
  }
}
