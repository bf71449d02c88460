/*
 * Exposes a language row's button and its ConstraintLayout root as fields, with static factories
 * that inflate or bind language_cell. LanguageCellBindingImpl passes the layout's root view as
 * rootConstraintLayout, so callers can reach the root as a ConstraintLayout without casting
 * getRoot. Each factory overload ends in ViewDataBinding's inflateInternal or bind with
 * R.layout.language_cell. When no component is given, DataBindingUtil's default is used.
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
import com.lorvafen.base.view.customviews.GivvyButton;

/**
 * Binding for one language choice: the root, whose margins LanguagesAdapter sets, and the button.
 * No variables.
 */
public abstract class LanguageCellBinding extends ViewDataBinding {
  @NonNull
  public final GivvyButton languageButton;

  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  /**
   * The button comes first and the root second, in name order. A subclass must pass them in this
   * order.
   */
  public LanguageCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GivvyButton languageButton, ConstraintLayout rootConstraintLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.languageButton = languageButton;
    this.rootConstraintLayout = rootConstraintLayout;
  }

  public static LanguageCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LanguageCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from language_cell.
    return (LanguageCellBinding)ViewDataBinding.bind(component, view, R.layout.language_cell);
  }

  @NonNull
  public static LanguageCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LanguageCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot) {
    // Passes the parent on so inflateInternal can use it, with the default component filled in.
    return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LanguageCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root's own layout params come from no container.
    return ViewDataBinding.<LanguageCellBinding>inflateInternal(inflater, R.layout.language_cell, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LanguageCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LanguageCellBinding>inflateInternal(inflater, R.layout.language_cell, viewGroup, attachToRoot, component);
  }
}
