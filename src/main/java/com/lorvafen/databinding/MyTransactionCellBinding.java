/*
 * Exposes the seven views of a transaction list cell as public final fields, alongside one
 * bindable Withdrawal value held in a protected field. The bind and inflate factories all reach
 * the library's bind or inflateInternal with one integer constant. The overloads that take no
 * component fill in DataBindingUtil's default and then forward to the deprecated ones. getWithdraw
 * only reads the protected field, so the value it returns depends on what the concrete subclass's
 * setWithdraw stores there.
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

import unnamed.Withdrawal;

public abstract class MyTransactionCellBinding extends ViewDataBinding {
  @NonNull
  public final GivvyTextView currencyTextView;

  @NonNull
  public final GivvyTextView dateTextView;

  @NonNull
  public final GivvyButton detailsButton;

  @NonNull
  public final ImageView payPalImageView;

  @NonNull
  public final ConstraintLayout paymentHolderView;

  @NonNull
  public final GivvyTextView statusTextView;

  @NonNull
  public final ImageView transactionStateImageView;

  @Bindable
  protected Withdrawal mWithdraw;

  /**
   * Only the views arrive through the constructor. The Withdrawal is not a constructor argument
   * and has to be supplied later through setWithdraw.
   */
  public MyTransactionCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GivvyTextView currencyTextView, GivvyTextView dateTextView, GivvyButton detailsButton,
      ImageView payPalImageView, ConstraintLayout paymentHolderView,
      GivvyTextView statusTextView, ImageView transactionStateImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currencyTextView = currencyTextView;
    this.dateTextView = dateTextView;
    this.detailsButton = detailsButton;
    this.payPalImageView = payPalImageView;
    this.paymentHolderView = paymentHolderView;
    this.statusTextView = statusTextView;
    this.transactionStateImageView = transactionStateImageView;
  }

  public static MyTransactionCellBinding bind(@NonNull View view) {
    // Uses the default component and returns the result of the deprecated two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MyTransactionCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast expects the library to produce this layout's binding type. The constant is the same
    // one both inflateInternal calls use.
    return (MyTransactionCellBinding)bind(component, view, 2131558779);
  }

  @NonNull
  public static MyTransactionCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards to the deprecated two-argument inflate, which uses no parent and does not attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MyTransactionCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MyTransactionCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the caller's parent and attach choice through unchanged.
    return (MyTransactionCellBinding)inflateInternal(inflater, 2131558779, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static MyTransactionCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, a list adapter or other caller must add the returned root view itself.
    return (MyTransactionCellBinding)inflateInternal(inflater, 2131558779, null, false, component);
  }

  /**
   * Get the withdraw
   *
   * @return the withdraw value.
   */
  @Nullable
  public Withdrawal getWithdraw() {
    // Reads the field directly without triggering any binding, so it returns null until a value
    // has been stored.
    return mWithdraw;
  }

  /**
   * Set the withdraw
   *
   * @param withdraw The new withdraw value to be set.
   */
  public abstract void setWithdraw(@Nullable Withdrawal withdraw);
}
