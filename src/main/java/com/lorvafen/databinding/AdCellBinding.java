/*
 * Gives typed access to the ad_cell layout. The bind methods wrap a view already inflated from
 * ad_cell, and the inflate methods create one. Each overload without a component argument forwards
 * with DataBindingUtil.getDefaultComponent(), so every path reaches ViewDataBinding.bind or
 * inflateInternal with R.layout.ad_cell. AdCellBindingImpl extends this class and does the view
 * lookup.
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
 * Binding for the ad_cell layout: only its root, no views or variables.
 */
public abstract class AdCellBinding extends ViewDataBinding {
  /**
   * _localFieldCount is how many observable fields the subclass listens to; AdCellBindingImpl
   * passes 0.
   */
  public AdCellBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static AdCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdCellBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdCellBinding)ViewDataBinding.bind(component, view, R.layout.ad_cell);
  }

  @NonNull
  public static AdCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot) {
    return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root comes back detached, and the XML layout_
    // attributes of its top view are ignored because there is no parent to build layout params
    // from.
    return ViewDataBinding.<AdCellBinding>inflateInternal(inflater, R.layout.ad_cell, null, false, component);
  }

  @Deprecated
  @NonNull
  public static AdCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AdCellBinding>inflateInternal(inflater, R.layout.ad_cell, viewGroup, attachToRoot, component);
  }
}
