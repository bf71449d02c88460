/*
 * Exposes two views of the user referral cell layout and holds one bindable UserReferral that a
 * subclass such as UserReferralCellBindingImpl shows as text. Every static factory ends in
 * inflateInternal or bind with R.layout.user_referral_cell, and the overloads without a component
 * pass DataBindingUtil's default one.
 */
package com.lorvafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvafen.R;
import com.lorvafen.base.view.customviews.GivvyTextView;
import com.lorvafen.shared.view.customViews.RoundedCornerImageView;

import unnamed.UserReferral;

public abstract class UserReferralCellBinding extends ViewDataBinding {
  @NonNull
  public final GivvyTextView nameTextView;

  @NonNull
  public final RoundedCornerImageView ownerPhoto;

  /**
   * Last referral given to setUser, null until then; getUser returns it unchanged.
   */
  @Bindable
  protected UserReferral mUser;

  /**
   * Receives only the two views that have public fields; the subclass keeps the root and the
   * description text view in private fields.
   */
  public UserReferralCellBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GivvyTextView nameTextView, RoundedCornerImageView ownerPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameTextView = nameTextView;
    this.ownerPhoto = ownerPhoto;
  }

  /**
   * The subclass stores the value and schedules a rebind; null clears both texts on the next pass.
   */
  public abstract void setUser(@Nullable UserReferral user);

  @Nullable
  public UserReferral getUser() {
    return mUser;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters and the view is not added to it.
   */
  @NonNull
  public static UserReferralCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static UserReferralCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static UserReferralCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static UserReferralCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<UserReferralCellBinding>inflateInternal(inflater, R.layout.user_referral_cell, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static UserReferralCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<UserReferralCellBinding>inflateInternal(inflater, R.layout.user_referral_cell, null, false, component);
  }

  @Deprecated
  public static UserReferralCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from R.layout.user_referral_cell.
    return (UserReferralCellBinding)bind(component, view, R.layout.user_referral_cell);
  }
}
