/*
 * Declares the nine view fields a concrete subclass supplies for
 * change_lang_and_currency_fragment, together with factories that inflate or bind that layout.
 * Each field is final and set once in the constructor. The factories differ only in whether a
 * parent, an attach choice and a component are given. Each shorter form fills in DataBindingUtil's
 * default component and calls the longer one, which passes the layout id to ViewDataBinding.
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
import androidx.recyclerview.widget.RecyclerView;

import com.lorvafen.R;
import com.lorvafen.base.view.customviews.GivvyButton;
import com.lorvafen.base.view.customviews.GivvyTextView;
import com.lorvafen.base.view.customviews.SeparatedTripleTextSegment;

/**
 * Holds the language and currency screen's views. No variables.
 */
public abstract class ChangeLangAndCurrencyFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backArrowImageView;

  @NonNull
  public final GivvyTextView currencyTextView;

  @NonNull
  public final GivvyButton deleteButton;

  @NonNull
  public final GivvyTextView languageTextView;

  @NonNull
  public final RecyclerView languagesRecyclerView;

  @NonNull
  public final GivvyButton privacyPolicyButton;

  @NonNull
  public final GivvyButton saveButton;

  @NonNull
  public final SeparatedTripleTextSegment suggestedCurrenciesView;

  @NonNull
  public final GivvyButton termsAndConditionsButton;

  /**
   * The parameters are sorted by name. Four of them are GivvyButton (deleteButton,
   * privacyPolicyButton, saveButton, termsAndConditionsButton) and two are GivvyTextView, so a
   * subclass that swaps two of the same type still compiles but stores them in the wrong fields.
   */
  public ChangeLangAndCurrencyFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backArrowImageView, GivvyTextView currencyTextView,
      GivvyButton deleteButton, GivvyTextView languageTextView, RecyclerView languagesRecyclerView,
      GivvyButton privacyPolicyButton, GivvyButton saveButton,
      SeparatedTripleTextSegment suggestedCurrenciesView, GivvyButton termsAndConditionsButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrowImageView = backArrowImageView;
    this.currencyTextView = currencyTextView;
    this.deleteButton = deleteButton;
    this.languageTextView = languageTextView;
    this.languagesRecyclerView = languagesRecyclerView;
    this.privacyPolicyButton = privacyPolicyButton;
    this.saveButton = saveButton;
    this.suggestedCurrenciesView = suggestedCurrenciesView;
    this.termsAndConditionsButton = termsAndConditionsButton;
  }

  @NonNull
  public static ChangeLangAndCurrencyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload, which inflates for both the attached and the
    // unattached case.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangeLangAndCurrencyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root is handed on even when attachToRoot is false.
    return ViewDataBinding.<ChangeLangAndCurrencyFragmentBinding>inflateInternal(inflater, R.layout.change_lang_and_currency_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static ChangeLangAndCurrencyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // The two-argument overload below inflates with a null parent and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ChangeLangAndCurrencyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false returns the root detached, with no layout params from
    // a container.
    return ViewDataBinding.<ChangeLangAndCurrencyFragmentBinding>inflateInternal(inflater, R.layout.change_lang_and_currency_fragment, null, false, component);
  }

  public static ChangeLangAndCurrencyFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ChangeLangAndCurrencyFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Calls the inherited static bind(Object, View, int) without qualification. The view must come
    // from change_lang_and_currency_fragment for the cast to hold.
    return (ChangeLangAndCurrencyFragmentBinding)bind(component, view, R.layout.change_lang_and_currency_fragment);
  }
}
