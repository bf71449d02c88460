/*
 * Exposes the ten views of withdraw_fragment as final fields assigned once in the constructor.
 * Among them are the toolbar, the provider and transactions lists, the amount and e-mail inputs
 * and the withdraw button. Inflate and bind overloads that leave out the component insert
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those overloads
 * name R.layout.withdraw_fragment so ViewDataBinding builds that layout's concrete binding. No
 * field is written again after construction, so the views stay tied to the one inflated tree.
 */
package com.lorvafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvafen.R;
import com.lorvafen.base.view.customviews.GivvyButton;
import com.lorvafen.base.view.customviews.GivvyEditText;
import com.lorvafen.base.view.customviews.GivvyTextView;
import com.lorvafen.shared.view.customViews.GivvyToolbar;

/**
 * Holds the withdraw screen's views. WithdrawFragment fills them; no variables.
 */
public abstract class WithdrawFragmentBinding extends ViewDataBinding {
  @NonNull
  public final GivvyEditText amountEditText;

  @NonNull
  public final GivvyTextView currencyTextView;

  @NonNull
  public final GivvyEditText emailEditText;

  @NonNull
  public final GivvyToolbar givvyToolbar;

  @NonNull
  public final GivvyTextView minimumWithdrawAmount;

  @NonNull
  public final RecyclerView myTransactionsRecyclerView;

  @NonNull
  public final GivvyTextView myTransactionsTextView;

  @NonNull
  public final GivvyTextView paypalAdditionalChargesTextView;

  @NonNull
  public final GivvyButton withdrawButton;

  @NonNull
  public final RecyclerView withdrawProvidersRecycler;

  /**
   * Views are passed in alphabetical order of field name, not the order they appear in the layout.
   * The subclass maps its slots to this order; for example, givvyToolbar comes from slot 1 as the
   * fourth argument.
   */
  public WithdrawFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GivvyEditText amountEditText, GivvyTextView currencyTextView, GivvyEditText emailEditText,
      GivvyToolbar givvyToolbar, GivvyTextView minimumWithdrawAmount,
      RecyclerView myTransactionsRecyclerView, GivvyTextView myTransactionsTextView,
      GivvyTextView paypalAdditionalChargesTextView, GivvyButton withdrawButton,
      RecyclerView withdrawProvidersRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountEditText = amountEditText;
    this.currencyTextView = currencyTextView;
    this.emailEditText = emailEditText;
    this.givvyToolbar = givvyToolbar;
    this.minimumWithdrawAmount = minimumWithdrawAmount;
    this.myTransactionsRecyclerView = myTransactionsRecyclerView;
    this.myTransactionsTextView = myTransactionsTextView;
    this.paypalAdditionalChargesTextView = paypalAdditionalChargesTextView;
    this.withdrawButton = withdrawButton;
    this.withdrawProvidersRecycler = withdrawProvidersRecycler;
  }

  @NonNull
  public static WithdrawFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a parent and false, the parent shapes layout parameters only, and the caller adds the
    // root later.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WithdrawFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WithdrawFragmentBinding>inflateInternal(inflater, R.layout.withdraw_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static WithdrawFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WithdrawFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Leaves the root detached and without layout parameters derived from a parent.
    return ViewDataBinding.<WithdrawFragmentBinding>inflateInternal(inflater, R.layout.withdraw_fragment, null, false, component);
  }

  public static WithdrawFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WithdrawFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from withdraw_fragment rather than inflating anew; the layout
    // id picks the concrete binding and the cast narrows it to this type.
    return (WithdrawFragmentBinding)bind(component, view, R.layout.withdraw_fragment);
  }
}
