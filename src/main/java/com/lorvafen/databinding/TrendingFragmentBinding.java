/*
 * Base type for the trending screen's binding: it holds nine view references and offers static
 * ways to create or attach one. The inflate and bind overloads that take no component fetch
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads. Those call
 * ViewDataBinding.inflateInternal or bind with layout resource 2131558899. No bindable variables
 * are declared here.
 */
package com.lorvafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lorvafen.base.view.customviews.GivvyTextView;

public abstract class TrendingFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Spinner countriesPicker;

  @NonNull
  public final GivvyTextView countryField;

  @NonNull
  public final ImageView emptyPostsImageView;

  @NonNull
  public final ImageView infoIconView;

  @NonNull
  public final GivvyTextView infoTextView;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final GivvyTextView selectedCountryTextView;

  @NonNull
  public final GivvyTextView titleTextView;

  @NonNull
  public final RecyclerView trendingRecyclerView;

  /**
   * Only stores the views it is given. Finding them in the view tree is the job of the subclass
   * that calls this constructor, TrendingFragmentBindingImpl.
   */
  public TrendingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Spinner countriesPicker, GivvyTextView countryField, ImageView emptyPostsImageView,
      ImageView infoIconView, GivvyTextView infoTextView, ConstraintLayout rootLayout,
      GivvyTextView selectedCountryTextView, GivvyTextView titleTextView,
      RecyclerView trendingRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countriesPicker = countriesPicker;
    this.countryField = countryField;
    this.emptyPostsImageView = emptyPostsImageView;
    this.infoIconView = infoIconView;
    this.infoTextView = infoTextView;
    this.rootLayout = rootLayout;
    this.selectedCountryTextView = selectedCountryTextView;
    this.titleTextView = titleTextView;
    this.trendingRecyclerView = trendingRecyclerView;
  }

  @NonNull
  public static TrendingFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the two-argument form, but with the default binding component filled in.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrendingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToParent false, so the returned root is detached and the
    // caller must add it to a hierarchy.
    return ViewDataBinding.<TrendingFragmentBinding>inflateInternal(inflater, 2131558899, null, false, component);
  }

  @NonNull
  public static TrendingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Convenience form that supplies the default component.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TrendingFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // With a parent, the inflated root gets that parent's layout params. With attachToParent true,
    // it is also added to the parent.
    return ViewDataBinding.<TrendingFragmentBinding>inflateInternal(inflater, 2131558899, parent, attachToParent, component);
  }

  public static TrendingFragmentBinding bind(@NonNull View view) {
    // Wraps a view that already exists instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TrendingFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the same layout resource as inflate; the cast assumes the returned binding is this
    // type.
    return (TrendingFragmentBinding)bind(component, view, 2131558899);
  }
}
