/*
 * Holds the two views of a notification type cell, its root ConstraintLayout and a GivvyButton,
 * and offers static ways to get them. They can come from inflating the cell's layout or from
 * binding to a view that is already inflated. Every inflate and bind overload funnels to
 * ViewDataBinding with the same layout id, and the short overloads only add the default binding
 * component.
 */
package com.lorvafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvafen.base.view.customviews.GivvyButton;

public abstract class NotificationTypeCellBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final GivvyButton typeButton;

  public NotificationTypeCellBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout rootConstraintLayout, GivvyButton typeButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootConstraintLayout = rootConstraintLayout;
    this.typeButton = typeButton;
  }

  @NonNull
  public static NotificationTypeCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationTypeCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NotificationTypeCellBinding>inflateInternal(inflater, 2131558798, root, attachToRoot, component);
  }

  @NonNull
  public static NotificationTypeCellBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationTypeCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root to a
    // hierarchy itself.
    return ViewDataBinding.<NotificationTypeCellBinding>inflateInternal(inflater, 2131558798, null, false, component);
  }

  public static NotificationTypeCellBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationTypeCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from this same layout id.
    return (NotificationTypeCellBinding)bind(component, view, 2131558798);
  }
}
