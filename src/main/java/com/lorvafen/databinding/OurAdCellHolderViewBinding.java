/*
 * Abstract binding type for our_ad_cell_holder_view. It exposes the action button and the root
 * ConstraintLayout as final public fields, and declares one data variable, ourFeedOffer. The
 * concrete subclass implements the setter, and the getter here returns the stored value. The
 * static factories default the component to DataBindingUtil's and pass this layout's id to the
 * library, which returns the concrete subclass.
 */
package com.lorvafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvafen.R;
import com.lorvafen.base.view.customviews.GivvyButton;

import unnamed.OurFeedOffer;

/**
 * Holds the in-feed house ad cell. OurAdViewHolder sets ourFeedOffer; the layout binds no
 * expression to it.
 */
public abstract class OurAdCellHolderViewBinding extends ViewDataBinding {
  /**
   * Public final view fields are set once from the concrete subclass's slots: actionButton from 1
   * and rootConstraintLayout from 0, the root.
   */
  @NonNull
  public final GivvyButton actionButton;

  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @Bindable
  protected OurFeedOffer mOurFeedOffer;

  /**
   * The concrete subclass passes 0 for _localFieldCount, since the variable is not observed for
   * field changes.
   */
  public OurAdCellHolderViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GivvyButton actionButton, ConstraintLayout rootConstraintLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButton = actionButton;
    this.rootConstraintLayout = rootConstraintLayout;
  }

  /**
   * Implemented in the concrete subclass, which only stores the value.
   */
  public abstract void setOurFeedOffer(@Nullable OurFeedOffer ourFeedOffer);

  @Nullable
  public OurFeedOffer getOurFeedOffer() {
    // Null until setOurFeedOffer or setVariable with BR.ourFeedOffer has been called.
    return mOurFeedOffer;
  }

  @NonNull
  public static OurAdCellHolderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With a non-null root, attachToRoot decides whether the inflated cell is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OurAdCellHolderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<OurAdCellHolderViewBinding>inflateInternal(inflater, R.layout.our_ad_cell_holder_view, root, attachToRoot, component);
  }

  @NonNull
  public static OurAdCellHolderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: ends with a null root and attachToRoot false, so the caller attaches the cell.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static OurAdCellHolderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<OurAdCellHolderViewBinding>inflateInternal(inflater, R.layout.our_ad_cell_holder_view, null, false, component);
  }

  public static OurAdCellHolderViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static OurAdCellHolderViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The inherited static bind uses the layout id to build the binding for the view.
    return (OurAdCellHolderViewBinding)bind(component, view, R.layout.our_ad_cell_holder_view);
  }
}
