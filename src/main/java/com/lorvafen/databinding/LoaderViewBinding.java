/*
 * Gives loader_view a binding type with no view fields, so a caller reaches the layout only
 * through the root held by ViewDataBinding. Each inflate and bind overload ends in ViewDataBinding
 * with R.layout.loader_view. Where no component is passed, DataBindingUtil's default is supplied.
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
 * Binding for the feed's loading row: only its root, no views or variables.
 */
public abstract class LoaderViewBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding, because there are no fields to set.
   */
  public LoaderViewBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static LoaderViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoaderViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires that the view was inflated from loader_view.
    return (LoaderViewBinding)ViewDataBinding.bind(component, view, R.layout.loader_view);
  }

  @NonNull
  public static LoaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot) {
    // Forwards the parent and attach choice together with the default component.
    return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<LoaderViewBinding>inflateInternal(inflater, R.layout.loader_view, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LoaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LoaderViewBinding>inflateInternal(inflater, R.layout.loader_view, viewGroup, attachToRoot, component);
  }
}
