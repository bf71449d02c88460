/*
 * Exposes the five views of the withdraw_view layout and holds one bindable WithdrawOption.
 * setWithdrawOption is left to the concrete subclass, while getWithdrawOption simply reads
 * mWithdrawOption, which is null until a value is stored there. Inflate and bind overloads without
 * a component supply DataBindingUtil.getDefaultComponent() and forward to the deprecated
 * overloads. Those overloads name R.layout.withdraw_view so ViewDataBinding builds that layout's
 * concrete binding.
 */
package com.lorvafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvafen.R;
import com.lorvafen.base.view.customviews.GivvyTextView;

import unnamed.WithdrawOption;

/**
 * Holds one withdraw provider item. WithdrawProviderAdapter sets withdrawOption and fills the
 * views itself; the layout binds no expression to the variable.
 */
public abstract class WithdrawViewBinding extends ViewDataBinding {
  @NonNull
  public final GivvyTextView minWithdrawAmountTextView;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout rootView1;

  @NonNull
  public final View selectedView;

  @NonNull
  public final GivvyTextView timePeriodTextView;

  @Bindable
  protected WithdrawOption mWithdrawOption;

  public WithdrawViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GivvyTextView minWithdrawAmountTextView, ConstraintLayout rootView,
      ConstraintLayout rootView1, View selectedView, GivvyTextView timePeriodTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.minWithdrawAmountTextView = minWithdrawAmountTextView;
    this.rootView = rootView;
    this.rootView1 = rootView1;
    this.selectedView = selectedView;
    this.timePeriodTextView = timePeriodTextView;
  }

  /**
   * Abstract here; the concrete binding for withdraw_view supplies the body.
   */
  public abstract void setWithdrawOption(@Nullable WithdrawOption withdrawOption);

  @Nullable
  public WithdrawOption getWithdrawOption() {
    // Reads the field directly, with no rebind triggered.
    return mWithdrawOption;
  }

  @NonNull
  public static WithdrawViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WithdrawViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot false with a parent borrows only its layout parameters, which suits item views
    // handed back to a RecyclerView adapter, since the list attaches them itself.
    return ViewDataBinding.<WithdrawViewBinding>inflateInternal(inflater, R.layout.withdraw_view, root, attachToRoot, component);
  }

  @NonNull
  public static WithdrawViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WithdrawViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WithdrawViewBinding>inflateInternal(inflater, R.layout.withdraw_view, null, false, component);
  }

  public static WithdrawViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WithdrawViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from withdraw_view; the layout id picks the concrete binding
    // and the cast narrows it to this type.
    return (WithdrawViewBinding)bind(component, view, R.layout.withdraw_view);
  }
}
