/*
 * Abstract binding for a withdrawal details screen. It holds sixteen view references as final
 * fields (eleven text views, a button, a toolbar, two image views and a ConstraintLayout holder)
 * and one bindable Withdrawal in mWithdraw. Data enters through the abstract setWithdraw, and
 * getWithdraw returns the stored value. The static inflate overloads go to
 * ViewDataBinding.inflateInternal with a single layout resource id. The bind overloads cast
 * ViewDataBinding.bind for that same id, substituting the default binding component when none is
 * passed.
 */
package com.lorvafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvafen.base.view.customviews.GivvyButton;
import com.lorvafen.base.view.customviews.GivvyTextView;
import com.lorvafen.shared.view.customViews.GivvyToolbar;

import unnamed.Withdrawal;

public abstract class TransactionDetailsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final GivvyTextView amountTextView;

  @NonNull
  public final GivvyButton cancelButton;

  @NonNull
  public final GivvyTextView currencyTextView;

  @NonNull
  public final GivvyTextView dateOfWithdrawTextView;

  @NonNull
  public final GivvyTextView dateTextView;

  @NonNull
  public final GivvyTextView emailTextView;

  @NonNull
  public final GivvyTextView errorDescriptionTextView;

  @NonNull
  public final GivvyTextView errorFromPayPalTextView;

  @NonNull
  public final GivvyToolbar givvyToolbar;

  @NonNull
  public final GivvyTextView sentToTextView;

  @NonNull
  public final GivvyTextView statusTextView;

  @NonNull
  public final ConstraintLayout withdrawInfoHolder;

  @NonNull
  public final ImageView withdrawStatusImageView;

  @NonNull
  public final GivvyTextView withdrawStatusTextView;

  @NonNull
  public final GivvyTextView withdrawTextView;

  @NonNull
  public final ImageView withdrawTypeImageView;

  /**
   * Protected so the implementation's setWithdraw can assign it; it stays null until set.
   */
  @Bindable
  protected Withdrawal mWithdraw;

  /**
   * The sixteen views are passed by position, ordered alphabetically by field name. Eleven of them
   * are GivvyTextView, so a subclass that passes two of those in the wrong order compiles and runs
   * but binds text to the wrong view.
   */
  public TransactionDetailsFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, GivvyTextView amountTextView, GivvyButton cancelButton,
      GivvyTextView currencyTextView, GivvyTextView dateOfWithdrawTextView,
      GivvyTextView dateTextView, GivvyTextView emailTextView,
      GivvyTextView errorDescriptionTextView, GivvyTextView errorFromPayPalTextView,
      GivvyToolbar givvyToolbar, GivvyTextView sentToTextView, GivvyTextView statusTextView,
      ConstraintLayout withdrawInfoHolder, ImageView withdrawStatusImageView,
      GivvyTextView withdrawStatusTextView, GivvyTextView withdrawTextView,
      ImageView withdrawTypeImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountTextView = amountTextView;
    this.cancelButton = cancelButton;
    this.currencyTextView = currencyTextView;
    this.dateOfWithdrawTextView = dateOfWithdrawTextView;
    this.dateTextView = dateTextView;
    this.emailTextView = emailTextView;
    this.errorDescriptionTextView = errorDescriptionTextView;
    this.errorFromPayPalTextView = errorFromPayPalTextView;
    this.givvyToolbar = givvyToolbar;
    this.sentToTextView = sentToTextView;
    this.statusTextView = statusTextView;
    this.withdrawInfoHolder = withdrawInfoHolder;
    this.withdrawStatusImageView = withdrawStatusImageView;
    this.withdrawStatusTextView = withdrawStatusTextView;
    this.withdrawTextView = withdrawTextView;
    this.withdrawTypeImageView = withdrawTypeImageView;
  }

  /**
   * An implementation must assign mWithdraw here, because getWithdraw reads only that field. The
   * parameter may be null.
   */
  public abstract void setWithdraw(@Nullable Withdrawal withdrawal);

  @Nullable
  public Withdrawal getWithdraw() {
    return mWithdraw;
  }

  @NonNull
  public static TransactionDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil.getDefaultComponent(), so callers need not pass the deprecated
    // component argument.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static TransactionDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the same layout with a null parent and attachToRoot false, which leaves the root
    // detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TransactionDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TransactionDetailsFragmentBinding>inflateInternal(inflater, 2131558898, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static TransactionDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<TransactionDetailsFragmentBinding>inflateInternal(inflater, 2131558898, null, false, component);
  }

  public static TransactionDetailsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TransactionDetailsFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must be the root of this layout for the cast to hold.
    return (TransactionDetailsFragmentBinding)bind(component, view, 2131558898);
  }
}
