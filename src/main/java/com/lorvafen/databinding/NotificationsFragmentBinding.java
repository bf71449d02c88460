/*
 * Exposes the views of the notifications screen, which has no bound data. These are two
 * RecyclerViews, one for notifications and one for notification types, plus a back arrow, an
 * empty-state image and text, an explanation text, a continue control and a shade view. The class
 * only holds the located views and the static inflate and bind entry points. Every entry point
 * resolves to ViewDataBinding with one layout id. The shorter overloads supply the default binding
 * component and, when no parent is given, a null parent with no attachment.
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

import com.lorvafen.base.view.customviews.GivvyTextView;

public abstract class NotificationsFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backArrowImageView;

  /**
   * Declared as a GivvyTextView, not as a button type.
   */
  @NonNull
  public final GivvyTextView continueButton;

  @NonNull
  public final GivvyTextView noNotificationTextView;

  @NonNull
  public final ImageView noNotificationsImageView;

  @NonNull
  public final GivvyTextView notificationExplanationTextView;

  @NonNull
  public final RecyclerView notificationTypesRecyclerView;

  @NonNull
  public final ImageView notificationsImageView;

  @NonNull
  public final RecyclerView notificationsRecyclerView;

  /**
   * A plain View; nothing in this class gives it content.
   */
  @NonNull
  public final View viewShade;

  /**
   * Keeps each located view in a final field; the parameter order must match the call in
   * NotificationsFragmentBindingImpl.
   */
  public NotificationsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backArrowImageView, GivvyTextView continueButton,
      GivvyTextView noNotificationTextView, ImageView noNotificationsImageView,
      GivvyTextView notificationExplanationTextView, RecyclerView notificationTypesRecyclerView,
      ImageView notificationsImageView, RecyclerView notificationsRecyclerView, View viewShade) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrowImageView = backArrowImageView;
    this.continueButton = continueButton;
    this.noNotificationTextView = noNotificationTextView;
    this.noNotificationsImageView = noNotificationsImageView;
    this.notificationExplanationTextView = notificationExplanationTextView;
    this.notificationTypesRecyclerView = notificationTypesRecyclerView;
    this.notificationsImageView = notificationsImageView;
    this.notificationsRecyclerView = notificationsRecyclerView;
    this.viewShade = viewShade;
  }

  @NonNull
  public static NotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; with false, root only guides
    // inflation.
    return ViewDataBinding.<NotificationsFragmentBinding>inflateInternal(inflater, 2131558800, root, attachToRoot, component);
  }

  @NonNull
  public static NotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the layout is inflated standalone and left unattached.
    return ViewDataBinding.<NotificationsFragmentBinding>inflateInternal(inflater, 2131558800, null, false, component);
  }

  public static NotificationsFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationsFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view comes from this layout.
    return (NotificationsFragmentBinding)bind(component, view, 2131558800);
  }
}
