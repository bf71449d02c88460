/*
 * Abstract binding type for the local_offer_social_option_header_image_cell layout. It publishes
 * three child views, an image and two GivvyTextViews, as final public fields set once by the
 * constructor. The static factories resolve a missing component to DataBindingUtil's default and
 * pass this layout's id to the library's bind or inflateInternal. The library then builds the
 * concrete subclass, which locates the three views and passes them in.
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
import com.lorvafen.base.view.customviews.GivvyTextView;

/**
 * Binding for the header cell of the social offers list: image, title and description. No
 * variables.
 */
public abstract class LocalOfferSocialOptionHeaderImageCellBinding extends ViewDataBinding {
  /**
   * Public final so callers read the views directly; they are never reassigned after construction.
   */
  @NonNull
  public final GivvyTextView descTextView;

  @NonNull
  public final ImageView rewardsImage;

  @NonNull
  public final GivvyTextView titleTextView;

  /**
   * Views arrive in the order descTextView, rewardsImage, titleTextView; the concrete subclass
   * feeds them from binding slots 3, 1 and 2, so this order must match its cast list.
   */
  public LocalOfferSocialOptionHeaderImageCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GivvyTextView descTextView, ImageView rewardsImage, GivvyTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descTextView = descTextView;
    this.rewardsImage = rewardsImage;
    this.titleTextView = titleTextView;
  }

  public static LocalOfferSocialOptionHeaderImageCellBinding bind(@NonNull View view) {
    // For a view already inflated from this layout; uses the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LocalOfferSocialOptionHeaderImageCellBinding bind(@NonNull View view, @Nullable Object component) {
    // Passing the layout id lets the library choose the binding class for that view before the
    // cast.
    return (LocalOfferSocialOptionHeaderImageCellBinding)ViewDataBinding.bind(component, view, R.layout.local_offer_social_option_header_image_cell);
  }

  @NonNull
  public static LocalOfferSocialOptionHeaderImageCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LocalOfferSocialOptionHeaderImageCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot) {
    return inflate(inflater, viewGroup, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LocalOfferSocialOptionHeaderImageCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller adds the returned root to a
    // container.
    return ViewDataBinding.<LocalOfferSocialOptionHeaderImageCellBinding>inflateInternal(inflater, R.layout.local_offer_social_option_header_image_cell, null, false, component);
  }

  @Deprecated
  @NonNull
  public static LocalOfferSocialOptionHeaderImageCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup viewGroup, boolean attachToRoot, @Nullable Object component) {
    // A non-null viewGroup provides layout parameters; attachToRoot controls whether the root is
    // also added to it.
    return ViewDataBinding.<LocalOfferSocialOptionHeaderImageCellBinding>inflateInternal(inflater, R.layout.local_offer_social_option_header_image_cell, viewGroup, attachToRoot, component);
  }
}
