/*
 * Holds references to the seven views of an account-found layout and static factories that inflate
 * or bind it. The factories without a component fetch DataBindingUtil's default component and
 * delegate to deprecated overloads, which pass one fixed layout resource ID to ViewDataBinding.
 * Unlike the profile binding it declares no variable, so callers only use the view fields.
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
import com.lorvafen.base.view.customviews.GivvyTextView;

public abstract class RepairChangeAccountFragmentBinding extends ViewDataBinding {
  @NonNull
  public final GivvyTextView accountFoundTextView;

  @NonNull
  public final GivvyButton cancelButton;

  @NonNull
  public final GivvyTextView emailTextView;

  @NonNull
  public final ImageView mainImageView;

  @NonNull
  public final GivvyButton nextButton;

  /**
   * In the subclass this is the layout's root view, slot 0 of the bindings array.
   */
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final GivvyTextView wantToContinueTextView;

  /**
   * Parameters follow the field order. Several share GivvyTextView or GivvyButton, so a swapped
   * argument still compiles but points a field at the wrong view.
   */
  public RepairChangeAccountFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GivvyTextView accountFoundTextView, GivvyButton cancelButton,
      GivvyTextView emailTextView, ImageView mainImageView, GivvyButton nextButton,
      ConstraintLayout rootConstraintLayout, GivvyTextView wantToContinueTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountFoundTextView = accountFoundTextView;
    this.cancelButton = cancelButton;
    this.emailTextView = emailTextView;
    this.mainImageView = mainImageView;
    this.nextButton = nextButton;
    this.rootConstraintLayout = rootConstraintLayout;
    this.wantToContinueTextView = wantToContinueTextView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a
   * hierarchy.
   */
  @NonNull
  public static RepairChangeAccountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static RepairChangeAccountFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RepairChangeAccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RepairChangeAccountFragmentBinding>inflateInternal(inflater, 2131558866, null, false, component);
  }

  @Deprecated
  public static RepairChangeAccountFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from this layout ID.
    return (RepairChangeAccountFragmentBinding)bind(component, view, 2131558866);
  }

  @NonNull
  public static RepairChangeAccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is true the inflated view is also added to root, whose layout params it
    // takes.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RepairChangeAccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RepairChangeAccountFragmentBinding>inflateInternal(inflater, 2131558866, root, attachToRoot, component);
  }
}
