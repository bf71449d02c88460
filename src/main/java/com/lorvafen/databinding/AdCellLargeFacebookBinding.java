/*
 * Typed access to the ad_cell_large_facebook layout, which names no views and declares no
 * variables, so the class has no fields of its own. bind wraps an inflated view of that layout,
 * and inflate creates one. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() along, and every path reaches ViewDataBinding.bind or
 * inflateInternal with R.layout.ad_cell_large_facebook. AdCellLargeFacebookBindingImpl extends it.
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

/**
 * Binding for the ad_cell_large_facebook layout: only its root, no views or variables.
 */
public abstract class AdCellLargeFacebookBinding extends ViewDataBinding {
  /**
   * AdCellLargeFacebookBindingImpl passes 0 here, so ViewDataBinding tracks no observable fields
   * for it.
   */
  public AdCellLargeFacebookBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static AdCellLargeFacebookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdCellLargeFacebookBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdCellLargeFacebookBinding)ViewDataBinding.bind(component, view, R.layout.ad_cell_large_facebook);
  }

  @NonNull
  public static AdCellLargeFacebookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdCellLargeFacebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot) {
    return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdCellLargeFacebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdCellLargeFacebookBinding>inflateInternal(inflater, R.layout.ad_cell_large_facebook, null, false, component);
  }

  @Deprecated
  @NonNull
  public static AdCellLargeFacebookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
    // A given viewGroup supplies the root's layout params; with attachToRoot true the root is also
    // added to it, and with false the caller adds it later.
    return ViewDataBinding.<AdCellLargeFacebookBinding>inflateInternal(inflater, R.layout.ad_cell_large_facebook, viewGroup, attachToRoot, component);
  }
}
