/*
 * Gives typed access to a cell layout that holds one custom button inside a ConstraintLayout,
 * through the AndroidX data binding library. The static overloads without a component argument
 * fill in DataBindingUtil.getDefaultComponent() and forward to the overloads that take one. Those
 * overloads pass the fixed layout id to ViewDataBinding.bind or inflateInternal and cast what the
 * library returns to this type. The two view references are final and are set once in the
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

import com.lorvafen.base.view.customviews.GivvyButton;

public abstract class ReportReasonCellBinding extends ViewDataBinding {
  @NonNull
  public final GivvyButton reportReasonButton;

  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  /**
   * The views arrive already looked up, in alphabetical field order. The constructor only stores
   * them after the base class records the component, the root and the count of observed local
   * fields.
   */
  public ReportReasonCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GivvyButton reportReasonButton, ConstraintLayout rootConstraintLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.reportReasonButton = reportReasonButton;
    this.rootConstraintLayout = rootConstraintLayout;
  }

  public static ReportReasonCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ReportReasonCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ReportReasonCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the library returning a binding for the layout id given here.
    return (ReportReasonCellBinding)bind(component, view, 2131558868);
  }

  @Deprecated
  @NonNull
  public static ReportReasonCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (ReportReasonCellBinding)inflateInternal(inflater, 2131558868, root,
        attachToRoot, component);
  }

  @NonNull
  public static ReportReasonCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ReportReasonCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the tree detached, so the caller must add
    // getRoot() to a parent itself.
    return (ReportReasonCellBinding)inflateInternal(inflater, 2131558868, null, false, component);
  }
}
