/*
 * Abstract binding that exposes 23 views of one layout as final, non-null fields: image views,
 * GivvyTextView and GivvyButton widgets, a GivvyToolbar, a ConstraintLayout holder and a
 * RecyclerView. It also has static factories to bind or inflate that layout. The long constructor
 * assigns each field once. The factory overloads without a component argument forward with
 * DataBindingUtil.getDefaultComponent(), and the component-taking ones reach ViewDataBinding with
 * the layout id they all share.
 */
package com.lorvafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvafen.base.view.customviews.GivvyButton;
import com.lorvafen.base.view.customviews.GivvyTextView;
import com.lorvafen.shared.view.customViews.GivvyToolbar;

public abstract class ExchangeFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addCoinsImageView;

  @NonNull
  public final GivvyTextView coinAmountTextView;

  @NonNull
  public final GivvyButton convertButton;

  @NonNull
  public final ImageView convertImage;

  @NonNull
  public final ImageView convertRateCoinsImage;

  @NonNull
  public final ConstraintLayout convertRateHolder;

  @NonNull
  public final GivvyTextView converterTextView;

  @NonNull
  public final GivvyTextView currencyAmountTextView;

  @NonNull
  public final GivvyTextView currencyCheckoutTextView;

  @NonNull
  public final GivvyTextView currencyTextView;

  @NonNull
  public final GivvyTextView currencyTypeTextView;

  @NonNull
  public final ImageView exchangeRateImage;

  @NonNull
  public final GivvyTextView fromTextView;

  @NonNull
  public final ImageView givvyCoinImageView;

  /**
   * ExchangeFragmentBindingImpl fills this from bindings[1], the slot that is paired with the
   * first id in its table.
   */
  @NonNull
  public final GivvyToolbar givvyToolbar;

  @NonNull
  public final GivvyTextView initialAmountCoinsTextView;

  @NonNull
  public final GivvyTextView latestTransactionsTextView;

  @NonNull
  public final GivvyTextView maxButton;

  @NonNull
  public final ImageView removeCoinsImageView;

  @NonNull
  public final GivvyTextView toTextView;

  @NonNull
  public final ImageView walletImage;

  @NonNull
  public final GivvyButton withdrawButton;

  /**
   * Filled from bindings[4]; this class only holds the reference and sets no adapter or layout
   * manager on it.
   */
  @NonNull
  public final RecyclerView withdrawsRecyclerView;

  /**
   * Argument order is fixed by the call in ExchangeFragmentBindingImpl. The fourth view argument,
   * for example, comes from bindings[18] and becomes convertImage. Many parameters share a type,
   * so reordering them here would still compile but would silently swap views.
   */
  public ExchangeFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addCoinsImageView, GivvyTextView coinAmountTextView, GivvyButton convertButton,
      ImageView convertImage, ImageView convertRateCoinsImage, ConstraintLayout convertRateHolder,
      GivvyTextView converterTextView, GivvyTextView currencyAmountTextView,
      GivvyTextView currencyCheckoutTextView, GivvyTextView currencyTextView,
      GivvyTextView currencyTypeTextView, ImageView exchangeRateImage, GivvyTextView fromTextView,
      ImageView givvyCoinImageView, GivvyToolbar givvyToolbar,
      GivvyTextView initialAmountCoinsTextView, GivvyTextView latestTransactionsTextView,
      GivvyTextView maxButton, ImageView removeCoinsImageView, GivvyTextView toTextView,
      ImageView walletImage, GivvyButton withdrawButton, RecyclerView withdrawsRecyclerView) {
    // The Impl passes 0 here, so no observable fields are registered with the base class.
    super(_bindingComponent, _root, _localFieldCount);
    this.addCoinsImageView = addCoinsImageView;
    this.coinAmountTextView = coinAmountTextView;
    this.convertButton = convertButton;
    this.convertImage = convertImage;
    this.convertRateCoinsImage = convertRateCoinsImage;
    this.convertRateHolder = convertRateHolder;
    this.converterTextView = converterTextView;
    this.currencyAmountTextView = currencyAmountTextView;
    this.currencyCheckoutTextView = currencyCheckoutTextView;
    this.currencyTextView = currencyTextView;
    this.currencyTypeTextView = currencyTypeTextView;
    this.exchangeRateImage = exchangeRateImage;
    this.fromTextView = fromTextView;
    this.givvyCoinImageView = givvyCoinImageView;
    this.givvyToolbar = givvyToolbar;
    this.initialAmountCoinsTextView = initialAmountCoinsTextView;
    this.latestTransactionsTextView = latestTransactionsTextView;
    this.maxButton = maxButton;
    this.removeCoinsImageView = removeCoinsImageView;
    this.toTextView = toTextView;
    this.walletImage = walletImage;
    this.withdrawButton = withdrawButton;
    this.withdrawsRecyclerView = withdrawsRecyclerView;
  }

  public static ExchangeFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ExchangeFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding.bind looks up the binding for this layout id on the given view, and the cast
    // assumes the result belongs to this layout.
    return (ExchangeFragmentBinding)ViewDataBinding.bind(component, view, 2131558528);
  }

  @NonNull
  public static ExchangeFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Forwards with the default component to the overload that inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ExchangeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot) {
    // Supplying a parent lets the root's layout parameters be resolved against it even when
    // attachToRoot is false.
    return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ExchangeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned tree is detached and its root's XML
    // layout parameters are not applied.
    return ViewDataBinding.<ExchangeFragmentBinding>inflateInternal(inflater, 2131558528, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ExchangeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the root is added to viewGroup during inflation, so callers must
    // not add it again.
    return ViewDataBinding.<ExchangeFragmentBinding>inflateInternal(inflater, 2131558528, viewGroup, attachToRoot, component);
  }
}
