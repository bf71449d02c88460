/*
 * Gives all_offers_fragment_social a binding type with no view fields, so a caller gets back only
 * the root through ViewDataBinding. The inflate and bind overloads funnel into the ones that pass
 * R.layout.all_offers_fragment_social to ViewDataBinding. When no component is given,
 * DataBindingUtil's default component is used.
 */
package com.lorvafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvafen.R;

/**
 * Binding for the all_offers_fragment_social layout: only its root, no views or variables.
 */
public abstract class AllOffersFragmentSocialBinding extends ViewDataBinding {
  /**
   * Only forwards to ViewDataBinding, because there are no view fields to assign.
   */
  public AllOffersFragmentSocialBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public static AllOffersFragmentSocialBinding bind(@NonNull View view) {
    // Fills in the default component and reuses the two-argument bind.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AllOffersFragmentSocialBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires that the view was inflated from all_offers_fragment_social.
    return (AllOffersFragmentSocialBinding)ViewDataBinding.bind(component, view, R.layout.all_offers_fragment_social);
  }

  @NonNull
  public static AllOffersFragmentSocialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AllOffersFragmentSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot) {
    return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static AllOffersFragmentSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the root gets no layout params from a
    // container.
    return ViewDataBinding.<AllOffersFragmentSocialBinding>inflateInternal(inflater, R.layout.all_offers_fragment_social, null, false, component);
  }

  @Deprecated
  @NonNull
  public static AllOffersFragmentSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AllOffersFragmentSocialBinding>inflateInternal(inflater, R.layout.all_offers_fragment_social, viewGroup, attachToRoot, component);
  }
}
