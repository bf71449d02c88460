/*
 * Abstract binding that exposes one ConstraintLayout from its layout and offers static factories
 * to bind an existing view tree or inflate a new one. The overloads without a component argument
 * fill it in with DataBindingUtil.getDefaultComponent() and forward to the component-taking
 * versions. Those end in ViewDataBinding.bind or ViewDataBinding.inflateInternal with the same
 * layout id, and that id has to match in all three places for the result to be this type.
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

public abstract class EmptySpaceViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  /**
   * Callers pass views that are already located in the tree; EmptySpaceViewBindingImpl supplies
   * bindings[0] here.
   */
  public EmptySpaceViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootConstraintLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootConstraintLayout = rootConstraintLayout;
  }

  public static EmptySpaceViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EmptySpaceViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes that the binding ViewDataBinding.bind finds for this layout id on the view
    // is of this type.
    return (EmptySpaceViewBinding)ViewDataBinding.bind(component, view, 2131558527);
  }

  @NonNull
  public static EmptySpaceViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EmptySpaceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot) {
    return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static EmptySpaceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns a detached tree, so the caller must add the
    // root view to a container itself.
    return ViewDataBinding.<EmptySpaceViewBinding>inflateInternal(inflater, 2131558527, null, false, component);
  }

  @Deprecated
  @NonNull
  public static EmptySpaceViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<EmptySpaceViewBinding>inflateInternal(inflater, 2131558527, viewGroup, attachToRoot, component);
  }
}
