/*
 * Gives access to the single ImageView of an offer header cell. It also provides the static entry
 * points that inflate that cell's layout or bind to a view that is already inflated. All overloads
 * reach ViewDataBinding with the same layout id, and the shorter ones fill in the default binding
 * component, a null parent and no attachment.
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

public abstract class OfferHeaderImageCellBinding extends ViewDataBinding {
  @NonNull
  public final ImageView image;

  /**
   * Keeps the located image view in the final image field.
   */
  public OfferHeaderImageCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  @NonNull
  public static OfferHeaderImageCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OfferHeaderImageCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only guides inflation and the view is returned unattached.
    return ViewDataBinding.<OfferHeaderImageCellBinding>inflateInternal(inflater, 2131558801, root, attachToRoot, component);
  }

  @NonNull
  public static OfferHeaderImageCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OfferHeaderImageCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and left detached.
    return ViewDataBinding.<OfferHeaderImageCellBinding>inflateInternal(inflater, 2131558801, null, false, component);
  }

  public static OfferHeaderImageCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OfferHeaderImageCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout.
    return (OfferHeaderImageCellBinding)bind(component, view, 2131558801);
  }
}
