/*
 * Abstract binding type for the offerwall_view layout. It exposes three child views, an accept
 * button, an image and a title, as final public fields set once in the constructor. The static
 * factories either inflate the layout or wrap an existing view. The overloads without a component
 * substitute DataBindingUtil's default, and every path passes R.layout.offerwall_view to the
 * library, which returns the concrete subclass.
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

import com.lorvafen.R;
import com.lorvafen.base.view.customviews.GivvyButton;
import com.lorvafen.base.view.customviews.GivvyTextView;

/**
 * Holds one offer row: its image, title and accept button. OffersAdapter fills them; no variables.
 */
public abstract class OfferwallViewBinding extends ViewDataBinding {
  /**
   * Final public fields: readers touch the views directly and cannot swap them.
   */
  @NonNull
  public final GivvyButton acceptButton;

  @NonNull
  public final ImageView offerImageView;

  @NonNull
  public final GivvyTextView titleTextView;

  /**
   * Parameter order is acceptButton, offerImageView, titleTextView; the concrete subclass supplies
   * them from slots 3, 1 and 2, so reordering here must be mirrored there.
   */
  public OfferwallViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GivvyButton acceptButton, ImageView offerImageView, GivvyTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptButton = acceptButton;
    this.offerImageView = offerImageView;
    this.titleTextView = titleTextView;
  }

  @NonNull
  public static OfferwallViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component is used; a non-null root provides layout parameters, and attachToRoot
    // says whether the view is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OfferwallViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OfferwallViewBinding>inflateInternal(inflater, R.layout.offerwall_view, root, attachToRoot, component);
  }

  @NonNull
  public static OfferwallViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, this reaches the overload below with a null root and attachToRoot false,
    // leaving attachment to the caller.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OfferwallViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OfferwallViewBinding>inflateInternal(inflater, R.layout.offerwall_view, null, false, component);
  }

  public static OfferwallViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OfferwallViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id lets the library build the binding class for this view before the cast.
    return (OfferwallViewBinding)bind(component, view, R.layout.offerwall_view);
  }
}
