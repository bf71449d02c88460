/*
 * Exposes the seven views of the our_offer_view layout as final fields and offers factory methods
 * that inflate or wrap that layout. Each inflate or bind overload that takes no component fills in
 * DataBindingUtil.getDefaultComponent() and hands off to the deprecated overload. That overload
 * passes R.layout.our_offer_view to ViewDataBinding so the concrete binding for that layout is
 * built. The fields are set once in the constructor from views the subclass finds in the inflated
 * tree.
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

import com.lorvafen.R;
import com.lorvafen.base.view.customviews.GivvyButton;
import com.lorvafen.base.view.customviews.GivvyTextView;

/**
 * Holds one offer cell of the app's own offerwall. OurOfferwallAdapter fills every view; no variables.
 */
public abstract class OurOfferViewBinding extends ViewDataBinding {
  @NonNull
  public final GivvyTextView body;

  @NonNull
  public final ConstraintLayout buttonHolder;

  @NonNull
  public final GivvyButton cta;

  @NonNull
  public final ImageView offerPrizeImageView;

  @NonNull
  public final GivvyTextView primary;

  @NonNull
  public final GivvyTextView stateTextView;

  @NonNull
  public final GivvyTextView userEntriesTextView;

  /**
   * _localFieldCount is the number of observable objects the binding tracks; the subclass passes
   * 0.
   */
  public OurOfferViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GivvyTextView body, ConstraintLayout buttonHolder, GivvyButton cta,
      ImageView offerPrizeImageView, GivvyTextView primary, GivvyTextView stateTextView,
      GivvyTextView userEntriesTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.body = body;
    this.buttonHolder = buttonHolder;
    this.cta = cta;
    this.offerPrizeImageView = offerPrizeImageView;
    this.primary = primary;
    this.stateTextView = stateTextView;
    this.userEntriesTextView = userEntriesTextView;
  }

  @NonNull
  public static OurOfferViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OurOfferViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false but root is given, root only supplies layout parameters to the
    // new view, and the caller still has to add binding.getRoot() itself.
    return ViewDataBinding.<OurOfferViewBinding>inflateInternal(inflater, R.layout.our_offer_view, root, attachToRoot, component);
  }

  @NonNull
  public static OurOfferViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OurOfferViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the new root gets no layout parameters from a parent and
    // stays detached.
    return ViewDataBinding.<OurOfferViewBinding>inflateInternal(inflater, R.layout.our_offer_view, null, false, component);
  }

  public static OurOfferViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OurOfferViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Works on a view already inflated from our_offer_view instead of inflating a new one; the
    // layout id selects which concrete binding is returned.
    return (OurOfferViewBinding)bind(component, view, R.layout.our_offer_view);
  }
}
