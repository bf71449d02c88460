/*
 * Exposes the back-arrow ImageView and the offers RecyclerView of our_offerwall_fragment as final
 * fields, set once in the constructor. Inflate and bind overloads without a component substitute
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads. Those overloads
 * name R.layout.our_offerwall_fragment so ViewDataBinding returns the matching concrete binding.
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

/**
 * Holds the back arrow and the offers list of the app's own offerwall. No variables.
 */
public abstract class OurOfferwallFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backArrowImageView;

  @NonNull
  public final RecyclerView offersRecyclerView;

  public OurOfferwallFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backArrowImageView, RecyclerView offersRecyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrowImageView = backArrowImageView;
    this.offersRecyclerView = offersRecyclerView;
  }

  @NonNull
  public static OurOfferwallFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Called with a fragment's container and false, this inflates against the container's layout
    // parameters but leaves attaching the root to the fragment machinery.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OurOfferwallFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OurOfferwallFragmentBinding>inflateInternal(inflater, R.layout.our_offerwall_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static OurOfferwallFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OurOfferwallFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the root's layout_ attributes are not turned into LayoutParams, so the
    // caller must supply them when adding binding.getRoot().
    return ViewDataBinding.<OurOfferwallFragmentBinding>inflateInternal(inflater, R.layout.our_offerwall_fragment, null, false, component);
  }

  public static OurOfferwallFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OurOfferwallFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // Fits a view already inflated from our_offerwall_fragment, for example one returned earlier
    // by a plain LayoutInflater.
    return (OurOfferwallFragmentBinding)bind(component, view, R.layout.our_offerwall_fragment);
  }
}
