/*
 * Abstract binding type for our_offer_header_image_cell that exposes no child views and declares
 * no variables, so it only wraps the layout's root. The static factories either inflate the layout
 * or wrap a view that is already inflated. The overloads without a component use DataBindingUtil's
 * default and forward to the deprecated ones. Those pass this layout's id to the library's
 * inflateInternal or bind, which returns the concrete subclass.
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
 * Header cell of the app's own offerwall. It exposes no views and declares no variables.
 */
public abstract class OurOfferHeaderImageCellBinding extends ViewDataBinding {
  /**
   * Takes no view arguments because the layout maps no child views by id.
   */
  public OurOfferHeaderImageCellBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static OurOfferHeaderImageCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // A non-null root supplies layout parameters; attachToRoot decides whether the inflated view
    // is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OurOfferHeaderImageCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OurOfferHeaderImageCellBinding>inflateInternal(inflater, R.layout.our_offer_header_image_cell, root, attachToRoot, component);
  }

  @NonNull
  public static OurOfferHeaderImageCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the overload below with a null root and attachToRoot false, so the caller attaches
    // the view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OurOfferHeaderImageCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OurOfferHeaderImageCellBinding>inflateInternal(inflater, R.layout.our_offer_header_image_cell, null, false, component);
  }

  public static OurOfferHeaderImageCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OurOfferHeaderImageCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the library which binding to create for the given view before the cast.
    return (OurOfferHeaderImageCellBinding)bind(component, view, R.layout.our_offer_header_image_cell);
  }
}
