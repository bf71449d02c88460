/*
 * Typed access to the ad_cell_holder_view layout, whose one named view is its top view. The bind
 * and inflate overloads mirror those of the other cell bindings: without a component they pass
 * DataBindingUtil.getDefaultComponent(), and all end in ViewDataBinding.bind or inflateInternal
 * with R.layout.ad_cell_holder_view. AdCellHolderViewBindingImpl supplies the view to the
 * constructor.
 */
package com.lorvafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvafen.R;

/**
 * Binding for a feed ad cell. The root itself is adHolderView, the container that AdViewHolder
 * fills with an ad view. No variables.
 */
public abstract class AdCellHolderViewBinding extends ViewDataBinding {
  /**
   * Set once in the constructor; the subclass takes it from slot 0 of the array mapBindings fills,
   * the same object getRoot() returns.
   */
  @NonNull
  public final ConstraintLayout adHolderView;

  public AdCellHolderViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout adHolderView) {
    // _localFieldCount comes first for ViewDataBinding; the subclass passes 0, as nothing in this
    // layout is observed.
    super(_bindingComponent, _root, _localFieldCount);
    this.adHolderView = adHolderView;
  }

  public static AdCellHolderViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AdCellHolderViewBinding bind(@NonNull View view, @Nullable Object component) {
    return (AdCellHolderViewBinding)ViewDataBinding.bind(component, view, R.layout.ad_cell_holder_view);
  }

  @NonNull
  public static AdCellHolderViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AdCellHolderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot) {
    return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AdCellHolderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AdCellHolderViewBinding>inflateInternal(inflater, R.layout.ad_cell_holder_view, null, false, component);
  }

  @Deprecated
  @NonNull
  public static AdCellHolderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
    // A given viewGroup provides the layout params for the root; with attachToRoot false the
    // caller must add the returned root itself.
    return ViewDataBinding.<AdCellHolderViewBinding>inflateInternal(inflater, R.layout.ad_cell_holder_view, viewGroup, attachToRoot, component);
  }
}
