/*
 * Abstract binding for a layout with an ImageView and two plain Views; it exposes them as final
 * fields and offers static factories. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with the same layout resource id. Both bind overloads cast the
 * result of ViewDataBinding.bind for that id. The overloads that take no component fill in
 * DataBindingUtil.getDefaultComponent().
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

public abstract class SplashFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final View separatorTopView;

  @NonNull
  public final View separatorView;

  /**
   * The views arrive by position after the local field count: the ImageView, then
   * separatorTopView, then separatorView. A subclass must keep this order, because the last two
   * share a type and would swap without any error.
   */
  public SplashFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView3, View separatorTopView, View separatorView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView3 = imageView3;
    this.separatorTopView = separatorTopView;
    this.separatorView = separatorView;
  }

  @NonNull
  public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload below, which inflates with no parent and attachToRoot
    // false. The caller must therefore add the returned root to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SplashFragmentBinding>inflateInternal(inflater, 2131558889, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SplashFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SplashFragmentBinding>inflateInternal(inflater, 2131558889, null, false, component);
  }

  public static SplashFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SplashFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that view is the root of this layout; the layout id tells the library which
    // binding to build for it.
    return (SplashFragmentBinding)bind(component, view, 2131558889);
  }
}
