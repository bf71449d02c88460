/*
 * Typed access to the ad_cell_large layout, which has no named views or variables. bind wraps a
 * view already inflated from ad_cell_large, and inflate creates one. Overloads without a component
 * forward with DataBindingUtil.getDefaultComponent(), so each ends in ViewDataBinding.bind or
 * inflateInternal with R.layout.ad_cell_large. AdCellLargeBindingImpl is the subclass that finds
 * the root.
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
 * Binding for the ad_cell_large layout: only its root, no views or variables.
 */
public abstract class AdCellLargeBinding extends ViewDataBinding {
  /**
   * _localFieldCount sizes the observer slots in ViewDataBinding; the subclass passes 0 because
   * nothing is observed.
   */
  public AdCellLargeBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static AdCellLargeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdCellLargeBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdCellLargeBinding)ViewDataBinding.bind(component, view, R.layout.ad_cell_large);
  }

  @NonNull
  public static AdCellLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdCellLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot) {
    return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdCellLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false give a detached root whose XML layout_ attributes are
    // dropped, since no parent can turn them into layout params.
    return ViewDataBinding.<AdCellLargeBinding>inflateInternal(inflater, R.layout.ad_cell_large, null, false, component);
  }

  @Deprecated
  @NonNull
  public static AdCellLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdCellLargeBinding>inflateInternal(inflater, R.layout.ad_cell_large, viewGroup, attachToRoot, component);
  }
}
