/*
 * Abstract binding type for offers_xp_fragment, exposing the offersRecyclerView as a final public
 * field. The factories are used to inflate the layout or to wrap an existing view. The overloads
 * without a component supply DataBindingUtil's default and forward to the deprecated ones, which
 * give this layout's id to inflateInternal or bind. The library returns the concrete subclass,
 * whose constructor passes the located RecyclerView up.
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

/**
 * Holds the offers list of the offers screen. No variables.
 */
public abstract class OffersXpFragmentBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from the concrete subclass's slot 1.
   */
  @NonNull
  public final RecyclerView offersRecyclerView;

  /**
   * The concrete subclass passes 0 for _localFieldCount and the RecyclerView it mapped by id.
   */
  public OffersXpFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView offersRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.offersRecyclerView = offersRecyclerView;
  }

  @NonNull
  public static OffersXpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component; with a non-null root, attachToRoot decides whether the inflated
    // view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OffersXpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OffersXpFragmentBinding>inflateInternal(inflater, R.layout.offers_xp_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static OffersXpFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: ends in the overload below with a null root and attachToRoot false, so the caller
    // must attach the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OffersXpFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OffersXpFragmentBinding>inflateInternal(inflater, R.layout.offers_xp_fragment, null, false, component);
  }

  public static OffersXpFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OffersXpFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the inherited static bind, so the library picks the binding class for the view from
    // this layout id.
    return (OffersXpFragmentBinding)bind(component, view, R.layout.offers_xp_fragment);
  }
}
