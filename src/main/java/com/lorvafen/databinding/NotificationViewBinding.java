/*
 * Exposes the views of a notification cell, together with the FeedNotification the cell shows. The
 * views are three text views, an action button, two rounded image views, a root layout and a
 * guideline. Subclasses supply setNotification, and the getter here just returns the last stored
 * value. The static inflate and bind overloads all reach ViewDataBinding with one layout id; the
 * shorter ones fill in the default binding component or a null parent.
 */
package com.lorvafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvafen.base.view.customviews.GivvyButton;
import com.lorvafen.base.view.customviews.GivvyTextView;
import com.lorvafen.shared.view.customViews.RoundedCornerImageView;

import unnamed.FeedNotification;

public abstract class NotificationViewBinding extends ViewDataBinding {
  @NonNull
  public final GivvyTextView coinsEarnedTextView;

  @NonNull
  public final GivvyButton notificationActionButton;

  @NonNull
  public final GivvyTextView notificationBodyTextView;

  @NonNull
  public final GivvyTextView notificationDateTextView;

  @NonNull
  public final RoundedCornerImageView notificationImageView;

  @NonNull
  public final RoundedCornerImageView postImageView;

  @NonNull
  public final ConstraintLayout rootConstraintLayout;

  @NonNull
  public final Guideline vertical75PercentGuideline;

  @Bindable
  protected FeedNotification mNotification;

  /**
   * Keeps each view that the subclass has already located in a final public field, in the order of
   * these parameters.
   */
  public NotificationViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      GivvyTextView coinsEarnedTextView, GivvyButton notificationActionButton,
      GivvyTextView notificationBodyTextView, GivvyTextView notificationDateTextView,
      RoundedCornerImageView notificationImageView, RoundedCornerImageView postImageView,
      ConstraintLayout rootConstraintLayout, Guideline vertical75PercentGuideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coinsEarnedTextView = coinsEarnedTextView;
    this.notificationActionButton = notificationActionButton;
    this.notificationBodyTextView = notificationBodyTextView;
    this.notificationDateTextView = notificationDateTextView;
    this.notificationImageView = notificationImageView;
    this.postImageView = postImageView;
    this.rootConstraintLayout = rootConstraintLayout;
    this.vertical75PercentGuideline = vertical75PercentGuideline;
  }

  /**
   * NotificationViewBindingImpl implements this by storing the value, setting its dirty bit and
   * requesting a rebind.
   */
  public abstract void setNotification(@Nullable FeedNotification notification);

  @Nullable
  public FeedNotification getNotification() {
    // Returns null until a notification is set, and again after null is set.
    return mNotification;
  }

  @NonNull
  public static NotificationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the caller's parent and attach choice through, with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<NotificationViewBinding>inflateInternal(inflater, 2131558799, root, attachToRoot, component);
  }

  @NonNull
  public static NotificationViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NotificationViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root is returned unattached.
    return ViewDataBinding.<NotificationViewBinding>inflateInternal(inflater, 2131558799, null, false, component);
  }

  public static NotificationViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NotificationViewBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds to a view already inflated from this layout and casts the result to this type.
    return (NotificationViewBinding)bind(component, view, 2131558799);
  }
}
