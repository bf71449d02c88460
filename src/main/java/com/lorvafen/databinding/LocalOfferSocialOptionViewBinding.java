/*
 * Gives code typed access to the eight views of one layout through public final fields, which only
 * the constructor assigns. Static factories return an instance either by binding a view that is
 * already inflated or by inflating the layout fresh. Every factory ends in one of two library
 * calls, bind or inflateInternal. Each of those calls passes the same integer constant, so all
 * entry points resolve to the same layout. The shorter overloads supply DataBindingUtil's default
 * component and then delegate to the deprecated overloads that take a component.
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

import com.lorvafen.base.view.customviews.GivvyTextView;

/**
 * Holds the views of one layout, each assigned once in the constructor. Some text fields use the
 * monetizationlib GivvyTextView and others the lorvafen one, so each cast in the subclass must
 * name the matching class.
 */
public abstract class LocalOfferSocialOptionViewBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout backgroundConstraintLayout;

  @NonNull
  public final GivvyTextView completedLabel;

  @NonNull
  public final com.monetizationlib.data.base.view.customviews.GivvyTextView creditsTextView;

  @NonNull
  public final com.monetizationlib.data.base.view.customviews.GivvyTextView desc;

  @NonNull
  public final GivvyTextView hotLabel;

  @NonNull
  public final ImageView lockImageView;

  @NonNull
  public final ImageView optionImageView;

  @NonNull
  public final com.monetizationlib.data.base.view.customviews.GivvyTextView title;

  /**
   * The first three arguments go to the library base class, and then each view is stored.
   * _localFieldCount tells the base how many observable fields it will track, and the concrete
   * subclass passes 0.
   */
  public LocalOfferSocialOptionViewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout backgroundConstraintLayout,
      GivvyTextView completedLabel,
      com.monetizationlib.data.base.view.customviews.GivvyTextView creditsTextView,
      com.monetizationlib.data.base.view.customviews.GivvyTextView desc,
      GivvyTextView hotLabel, ImageView lockImageView, ImageView optionImageView,
      com.monetizationlib.data.base.view.customviews.GivvyTextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backgroundConstraintLayout = backgroundConstraintLayout;
    this.completedLabel = completedLabel;
    this.creditsTextView = creditsTextView;
    this.desc = desc;
    this.hotLabel = hotLabel;
    this.lockImageView = lockImageView;
    this.optionImageView = optionImageView;
    this.title = title;
  }

  public static LocalOfferSocialOptionViewBinding bind(@NonNull View view) {
    // Wraps an existing view. It fetches the default component and returns whatever the deprecated
    // two-argument overload produces.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LocalOfferSocialOptionViewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on the library returning a binding of this layout's type. The constant must
    // stay identical to the one passed to inflateInternal in the overloads below.
    return (LocalOfferSocialOptionViewBinding)bind(component, view, 2131558645);
  }

  @NonNull
  public static LocalOfferSocialOptionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Ends in the deprecated two-argument inflate, so the view is built with no parent and is not
    // attached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LocalOfferSocialOptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Keeps the caller's parent and attach choice and only fills in the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LocalOfferSocialOptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LocalOfferSocialOptionViewBinding)inflateInternal(inflater, 2131558645, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static LocalOfferSocialOptionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root and false for attach mean the caller must add the returned root view to a parent
    // itself.
    return (LocalOfferSocialOptionViewBinding)inflateInternal(inflater, 2131558645, null, false, component);
  }
}
