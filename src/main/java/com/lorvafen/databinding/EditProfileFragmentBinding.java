/*
 * Exposes seven views of a profile-editing layout together with one bindable User variable. The
 * variable is read through getUser and written through setUser, which the subclass implements. The
 * static factories either bind a tree that already exists or inflate a new one. Both paths pass
 * the same layout resource id to the base class and use DataBindingUtil's default component when
 * none is given.
 */
package com.lorvafen.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lorvafen.base.view.customviews.GivvyButton;
import com.lorvafen.base.view.customviews.GivvyTextView;
import com.lorvafen.base.view.customviews.TextViewAndEditText;
import com.lorvafen.shared.view.customViews.RoundedCornerImageView;

import unnamed.User;

public abstract class EditProfileFragmentBinding extends ViewDataBinding {
  @NonNull
  public final ImageView backArrowImageView;

  @NonNull
  public final ImageView changePictureImageView;

  @NonNull
  public final GivvyTextView changePictureTextView;

  @NonNull
  public final TextViewAndEditText nickNameField;

  @NonNull
  public final GivvyButton saveButton;

  @NonNull
  public final GivvyButton settingsButton;

  @NonNull
  public final RoundedCornerImageView userPhoto;

  /**
   * Holds the bound user and is null until setUser runs. It is protected so that the subclass's
   * setUser can write it.
   */
  @Bindable
  protected User mUser;

  /**
   * The subclass passes its casted slots in this parameter order; with two ImageView and two
   * GivvyButton parameters, a swap would still compile.
   */
  public EditProfileFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backArrowImageView, ImageView changePictureImageView,
      GivvyTextView changePictureTextView, TextViewAndEditText nickNameField,
      GivvyButton saveButton, GivvyButton settingsButton, RoundedCornerImageView userPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backArrowImageView = backArrowImageView;
    this.changePictureImageView = changePictureImageView;
    this.changePictureTextView = changePictureTextView;
    this.nickNameField = nickNameField;
    this.saveButton = saveButton;
    this.settingsButton = settingsButton;
    this.userPhoto = userPhoto;
  }

  /**
   * Implemented by the subclass, which decides how the value reaches mUser.
   */
  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    // Returns the value last given to setUser, or null if it has never been called.
    return mUser;
  }

  public static EditProfileFragmentBinding bind(@NonNull View view) {
    // For a view tree that has already been inflated; the default component is used.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static EditProfileFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on the base class returning the binding registered for this layout id.
    return (EditProfileFragmentBinding)bind(component, view, 2131558526);
  }

  @NonNull
  public static EditProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Leads to the overload at the bottom, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static EditProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout params and the tree is returned
    // unattached.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static EditProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id must match bind's, so that inflating and binding give the same type.
    return (EditProfileFragmentBinding)inflateInternal(inflater, 2131558526, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static EditProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the root's XML layout attributes are not applied until the caller attaches
    // it.
    return (EditProfileFragmentBinding)inflateInternal(inflater, 2131558526, null, false, component);
  }
}
