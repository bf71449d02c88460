/*
 * Exposes the three views of a maintenance screen layout, a guideline, a rounded image and a text
 * view, as public final fields set in the constructor. Callers obtain an instance either by
 * binding an inflated view or by inflating the layout. Every path reaches the library's bind or
 * inflateInternal with the same integer constant. The overloads that take no component supply
 * DataBindingUtil's default before delegating to the deprecated component-taking forms.
 */
package com.lorvafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvafen.base.view.customviews.GivvyTextView;
import com.lorvafen.shared.view.customViews.RoundedCornerImageView;

public abstract class MaintenanceFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Guideline horizontal10PercentGuideline;

  @NonNull
  public final RoundedCornerImageView maintenanceImageView;

  @NonNull
  public final GivvyTextView maintenanceTextView;

  /**
   * Passes component, root and observable field count to the library base, then stores the three
   * views. The subclass supplies them from its mapped slots.
   */
  public MaintenanceFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline horizontal10PercentGuideline, RoundedCornerImageView maintenanceImageView,
      GivvyTextView maintenanceTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.horizontal10PercentGuideline = horizontal10PercentGuideline;
    this.maintenanceImageView = maintenanceImageView;
    this.maintenanceTextView = maintenanceTextView;
  }

  public static MaintenanceFragmentBinding bind(@NonNull View view) {
    // Takes the default component and defers to the deprecated two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MaintenanceFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the library returns this layout's binding. The same constant appears in
    // both inflateInternal calls.
    return (MaintenanceFragmentBinding)bind(component, view, 2131558652);
  }

  @NonNull
  public static MaintenanceFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in inflateInternal with no parent and attach set to false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MaintenanceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MaintenanceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attach flag pass straight through to inflateInternal.
    return (MaintenanceFragmentBinding)inflateInternal(inflater, 2131558652, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MaintenanceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The caller must attach the returned root view itself, because no parent is given.
    return (MaintenanceFragmentBinding)inflateInternal(inflater, 2131558652, null, false, component);
  }
}
