/*
 * Abstract binding type for the loader_view_grid layout, exposing only the root view. Its static
 * factories either inflate the layout or wrap a view that is already inflated. Each overload
 * without a component argument fills in DataBindingUtil's default component and forwards to its
 * deprecated counterpart. That counterpart passes R.layout.loader_view_grid to the library's bind
 * or inflateInternal, and the library builds the concrete subclass.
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
 * Binding for the profile photo grid's loading cell: only its root, no views or variables.
 */
public abstract class LoaderViewGridBinding extends ViewDataBinding {
  /**
   * _localFieldCount goes straight to ViewDataBinding, which uses it to size its observable-field
   * tracking; the concrete subclass passes 0.
   */
  public LoaderViewGridBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static LoaderViewGridBinding bind(@NonNull View view) {
    // Wraps a view already inflated from loader_view_grid; the default component is used so
    // callers need not supply one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LoaderViewGridBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding class to build for the given view; the result
    // is cast to this type.
    return (LoaderViewGridBinding)ViewDataBinding.bind(component, view, R.layout.loader_view_grid);
  }

  @NonNull
  public static LoaderViewGridBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, this ends in the overload below that passes a null parent and attachToRoot
    // false, so the caller must add the returned root to a container itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LoaderViewGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot) {
    return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LoaderViewGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LoaderViewGridBinding>inflateInternal(inflater, R.layout.loader_view_grid, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LoaderViewGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
    // A non-null viewGroup supplies layout parameters, and attachToRoot decides whether the
    // inflated root is also added to it.
    return ViewDataBinding.<LoaderViewGridBinding>inflateInternal(inflater, R.layout.loader_view_grid, viewGroup, attachToRoot, component);
  }
}
