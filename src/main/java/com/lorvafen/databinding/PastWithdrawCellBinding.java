/*
 * Declares the typed binding for a layout that displays a Withdrawal. It holds final references to
 * five views and the bindable Withdrawal. The static inflate and bind overloads without a
 * component fetch DataBindingUtil's default component and hand it to the overloads that take one,
 * and all of them use the same layout resource id. A Withdrawal can only be written through the
 * abstract setWithdraw, so the subclass decides how the views are refreshed; getWithdraw just
 * returns the stored field.
 */
package com.lorvafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvafen.base.view.customviews.GivvyTextView;
import com.lorvafen.shared.view.customViews.RoundedCornerImageView;

import unnamed.Withdrawal;

/**
 * Callers hold this abstract type, and the concrete subclass supplies setWithdraw and the binding
 * pass.
 */
public abstract class PastWithdrawCellBinding extends ViewDataBinding {
  @NonNull
  public final RoundedCornerImageView backgroundImageView;

  @NonNull
  public final RoundedCornerImageView userPhotoImageView;

  @NonNull
  public final GivvyTextView usernameTextView;

  @NonNull
  public final GivvyTextView winnerCurrencyTextView;

  @NonNull
  public final GivvyTextView winnerNameTextView;

  @Bindable
  protected Withdrawal mWithdraw;

  public PastWithdrawCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedCornerImageView backgroundImageView, RoundedCornerImageView userPhotoImageView,
      GivvyTextView usernameTextView, GivvyTextView winnerCurrencyTextView,
      GivvyTextView winnerNameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundImageView = backgroundImageView;
    this.userPhotoImageView = userPhotoImageView;
    this.usernameTextView = usernameTextView;
    this.winnerCurrencyTextView = winnerCurrencyTextView;
    this.winnerNameTextView = winnerNameTextView;
  }

  /**
   * The implementation stores the value, sets a dirty bit and schedules a rebind, so the texts
   * change on the next pass rather than at once.
   */
  public abstract void setWithdraw(@Nullable Withdrawal withdraw);

  @Nullable
  public Withdrawal getWithdraw() {
    return mWithdraw;
  }

  @NonNull
  public static PastWithdrawCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PastWithdrawCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal adds the new view to root only when attachToRoot is true; root may be null.
    return ViewDataBinding.<PastWithdrawCellBinding>inflateInternal(inflater, 2131558838, root, attachToRoot, component);
  }

  @NonNull
  public static PastWithdrawCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PastWithdrawCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null root and false, so the returned root view has no parent and the caller must
    // attach it.
    return ViewDataBinding.<PastWithdrawCellBinding>inflateInternal(inflater, 2131558838, null, false, component);
  }

  public static PastWithdrawCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PastWithdrawCellBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps a view that was already inflated from this layout; the cast assumes the resource id
    // maps to this binding type.
    return (PastWithdrawCellBinding)bind(component, view, 2131558838);
  }
}
